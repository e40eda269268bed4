/*
 * Stand-in for the tubercommons library's BaseActivity, which no registry serves. Written from
 * this app's callers only: it runs the screens' three hooks in order and makes their view binding.
 */
package com.tubercommons.baseclasses;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.util.Locale;

public abstract class BaseActivity<B> extends AppCompatActivity {

    protected B binding;
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        beforeSettingContent();
        View root = getLayoutInflater().inflate(getResId(), null);
        binding = bind(root);
        setContentView(root);
        onReady();
    }

    /**
     * Calls the static bind(View) of the binding class that the screen names as B.
     */
    @SuppressWarnings("unchecked")
    private B bind(View root) {
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No bind(View) in " + type.getName(), e);
        }
    }

    protected void setLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    protected abstract void beforeSettingContent();

    protected abstract void onReady();

    protected abstract int getResId();
}
