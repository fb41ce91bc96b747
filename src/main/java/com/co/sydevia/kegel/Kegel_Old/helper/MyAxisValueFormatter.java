/*
 * Chart axis formatter that prints values with thousands grouping and one decimal, then appends a
 * dollar sign; 1234.56 becomes "1,234.6 $" in an English locale.
 */
package com.co.sydevia.kegel.Kegel_Old.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    private final DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + " $";
    }
}
