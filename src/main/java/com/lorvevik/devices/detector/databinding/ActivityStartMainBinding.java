/*
 * Binds activity_start_main by looking up its seven buttons once, in the constructor, from the
 * root passed to bind; StartMainActivity attaches its click listeners to these fields.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;
import android.widget.Button;

import com.lorvevik.devices.detector.R;

/**
 * View binding for activity_start_main.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityStartMainBinding {

    private final View rootView;
    public final Button radiation;
    public final Button infrared;
    public final Button sensors;
    public final Button compass;
    public final Button methodOne;
    public final Button methodTwo;
    public final Button settings;

    private ActivityStartMainBinding(View rootView) {
        this.rootView = rootView;
        // Searches only this root's tree. An id not in the layout yields null, and setting a click
        // listener on that field would then throw.
        radiation = rootView.findViewById(R.id.radiation);
        infrared = rootView.findViewById(R.id.infrared);
        sensors = rootView.findViewById(R.id.sensors);
        compass = rootView.findViewById(R.id.compass);
        methodOne = rootView.findViewById(R.id.method_one);
        methodTwo = rootView.findViewById(R.id.method_two);
        settings = rootView.findViewById(R.id.settings);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Takes an already inflated root; no inflation happens here.
     */
    public static ActivityStartMainBinding bind(View rootView) {
        return new ActivityStartMainBinding(rootView);
    }
}
