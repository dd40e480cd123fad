/* Stand-in for MPAndroidChart (com.github.PhilJay, not served): a y axis. Without a fixed range the range
 * is the data's, widened by spaceTop / spaceBottom percent of it. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int mZeroLineColor = 0xFF808080;
    private boolean mDrawZeroLine;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /** Percent of the data range added above the data when no maximum is set. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** Percent of the data range added below the data when no minimum is set. */
    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    @Override
    public float getAxisMinimum(float dataMin) {
        return mAxisMinimum != null ? mAxisMinimum : dataMin - Math.abs(dataMin) * mSpaceBottom / 100f;
    }

    @Override
    public float getAxisMaximum(float dataMax) {
        return mAxisMaximum != null ? mAxisMaximum : dataMax + Math.abs(dataMax) * mSpaceTop / 100f;
    }
}
