package com.sylatia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class VerifyUtil {

    /** Null, or a value whose text is empty. */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }

    /**
     * Opens the system installer on a downloaded package, shared through the app's FileProvider
     * (authority: the package name plus ".fileprovider").
     */
    public static void installApk(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
