package com.sylatia.utils;

import android.os.SystemClock;

public class ClickUtils {

    /** Two back presses within this many milliseconds leave the app. */
    public static final long EXIT_WINDOW = 2000;

    private static long lastExitClick;

    /** True for the second call within {@link #EXIT_WINDOW} of the first. */
    public static boolean exitBy2Click() {
        long now = SystemClock.uptimeMillis();
        if (lastExitClick != 0 && now - lastExitClick < EXIT_WINDOW) {
            lastExitClick = 0;
            return true;
        }
        lastExitClick = now;
        return false;
    }
}
