/*
 * Wraps the app_settings preferences file: the language code (default en), a flag drawable id, and
 * the first-launch flag (default true). Each setter writes with apply, so readers in this process
 * see the new value at once while the disk write happens later.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen language and whether this is the first launch, kept in SharedPreferences.
 */
public class SharedPref {

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        // The default en applies until a language row is picked.
        return preferences.getString("language", "en");
    }

    public void setLanguage(String languageCode) {
        preferences.edit().putString("language", languageCode).apply();
    }

    public void setLanguageImage(int flagDrawableId) {
        preferences.edit().putInt("language_image", flagDrawableId).apply();
    }

    /**
     * True until LanguageSelectionActivity clears it on the first launch's Next.
     */
    public boolean getAppLaunch() {
        return preferences.getBoolean("app_launch", true);
    }

    public void setAppLaunch(boolean appLaunch) {
        preferences.edit().putBoolean("app_launch", appLaunch).apply();
    }
}
