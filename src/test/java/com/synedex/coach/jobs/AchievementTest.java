/*
 * Opens the achievement screen after login, which draws a line chart of the last six months and a
 * table of the selected month's days, and taps chart points to switch months. tapMonth turns
 * months back into a touch position on the chart, title builds the header text for a month, and
 * days counts the table's day rows. The evaluations test follows the score to its own screen and
 * loads a second page by swiping.
 */
package com.synedex.coach.jobs;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AchievementActivity;
import com.synedex.coach.view.activity.CoachEvaluateActivity;
import com.sylatia.utils.widget.RatingBar;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AchievementTest extends AppTest {

    private static final int MONTHS = 6;

    private Activity achievement() {
        login(COACH_PHONE);
        return launch(AchievementActivity.class);
    }

    /** A tap on the chart's point of the month so many months back from this one. */
    private void tapMonth(Activity achievement, int monthsBack) {
        LineChart chart = achievement.findViewById(R.id.lchart_achievement);
        // Points are read as evenly spread, one per sixth of the width, the current month
        // rightmost: 0 months back gives x = width * 5.5 / 6, 5 months back gives width * 0.5 / 6,
        // each the middle of its sixth.
        float x = chart.getWidth() * (MONTHS - monthsBack - 0.5f) / MONTHS;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
        settle();
    }

    private static String title(Calendar month) {
        // Calendar.MONTH counts from 0, so 1 is added; March gives 3.
        return month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月战报";
    }

    private static int days(Activity achievement) {
        // The adapter holds one row besides the days, which is subtracted.
        return ((RecyclerView) achievement.findViewById(R.id.state_layout)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void theChartShowsTheMonthsAndTheTableTheDaysOfOne() {
        Activity achievement = achievement();
        assertEquals(View.VISIBLE, achievement.findViewById(R.id.lchart_achievement).getVisibility());
        assertTrue(texts(achievement).contains("在校人数7人"));
        assertEquals("总评分4.3分", text(achievement, R.id.tv_achievement_store));
        Calendar month = Calendar.getInstance();
        assertEquals(title(month), text(achievement, R.id.tv_achievement_date));
        assertTrue(texts(achievement).contains("日期"));
        int thisMonth = days(achievement);
        assertTrue(thisMonth > 0);

        // The month forty days back holds two days of courses, one of them done.
        Calendar fortyDaysBack = Calendar.getInstance();
        fortyDaysBack.add(Calendar.DAY_OF_MONTH, -40);
        // The month difference crosses year ends: now in January (MONTH 0) and forty days back in
        // the previous December (MONTH 11) gives 1 * 12 + 0 - 11 = 1.
        int monthsBack = (month.get(Calendar.YEAR) - fortyDaysBack.get(Calendar.YEAR)) * 12
                + month.get(Calendar.MONTH) - fortyDaysBack.get(Calendar.MONTH);
        tapMonth(achievement, monthsBack);
        assertEquals(title(fortyDaysBack), text(achievement, R.id.tv_achievement_date));
        // The table lists that day in MM-dd form.
        assertTrue(texts(achievement).contains(new java.text.SimpleDateFormat("MM-dd").format(fortyDaysBack.getTime())));
    }

    @Test
    public void aMonthWithoutCoursesSaysSo() {
        Activity achievement = achievement();
        // MONTHS - 1 is 5, the leftmost point, the oldest month shown.
        tapMonth(achievement, MONTHS - 1);
        assertTrue(texts(achievement).contains("本月暂无课程安排"));
        assertEquals("0", text(achievement, R.id.tv_has_class_count));
    }

    @Test
    public void theEvaluationsListTheCommentsWithTheirStars() {
        Activity achievement = achievement();
        click(achievement, R.id.tv_achievement_store);
        Activity evaluations = next();
        assertTrue(evaluations instanceof CoachEvaluateActivity);
        assertTrue(texts(evaluations).contains("总评分 4.3"));
        IRecyclerView list = evaluations.findViewById(R.id.state_layout);
        // Three adapter rows are not evaluations, so the first page shows 5 of them and the swipe
        // below loads one more, 6.
        assertEquals(5, list.getAdapter().getItemCount() - 3);
        View first = withText(evaluations, "教练很耐心，讲解清楚");
        // The stars are read from the RatingBar in the same row as the comment text, and must be
        // exactly 5.
        assertEquals(5f, ((RatingBar) ((View) first.getParent()).findViewById(R.id.rb_rating_star)).getStar(), 0);
        swipeUp(list);
        assertEquals(6, list.getAdapter().getItemCount() - 3);
    }
}
