/*
 * Builds the fixed language list, English then Arabic, each with its locale code and flag
 * drawable.
 */
package com.lorvevik.devices.detector.bugs.finder;

import com.lorvevik.devices.detector.R;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * A new list on each call, so the adapter's selection marks never leak into another screen.
     */
    public static List<Language> getLanguages() {
        List<Language> languages = new ArrayList<>();
        // Row order follows list order, and each code is what SharedPref saves when that row is
        // picked.
        languages.add(new Language("English", "en", R.drawable.flag_en));
        languages.add(new Language("العربية", "ar", R.drawable.flag_ar));
        return languages;
    }
}
