/*
 * Root-only binding for activity_method: bind wraps an inflated view and does no child lookups,
 * and getRoot returns that view.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_method.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityMethodBinding {

    private final View rootView;

    private ActivityMethodBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * No inflation happens here.
     */
    public static ActivityMethodBinding bind(View rootView) {
        return new ActivityMethodBinding(rootView);
    }
}
