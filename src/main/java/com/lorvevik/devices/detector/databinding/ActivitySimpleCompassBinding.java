/*
 * Wraps only the root of activity_simple_compass: bind takes an inflated view without looking up
 * children, and getRoot returns exactly that view.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_simple_compass.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivitySimpleCompassBinding {

    private final View rootView;

    private ActivitySimpleCompassBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySimpleCompassBinding bind(View rootView) {
        return new ActivitySimpleCompassBinding(rootView);
    }
}
