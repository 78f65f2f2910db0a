/*
 * Adds the stored token as a header, read per request so a newly saved token applies at once.
 */
package com.synedex.coach.network.interceptor;

import android.content.Context;

import com.synedex.coach.global.Const;
import com.sylatia.utils.PreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the device's stored token with every request, read when the request goes out.
 */
public class HeaderInterceptor implements Interceptor {

    private final Context context;

    public HeaderInterceptor(Context context) {
        // Application context, so a passed activity is not kept alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // No stored token sends an empty header, not none.
        String token = PreferenceManager.getString(context, Const.SP_TOKEN, "");
        return chain.proceed(chain.request().newBuilder().header("token", token).build());
    }
}
