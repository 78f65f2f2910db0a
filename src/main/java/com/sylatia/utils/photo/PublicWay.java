/*
 * Shared static state: a choosable-item limit of 10 and one Activity list that callers share.
 */
package com.sylatia.utils.photo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
    public static int mMaxCanChoseNumber = 10;
    public static List<Activity> activityList = new ArrayList<Activity>();
}
