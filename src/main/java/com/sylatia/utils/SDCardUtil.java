package com.sylatia.utils;

import android.os.Environment;

import java.io.File;

public class SDCardUtil {

    /** The folder on the shared storage where the app keeps its downloads. */
    public static String getAppFileDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sylatia"
                + File.separator + "download";
    }
}
