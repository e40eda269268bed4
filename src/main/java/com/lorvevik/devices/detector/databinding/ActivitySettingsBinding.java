/*
 * Binds activity_settings by finding its five buttons once in the constructor; the public fields
 * then stay tied to the root given to bind for the binding's whole life.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;
import android.widget.Button;

import com.lorvevik.devices.detector.R;

/**
 * View binding for activity_settings.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivitySettingsBinding {

    private final View rootView;
    public final Button language;
    public final Button about;
    public final Button rate;
    public final Button share;
    public final Button privacy;

    private ActivitySettingsBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches only this root's tree; an id absent from the layout yields null for
        // that field.
        language = rootView.findViewById(R.id.language);
        about = rootView.findViewById(R.id.about);
        rate = rootView.findViewById(R.id.rate);
        share = rootView.findViewById(R.id.share);
        privacy = rootView.findViewById(R.id.privacy);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding bind(View rootView) {
        return new ActivitySettingsBinding(rootView);
    }
}
