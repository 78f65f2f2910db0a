/*
 * Draws the given letters in equal rows that fill the view's height. While a finger is down, its y
 * position is mapped to a row and the listener is told the letter there. touched remembers the
 * last reported row, so a drag calls the listener only on entering another row; lifting or
 * cancelling resets it to -1.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside a list: the letters stand one under another, and touching one tells the
 * listener which.
 */
public class SlidBar extends View {

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int touched = -1;

    public SlidBar(Context context) {
        this(context, null);
    }

    public SlidBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1E88E5"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexList(List<String> indexList) {
        letters.clear();
        // The letters are copied into this view's own list, so later changes to the caller's list
        // do not show until setIndexList is called again.
        letters.addAll(indexList);
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The height of one letter's row. */
    private float rowHeight() {
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        for (int i = 0; i < letters.size(); i++) {
            // The baseline sits a third of the text size below the row's middle, which roughly
            // centres the letter. With 20-pixel rows, letter 3 is drawn at 70 plus that third.
            canvas.drawText(letters.get(i), getWidth() / 2f, row * i + row / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters there is no row to pick, so the touch is not taken.
        if (letters.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            return true;
        }
        // The index is clamped so a drag past either end stays on the first or last letter. With
        // 26 rows of 20 pixels, y 75 gives 3, y -10 gives 0 and y 600 gives 25.
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / rowHeight())));
        if (index != touched) {
            touched = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
        }
        // Taking the touch keeps the gesture's following move events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String str);
    }
}
