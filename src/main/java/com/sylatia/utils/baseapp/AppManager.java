package com.sylatia.utils.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The app's open activities, in the order they were opened.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every open activity is finished.
     *
     * @param isBackground true when the app goes on in the background
     */
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
