/*
 * Stand-in for Alibaba cloud push's MessageReceiver (not served). The app registers its subclass in
 * the manifest for the actions below; a broadcast with one of them is handed to the receiver
 * method that the SDK calls for it. The extras are "title", "summary" and "extraMap" (the
 * notification's extra parameters as a JSON object), or "messageId", "title" and "content" for a
 * message.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /** A notification or a message arrived. */
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    /** The user tapped a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    /** The user removed a notification. */
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if (extraMap == null) {
                onNotificationClickedWithNoAction(context, title, summary, null);
            } else {
                onNotificationOpened(context, title, summary, extraMap);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if (ACTION_RECEIVE.equals(action)) {
            if (intent.hasExtra("content")) {
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
                        intent.getStringExtra("content")));
            } else {
                onNotification(context, title, summary, toMap(extraMap));
            }
        }
    }

    private static Map<String, String> toMap(String json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            // A malformed JSON object hands on the pairs read before the fault.
        }
        return map;
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);
}
