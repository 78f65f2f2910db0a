/*
 * Stand-in for Umeng analytics' MobclickAgent (the registry serves only 8.0.0, which lacks
 * openActivityDurationTrack). It sends nothing anywhere: events are kept in memory only.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static boolean activityDurationTrack = true;
    private static boolean debugMode;
    private static final List<String> events = new ArrayList<>();

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onEvent(Context context, String eventId) {
        synchronized (events) {
            events.add(eventId);
        }
    }
}
