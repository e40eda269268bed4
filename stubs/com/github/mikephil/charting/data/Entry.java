/*
 * Small working replacement for MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: it holds the chart data and draws each data set as a line on the left axis range.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
