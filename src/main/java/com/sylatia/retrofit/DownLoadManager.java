/*
 * Runs an HTTP GET through OkHttp on its background threads, streams the response body into a
 * file, and hands progress, success and failure to a ProgressListener on the main thread through a
 * Handler. getInstance builds the one shared manager from the client given on the first call, and
 * later clients are ignored. Because downloadFile captures the listener when it is called,
 * setProgressListener has to come first. The static current call is what cancle stops, and a
 * cancelled call reports no failure.
 */
package com.sylatia.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file, reporting the progress; one download at a time.
 */
public class DownLoadManager {

    private static DownLoadManager instance;
    /**
     * Holds only the call started most recently, so starting a second download replaces it and
     * cancle then stops only the newer one.
     */
    private static Call current;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressListener progressListener;

    private DownLoadManager(OkHttpClient client) {
        this.client = client;
    }

    /**
     * @param client the client to download with, or null for a plain one
     */
    public static synchronized DownLoadManager getInstance(OkHttpClient client) {
        if (instance == null) {
            // Only the first call's client counts; a null here on that first call makes a default
            // OkHttpClient.
            instance = new DownLoadManager(client == null ? new OkHttpClient() : client);
        }
        return instance;
    }

    /** Stops the download under way; its listener hears nothing more. */
    public static void cancle() {
        if (current != null) {
            current.cancel();
        }
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void downloadFile(String url, final File file) {
        // Copied at call time, so a later setProgressListener does not redirect this download. It
        // must be non-null before this call because the posted callbacks use it without a check.
        final ProgressListener listener = progressListener;
        current = client.newCall(new Request.Builder().url(url).build());
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Non-2xx codes and missing bodies go to the same catch as stream errors,
                        // so fail reports them as an IOException such as "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and then done == total
                    // never holds, so the done flag stays false.
                    final long total = body.contentLength();
                    long progress = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            progress += read;
                            // A final copy is needed because the Runnable runs later on the main
                            // thread, after progress has moved on. For a 10000-byte body read as
                            // 8192 then 1808 bytes, it posts (8192, 10000, false) and then (10000,
                            // 10000, true).
                            final long done = progress;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(done, total, done == total);
                                }
                            });
                        }
                    }
                    // Posted after both streams have closed, so the file is fully written by the
                    // time onSucess runs.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSucess(file);
                        }
                    });
                } catch (IOException e) {
                    fail(call, listener, e);
                }
            }
        });
    }

    private void fail(Call call, final ProgressListener listener, final IOException e) {
        // After cancle, isCanceled is true, so the onFailure or read error that the cancel causes
        // is dropped instead of reaching the listener.
        if (!call.isCanceled()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFaile(e);
                }
            });
        }
    }
}
