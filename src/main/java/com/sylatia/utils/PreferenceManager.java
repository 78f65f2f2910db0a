/*
 * Static get, put and remove helpers over one private SharedPreferences file named by NAME, each
 * fetching the file again from the given Context.
 */
package com.sylatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PreferenceManager {

    private static final String NAME = "sylatia_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it sees the new value even before the disk write is done.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        // Removing a missing key does nothing; after a removal, the next get returns the caller's
        // default.
        preferences(context).edit().remove(key).apply();
    }
}
