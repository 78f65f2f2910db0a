/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.components;

/** The key of a chart's data sets. */
public class Legend extends ComponentBase {
}
