/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /** This chart writes the x labels at the bottom. */
    public void setPosition(XAxisPosition position) {
    }
}
