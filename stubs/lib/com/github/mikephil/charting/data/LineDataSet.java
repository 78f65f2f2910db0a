/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/** The points of one line and how it is drawn; this chart shows no label. */
public class LineDataSet {

    private final List<Entry> entries;
    private int color = Color.BLACK;
    private int circleColor = Color.BLACK;
    private boolean drawCircleHole = true;
    private float circleHoleRadius = 2f;
    private int circleColorHole = Color.WHITE;
    private float lineWidth = 1f;
    private float circleRadius = 4f;

    /**
     * Unlike MPAndroidChart, which keeps the label and shows it in the legend, this stub ignores
     * the label.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<Entry> getValues() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleColorHole(int color) {
        circleColorHole = color;
    }

    public int getCircleHoleColor() {
        return circleColorHole;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** This chart draws no highlight lines. */
    public void setDrawHighlightIndicators(boolean enabled) {
    }

    /**
     * This stub always gives LEFT and has no setter; in MPAndroidChart, LEFT is only the default,
     * which setAxisDependency can change.
     */
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }
}
