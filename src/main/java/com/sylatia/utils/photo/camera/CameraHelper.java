package com.sylatia.utils.photo.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera behind the ID card screen: it previews on the MaskSurfaceView's surface and takes
 * the picture that is saved to a file of the app's cache.
 */
public class CameraHelper {

    private static CameraHelper instance;

    private Camera camera;
    private File pictureFile;

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /** Opens the camera onto the surface and starts the preview. */
    void openCamera(Context context, SurfaceHolder holder) {
        pictureFile = new File(context.getCacheDir(), "id_card.jpg");
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /** Takes the picture; the callback hears where it was saved, or that there is none. */
    public void tackPicture(final OnCaptureCallback callback) {
        if (camera == null) {
            callback.onCapture(false, null);
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (data == null || data.length == 0) {
                    callback.onCapture(false, null);
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(pictureFile)) {
                    out.write(data);
                    callback.onCapture(true, pictureFile.getAbsolutePath());
                } catch (IOException e) {
                    callback.onCapture(false, null);
                }
            }
        });
    }
}
