package com.sylatia.utils.emoji;

import android.content.Context;

/**
 * Finds the emoji board's resources by name in the app that shows it.
 */
public class ResFinder {

    private static Context context;

    public static void initContext(Context context) {
        ResFinder.context = context.getApplicationContext();
    }

    /** The id of the resource of this type and name, or 0. */
    static int getResourceId(String type, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
