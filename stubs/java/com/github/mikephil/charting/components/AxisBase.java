/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a small
 * replacement written from this app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: its labels' formatter, its lowest value where one is fixed, and its grid's dashes. */
public class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private Float axisMinimum;
    private float[] gridDash;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The fixed lowest value, or null when the data decide it. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength};
    }

    /** Dash and gap lengths of the grid lines, or null when no grid is drawn. */
    public float[] getGridDash() {
        return gridDash;
    }
}
