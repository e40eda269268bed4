/*
 * Lets the user pick the app language from a list that saves each choice as soon as it is tapped.
 * On the first launch, as flagged in SharedPref, Next clears the flag and opens StartMainActivity.
 * On later visits, Next, Back and the up arrow all finish with RESULT_OK for the caller that used
 * start.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityLanguageBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.Locale;

public class LanguageSelectionActivity extends BaseActivity<ActivityLanguageBinding> {


    private SharedPref sharedPref;
    private String selectedLanguage;

    public static void start(Activity activity) {
        // Request code 555 lets the calling activity recognise this screen's result in
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, LanguageSelectionActivity.class), 555);
    }

    @Override
    protected void beforeSettingContent() {
        sharedPref = new SharedPref(this);
        this.selectedLanguage = sharedPref.getLanguage();
        setLocale(selectedLanguage);

    }

    @Override
    protected void onReady() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        }

        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        LanguageAdapter adapter = new LanguageAdapter(context);
        binding.recyclerView.setAdapter(adapter);

        binding.btnNext.setOnClickListener(v -> {

            // On the first launch this path sets no result; it only opens the main screen before
            // finishing.
            if (sharedPref.getAppLaunch()) {
                sharedPref.setAppLaunch(false);
                startActivity(new Intent(context, StartMainActivity.class));
            } else {
                setResult(Activity.RESULT_OK);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly with RESULT_OK instead of calling super, so the caller gets OK
        // even when Next was never tapped. The language itself is already saved by the adapter.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_language;
    }
}
