/* Stand-in for MPAndroidChart (com.github.PhilJay, not served): what LineChart reads from a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    int getHighLightColor();

    boolean isDrawValuesEnabled();
}
