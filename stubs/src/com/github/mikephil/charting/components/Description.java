/* Stand-in for MPAndroidChart (com.github.PhilJay, not served): the chart's description text switch; the
 * plain LineChart does not draw a description. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
