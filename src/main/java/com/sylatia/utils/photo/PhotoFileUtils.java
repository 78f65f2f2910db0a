package com.sylatia.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Shrinks photos before they are sent.
 */
public class PhotoFileUtils {

    /** The longest side a sent photo keeps, in pixels. */
    private static final int MAX_SIDE = 1280;

    /** The photo in the file, read at a power-of-two fraction of its size so that no side passes MAX_SIDE. */
    public static Bitmap compressSourceBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
