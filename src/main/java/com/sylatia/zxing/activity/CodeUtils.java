package com.sylatia.zxing.activity;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Reads QR codes from camera frames.
 */
public class CodeUtils {

    /** What a scan found: the code's text with a picture of the frame, or a code it could not read. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Looks for a QR code in a camera frame (YUV, as the camera's preview gives it).
     *
     * @return the code's text, or null when the frame shows none
     * @throws FormatException   a code was found but could not be read
     * @throws ChecksumException a code was found but did not check out
     */
    static String decode(byte[] yuv, int width, int height) throws FormatException, ChecksumException {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** The frame in grey, at a quarter of its size. */
    static Bitmap thumbnail(byte[] yuv, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        return Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(), source.getThumbnailHeight(),
                Bitmap.Config.ARGB_8888);
    }
}
