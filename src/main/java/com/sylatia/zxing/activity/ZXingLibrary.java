package com.sylatia.zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen's size, which the scanner uses to size its frame.
 */
public class ZXingLibrary {

    static int screenWidth;
    static int screenHeight;
    static float density;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
