/*
 * Small working replacement for MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: it holds the chart data and draws each data set as a line on the left axis range.
 */
package com.github.mikephil.charting.components;

/**
 * Its range sets how the chart scales values; no grid lines or labels are drawn.
 */
public class YAxis extends ComponentBase {

    /**
     * 0-100 unless set; MPAndroidChart fits an unset range to data.
     */
    private float axisMinimum = 0f;
    private float axisMaximum = 100f;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
