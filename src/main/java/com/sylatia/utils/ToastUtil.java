/*
 * Shows short Android toasts from text, a string resource or an exception's message, with one
 * variant centred on the screen.
 */
package com.sylatia.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Shows the error's message. */
    public static void showToast(Context context, Throwable error) {
        // A null error is passed on as null text instead of being dereferenced.
        showToast(context, error == null ? null : error.getMessage());
    }

    public static void showCenterToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Offsets of 0, 0 put the toast exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
