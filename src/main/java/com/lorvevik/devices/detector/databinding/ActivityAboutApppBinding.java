/*
 * Holds only the root view of activity_about_appp; bind wraps an already inflated view, and
 * getRoot returns it unchanged, with no child lookups.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;

/**
 * View binding for activity_about_appp.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityAboutApppBinding {

    private final View rootView;

    private ActivityAboutApppBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityAboutApppBinding bind(View rootView) {
        return new ActivityAboutApppBinding(rootView);
    }
}
