/*
 * Plain data for one language choice: a display name, a language code and a flag drawable resource
 * id. It also carries a selection flag that starts false and changes only through setSelected.
 */
package com.lorvevik.devices.detector.bugs.finder;

public class Language {

    private String name;
    private String languageCode;

    private int flagDrawableId;
    private boolean isSelected;

    public Language(String name, String languageCode, int flagDrawableId) {
        this.name = name;
        this.languageCode = languageCode;
        this.flagDrawableId = flagDrawableId;
    }

    /**
     * Leaves every field at its default: null strings, id 0 and not selected.
     */
    public Language() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getFlagDrawableId() {
        return flagDrawableId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
