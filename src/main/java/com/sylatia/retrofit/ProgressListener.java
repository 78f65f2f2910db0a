package com.sylatia.retrofit;

import java.io.File;

/**
 * Follows a download; every call comes on the main thread.
 */
public interface ProgressListener {

    void onProgress(long progress, long total, boolean done);

    void onSucess(File file);

    void onFaile(Throwable t);
}
