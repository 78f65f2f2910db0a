package com.synedex.coach.network.interceptor;

import com.sylatia.utils.log.L;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes OkHttp's request and response log to the app's log.
 */
public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        L.i("OkHttp", message);
    }
}
