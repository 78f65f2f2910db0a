package com.sylatia.utils.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * A device id that stays the same for this install: the system's ANDROID_ID, or a random id when
 * the system gives none, kept in the app's preferences.
 */
public class OpenUDIDManager {

    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";

    private static String openUDID;

    public static void sync(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY, null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.length() == 0) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            preferences.edit().putString(KEY, id).apply();
        }
        openUDID = id;
    }

    public static boolean isInitialized() {
        return openUDID != null;
    }

    public static String getOpenUDID() {
        return openUDID;
    }
}
