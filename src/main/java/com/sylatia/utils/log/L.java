/*
 * Sends tagged info and error messages through orhanobut Logger with one Android adapter. Its
 * isLoggable reads isPrint on every call, so setting isPrint false at any time silences all later
 * output.
 */
package com.sylatia.utils.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

/**
 * The app's log, on orhanobut Logger; nothing is printed while isPrint is false.
 */
public class L {

    public static boolean isPrint = true;

    static {
        // The static block runs once, when the class loads, so the adapter is added only once.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isPrint;
            }
        });
    }

    public static Printer t(String tag) {
        return Logger.t(tag);
    }

    public static void i(String tag, String message) {
        Logger.t(tag).i(message);
    }

    public static void e(String tag, String message) {
        Logger.t(tag).e(message);
    }
}
