/*
 * Draws five stars in equal square cells from the left. Each star is drawn first in grey, then in
 * amber clipped to the part the score covers. setStar clamps the score and asks for a redraw, and
 * onMeasure asks for 16 dp per star.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5; a part of a point fills that part of a star.
 */
public class RatingBar extends View {

    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Out-of-range scores are pinned to the ends: 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STARS, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are square and must fit both the height and a fifth of the width. A 200 by 30 view
        // gets 30-pixel cells and leaves 50 pixels empty at the right.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            Path shape = star(i * size + size / 2, size / 2, size / 2);
            paint.setColor(Color.parseColor("#E0E0E0"));
            canvas.drawPath(shape, paint);
            // Each star's fill is the score left over after the stars before it, clamped to 0..1.
            // For a score of 3.4, stars 0 to 2 are full, star 3 fills its left 40% and star 4
            // stays grey.
            float filled = Math.max(0, Math.min(1, star - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * filled, size);
                paint.setColor(Color.parseColor("#FFB300"));
                canvas.drawPath(shape, paint);
                canvas.restore();
            }
        }
    }

    private static Path star(float cx, float cy, float radius) {
        Path path = new Path();
        // Ten points alternate between the outer radius and 0.45 of it, 36 degrees apart. The
        // first angle is minus 90 degrees, so the path starts at the top point.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
