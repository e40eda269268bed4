/*
 * Wraps only the root of activity_camera_detecter_copy: bind takes a view that is already inflated
 * and looks up no children, and getRoot hands the same view back.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_camera_detecter_copy.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityCameraDetecterCopyBinding {

    private final View rootView;

    private ActivityCameraDetecterCopyBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityCameraDetecterCopyBinding bind(View rootView) {
        return new ActivityCameraDetecterCopyBinding(rootView);
    }
}
