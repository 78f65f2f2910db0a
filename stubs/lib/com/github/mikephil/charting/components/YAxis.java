/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
