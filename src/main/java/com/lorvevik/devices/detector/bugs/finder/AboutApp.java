/*
 * Shows a fixed about screen: it applies the saved language through the inherited setLocale, then
 * lays the root out right-to-left when that language is Arabic and left-to-right otherwise.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.view.View;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityAboutApppBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.Locale;

public class AboutApp extends BaseActivity<ActivityAboutApppBinding> {
    private String selectedLanguage;

    @Override
    protected void beforeSettingContent() {
        SharedPref pref = new SharedPref(this);
        selectedLanguage = pref.getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {
        // new Locale("ar").getLanguage() yields "ar", so this matches only a stored code of
        // exactly "ar"; a null stored code would throw here.
        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_about_appp;
    }
}
