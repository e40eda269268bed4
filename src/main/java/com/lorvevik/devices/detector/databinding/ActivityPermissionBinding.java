/*
 * Wraps only the root of activity_permission; bind stores the inflated view without finding
 * children, and getRoot returns that same view to the activity.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_permission.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityPermissionBinding {

    private final View rootView;

    private ActivityPermissionBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPermissionBinding bind(View rootView) {
        return new ActivityPermissionBinding(rootView);
    }
}
