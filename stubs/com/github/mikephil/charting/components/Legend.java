/*
 * Small working replacement for MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: it holds the chart data and draws each data set as a line on the left axis range.
 */
package com.github.mikephil.charting.components;

/**
 * The replacement draws no legend; it only takes the settings.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
