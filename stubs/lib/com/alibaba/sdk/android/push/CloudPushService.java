/*
 * Stand-in for Alibaba cloud push (not served). There is no push server: registering gives this
 * install a device id of its own, and notifications reach the app as broadcasts to its
 * MessageReceiver (see MessageReceiver).
 */
package com.alibaba.sdk.android.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private Context context;
    private String deviceId;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void register(Context context, CommonCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        callback.onSuccess("success");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void clearNotifications() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
