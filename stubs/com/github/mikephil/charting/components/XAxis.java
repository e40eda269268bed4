/*
 * Small working replacement for MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: it holds the chart data and draws each data set as a line on the left axis range.
 */
package com.github.mikephil.charting.components;

/**
 * The replacement draws no axis labels; the x axis only takes the settings.
 */
public class XAxis extends ComponentBase {
}
