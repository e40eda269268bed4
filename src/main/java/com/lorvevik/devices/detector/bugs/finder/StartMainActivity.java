/*
 * Home screen built on BaseActivity's hooks. beforeSettingContent loads the saved language and
 * applies the locale, then onReady sets the layout direction and wires each button to start its
 * screen. Settings is started for a result. When Settings reports a restart, onActivityResult
 * recreates this screen, so the locale step runs again with the new language.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.content.Intent;
import android.view.View;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityStartMainBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.Locale;

/**
 * Home screen: one button for each tool, the two methods and the settings, with a banner below.
 */
public class StartMainActivity extends BaseActivity<ActivityStartMainBinding> {

    /**
     * Used only to match the Settings reply in onActivityResult.
     */
    private static final int SETTINGS_REQUEST_CODE = 777;

    /**
     * Set in beforeSettingContent; onReady calls equals on it, so it must be set before onReady
     * runs.
     */
    private String selectedLanguage;

    @Override
    protected int getResId() {
        return R.layout.activity_start_main;
    }

    @Override
    protected void beforeSettingContent() {
        selectedLanguage = new SharedPref(this).getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {
        // Compares against the code of an ar Locale: a saved ar gives RTL, while en or any other
        // code gives LTR.
        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        binding.radiation.setOnClickListener(view -> startActivity(new Intent(context, RadiationActivity.class)));
        binding.infrared.setOnClickListener(view -> startActivity(new Intent(context, InfraredDetectionActivity.class)));
        binding.sensors.setOnClickListener(view -> startActivity(new Intent(context, SensorTestActivity.class)));
        binding.compass.setOnClickListener(view -> startActivity(new Intent(context, SimpleCompass.class)));
        binding.methodOne.setOnClickListener(view -> openMethod("Method_One"));
        binding.methodTwo.setOnClickListener(view -> openMethod("Method_Two"));
        // Started for a result so the restart flag comes back to onActivityResult.
        binding.settings.setOnClickListener(view ->
                startActivityForResult(new Intent(context, SettingsActivity.class), SETTINGS_REQUEST_CODE));
    }

    private void openMethod(String method) {
        // The Method1 extra carries Method_One or Method_Two, and MethodActivity shows the text
        // for whichever one it gets.
        startActivity(new Intent(context, MethodActivity.class).putExtra("Method1", method));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SettingsActivity asks for a restart after the language changed, so this screen is
        // built again in the new language.
        if (requestCode == SETTINGS_REQUEST_CODE && data != null
                && data.getBooleanExtra("EXTRA_SHOULD_RESTART", false)) {
            recreate();
        }
    }
}
