/*
 * Builds a full-size camera preview with a translucent square at its centre. It opens the camera
 * when the preview surface is created and registers for every preview frame, each of which is
 * decoded through CodeUtils. The first text found releases the camera and goes to the
 * AnalyzeCallback with a thumbnail of that frame. Unreadable codes are reported and scanning goes
 * on. The surface callbacks, onPause and onPreviewFrame all share the camera field, which
 * releaseCamera clears so that later calls do nothing.
 */
package com.sylatia.zxing.activity;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import java.io.IOException;

/**
 * The scanner: it shows the camera's preview with a frame to aim at, and reads every preview
 * frame until one holds a QR code, which goes to the AnalyzeCallback; the preview then stops.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View frame = new View(inflater.getContext());
        // An alpha of 64 out of 255 makes the square about a quarter opaque, so the preview shows
        // through.
        frame.setBackgroundColor(Color.argb(64, 255, 255, 255));
        // The square's side is 65% of the smaller of ZXingLibrary's screenWidth and screenHeight,
        // e.g. 702 for 1080 and 1920.
        int size = (int) (Math.min(ZXingLibrary.screenWidth, ZXingLibrary.screenHeight) * 0.65f);
        root.addView(frame, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            // If the preview cannot be attached to the surface, the camera is released and left
            // null, so no frames arrive.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            camera.release();
            camera = null;
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview callback is removed first, so no frame reaches onPreviewFrame while the
            // camera is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read while the camera is still open, because the thumbnail needs the same
        // width and height after the release below.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = CodeUtils.decode(data, size.width, size.height);
            if (text != null && analyzeCallback != null) {
                // Releasing before calling back stops further frames, so one scan gives one
                // result. While no callback is set, found text is dropped and scanning continues.
                releaseCamera();
                analyzeCallback.onAnalyzeSuccess(CodeUtils.thumbnail(data, size.width, size.height), text);
            }
        } catch (FormatException | ChecksumException e) {
            // The camera stays open here, so a code that keeps failing is reported again on every
            // frame.
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
        }
    }
}
