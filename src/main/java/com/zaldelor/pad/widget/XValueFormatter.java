/*
 * Blanks out chart axis labels: getFormattedValue gives an empty string for every value, whatever
 * the axis.
 */
package com.zaldelor.pad.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XValueFormatter implements IAxisValueFormatter{

    public XValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "";
    }

}
