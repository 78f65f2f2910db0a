/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.components;

/** The text in a chart's corner. */
public class Description extends ComponentBase {
}
