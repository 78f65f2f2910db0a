/*
 * Reads the app's own versionName from PackageManager, taking the Context through a SoftReference
 * that may already have been cleared.
 */
package com.sylatia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.ref.SoftReference;

public class PackageUtils {

    /** The app's versionName, or "" when the context is gone. */
    public static String getVersionName(SoftReference<Context> reference) {
        Context context = reference.get();
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the running app's own package, but the checked exception still has
            // to be caught.
            return "";
        }
    }
}
