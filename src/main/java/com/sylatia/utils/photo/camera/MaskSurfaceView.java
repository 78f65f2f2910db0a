/*
 * Shows the camera preview on this surface and draws an ID card's outline over it. The shared
 * CameraHelper opens the camera when the surface is created and releases it when the surface is
 * destroyed, so the preview lives as long as the surface does.
 */
package com.sylatia.utils.photo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera's preview with the frame of an ID card drawn over it; the camera opens with the
 * surface and closes with it.
 */
public class MaskSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /** An ID card is 85.6 mm by 54 mm. */
    private static final float CARD_RATIO = 85.6f / 54f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // A SurfaceView skips onDraw by default; without this line the frame would never be drawn.
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraHelper.getInstance().openCamera(getContext(), holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraHelper.getInstance().releaseCamera();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is 85% of the view's width, has the card's proportions and is centred: a 1000
        // by 1800 view gives a frame of 850 by about 536.2, with left 75 and top about 631.9.
        float width = getWidth() * 0.85f;
        float height = width / CARD_RATIO;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        // The corner radii are 12 raw pixels and are not scaled by density.
        canvas.drawRoundRect(new RectF(left, top, left + width, top + height), 12, 12, framePaint);
    }
}
