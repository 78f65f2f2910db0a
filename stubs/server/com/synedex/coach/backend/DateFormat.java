/*
 * Backend stand-in (stubs/server): how the server writes days and times into its answers.
 */
package com.synedex.coach.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DateFormat {

    static String day(long time) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }

    static String minute(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
