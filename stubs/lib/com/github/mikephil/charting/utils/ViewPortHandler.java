/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.utils;

/** The drawing area of a chart; this chart neither zooms nor scrolls, so it holds nothing. */
public class ViewPortHandler {
}
