/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Writes the label of a value on an axis. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
