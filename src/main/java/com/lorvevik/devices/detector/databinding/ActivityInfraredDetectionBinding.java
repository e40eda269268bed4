/*
 * Root-only binding for activity_infrared_detection: bind stores the given inflated view without
 * any child lookups, and getRoot returns that same instance.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_infrared_detection.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityInfraredDetectionBinding {

    private final View rootView;

    private ActivityInfraredDetectionBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The caller inflates first; bind does no inflation.
     */
    public static ActivityInfraredDetectionBinding bind(View rootView) {
        return new ActivityInfraredDetectionBinding(rootView);
    }
}
