/*
 * Shows one of two method description texts, chosen by the "Method1" intent extra, after applying
 * the saved language and setting the layout direction for Arabic.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.view.View;
import android.widget.TextView;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityMethodBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.Locale;

public class MethodActivity extends BaseActivity<ActivityMethodBinding> {
    private String selectedLanguage;

    @Override
    protected void beforeSettingContent() {
        SharedPref pref = new SharedPref(this);
        selectedLanguage = pref.getLanguage();
        setLocale(selectedLanguage);


    }

    @Override
    protected void onReady() {
        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        String methodName = getIntent().getStringExtra("Method1");

        TextView methodTextView = findViewById(R.id.methodtext);

        // Only the exact value "Method_One" selects the first text; any other value selects the
        // second. A missing extra gives null, which throws here, so callers must always pass it.
        if (methodName.equals("Method_One")) {
            methodTextView.setText(R.string.methodonetext);
        } else {
            methodTextView.setText(R.string.methodtwotext);
        }


    }

    @Override
    protected int getResId() {
        return R.layout.activity_method;
    }
}
