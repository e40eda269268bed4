/*
 * Keeps two meter alert toggles in the meter_alerts file, separate from app_settings; the getters
 * default to false and the savers write through apply.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The radiation meter's sound and vibrate toggles, kept in SharedPreferences. Both start off.
 */
public class SharedPrefences {

    private final SharedPreferences preferences;

    public SharedPrefences(Context context) {
        preferences = context.getSharedPreferences("meter_alerts", Context.MODE_PRIVATE);
    }

    public boolean getSound() {
        return preferences.getBoolean("sound", false);
    }

    public boolean getVibrate() {
        return preferences.getBoolean("vibrate", false);
    }

    public void saveSound(boolean sound) {
        // apply updates the in-memory value at once and writes to disk later, so an immediate
        // getSound already sees it.
        preferences.edit().putBoolean("sound", sound).apply();
    }

    public void saveVibrate(boolean vibrate) {
        preferences.edit().putBoolean("vibrate", vibrate).apply();
    }
}
