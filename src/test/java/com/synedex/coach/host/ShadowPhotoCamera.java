package com.synedex.coach.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * The host's camera, which Robolectric's own hands an empty picture: this one photographs a card,
 * a light rectangle on a dark desk, as a JPEG.
 */
@Implements(Camera.class)
public class ShadowPhotoCamera extends ShadowCamera {

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint card = new Paint();
        card.setColor(Color.rgb(230, 240, 250));
        canvas.drawRect(200, 250, 1400, 1000, card);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, picture);
        if (shutter != null) {
            shutter.onShutter();
        }
        jpeg.onPictureTaken(picture.toByteArray(), null);
    }
}
