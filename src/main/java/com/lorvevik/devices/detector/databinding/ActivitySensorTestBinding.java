/*
 * Root-only binding for activity_sensor_test: bind keeps the inflated view as passed, with no
 * child lookups, and getRoot gives it back unchanged.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_sensor_test.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivitySensorTestBinding {

    private final View rootView;

    private ActivitySensorTestBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySensorTestBinding bind(View rootView) {
        return new ActivitySensorTestBinding(rootView);
    }
}
