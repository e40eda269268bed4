/*
 * Settings screen whose rows open language selection, an about screen, app rating, sharing and the
 * privacy policy. The saved language sets the locale before the content is set, and onReady uses
 * it to choose a left-to-right or right-to-left layout. When the language request comes back with
 * OK, this screen hands a restart flag to its own caller and closes.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.content.Intent;
import android.view.View;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivitySettingsBinding;
import com.tubercommons.baseclasses.BaseActivity;
import com.tubercommons.utils.TuberUtils;

import java.util.Locale;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {

    private String selectedLanguage;
    /**
     * Key of the boolean extra returned to the caller after a successful language result.
     */
    private static final String EXTRA_SHOULD_RESTART = "EXTRA_SHOULD_RESTART";

    @Override
    protected int getResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void beforeSettingContent() {
        selectedLanguage = new SharedPref(this).getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {

        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        binding.language.setOnClickListener(view -> {
            LanguageSelectionActivity.start(activity);
        });
        binding.about.setOnClickListener(view -> {
            startActivity(new Intent(context, AboutApp.class));
        });
        binding.rate.setOnClickListener(view -> {
            TuberUtils.rateApp(context);
        });
        binding.share.setOnClickListener(view -> {
            TuberUtils.shareApp(context, "");
        });
        binding.privacy.setOnClickListener(view -> {
            TuberUtils.showPolicy(context);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555: result of the language selection screen
        if (requestCode == 555 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SHOULD_RESTART, true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
