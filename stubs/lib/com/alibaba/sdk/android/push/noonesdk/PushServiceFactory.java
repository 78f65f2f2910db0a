/*
 * Stand-in for Alibaba cloud push (not served): holds the one CloudPushService of the process.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService service;

    public static void init(Context context) {
        service = new CloudPushService(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
