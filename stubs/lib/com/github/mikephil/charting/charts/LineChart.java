/*
 * Stand-in for MPAndroidChart (not served): only what the achievement chart uses. It draws its
 * lines, points, values and x labels plainly, without zoom, drag or animation, and a tap tells the
 * listener which point is nearest along the x axis.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private final float[] extraOffsets = new float[4];

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** This chart does not drag. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /** This chart does not drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** This chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Extra room around the plot, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** The chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The whole chart is always in view. */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
    }

    /** In a scrolling row, which leaves the width open, the chart is as wide as its layout says. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && params != null && params.width > 0
                ? params.width : getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    // ---- where points are drawn ----------------------------------------------------------------

    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                min = Math.min(min, entry.getX());
                max = Math.max(max, entry.getX());
            }
        }
        return new float[]{min, max};
    }

    private float maxY() {
        float max = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                max = Math.max(max, entry.getY());
            }
        }
        // The y scale runs from zero to the largest value, whatever the axes are set to; the
        // library works out the range from its axis settings and the data.
        return max == 0 ? 1 : max;
    }

    private float left() {
        return (extraOffsets[0] + 16) * density;
    }

    private float plotWidth() {
        return getWidth() - left() - (extraOffsets[2] + 16) * density;
    }

    private float pixelX(float x) {
        float[] range = xRange();
        if (range[1] == range[0]) {
            return left() + plotWidth() / 2;
        }
        return left() + (x - range[0]) / (range[1] - range[0]) * plotWidth();
    }

    private float pixelY(float y) {
        float top = (extraOffsets[1] + 16) * density;
        float bottom = getHeight() - (extraOffsets[3] + 24) * density;
        return bottom - y / maxY() * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSets().size(); i++) {
            LineDataSet set = data.getDataSets().get(i);
            Path line = new Path();
            for (int j = 0; j < set.getValues().size(); j++) {
                Entry entry = set.getValues().get(j);
                if (j == 0) {
                    line.moveTo(pixelX(entry.getX()), pixelY(entry.getY()));
                } else {
                    line.lineTo(pixelX(entry.getX()), pixelY(entry.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.getValueTextSize() * density);
            for (Entry entry : set.getValues()) {
                float x = pixelX(entry.getX());
                float y = pixelY(entry.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleHoleRadius() * density, paint);
                }
                String value = data.getValueFormatter() == null ? String.valueOf(entry.getY())
                        : data.getValueFormatter().getFormattedValue(entry.getY(), entry, i, null);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(value, x, y - (set.getCircleRadius() + 4) * density, paint);
                if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
                    // An x label is drawn under every point, once for each data set; the library
                    // places its labels by the axis settings.
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis), x,
                            getHeight() - 8 * density, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Any release, even at the end of a swipe, picks the point nearest in x alone, and a
        // second tap does not clear it; the library deselects when the same point is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            Entry nearest = null;
            int nearestSet = 0;
            for (int i = 0; i < data.getDataSets().size(); i++) {
                for (Entry entry : data.getDataSets().get(i).getValues()) {
                    if (nearest == null || Math.abs(pixelX(entry.getX()) - event.getX())
                            < Math.abs(pixelX(nearest.getX()) - event.getX())) {
                        nearest = entry;
                        nearestSet = i;
                    }
                }
            }
            if (nearest == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            }
        }
        return true;
    }
}
