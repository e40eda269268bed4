/*
 * Binds activity_language by looking up its toolbar, list and Next button once in the constructor,
 * so the public fields point into the root passed to bind.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevik.devices.detector.R;

/**
 * View binding for activity_language.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ActivityLanguageBinding {

    private final View rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button btnNext;

    private ActivityLanguageBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the id is absent from this root, so a layout without one
        // of these ids leaves that field null.
        toolbar = rootView.findViewById(R.id.toolbar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        btnNext = rootView.findViewById(R.id.btn_next);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding bind(View rootView) {
        return new ActivityLanguageBinding(rootView);
    }
}
