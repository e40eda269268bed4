/*
 * Binds one item_language row: the constructor finds its checkbox, flag image and label once.
 * inflate is a shortcut that inflates the layout and binds the result.
 */
package com.lorvevik.devices.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevik.devices.detector.R;

/**
 * View binding for item_language.xml, as Android's view binding would generate it (a Maven build
 * has no generator).
 */
public final class ItemLanguageBinding {

    private final View rootView;
    public final CheckBox cbSelected;
    public final ImageView ivFlag;
    public final TextView language;

    private ItemLanguageBinding(View rootView) {
        this.rootView = rootView;
        cbSelected = rootView.findViewById(R.id.cb_selected);
        ivFlag = rootView.findViewById(R.id.iv_flag);
        language = rootView.findViewById(R.id.language);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding bind(View rootView) {
        return new ItemLanguageBinding(rootView);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, LayoutInflater returns the inflated row itself, which becomes
        // the root. With true it returns the parent, which bind would then search.
        return bind(inflater.inflate(R.layout.item_language, parent, attachToParent));
    }
}
