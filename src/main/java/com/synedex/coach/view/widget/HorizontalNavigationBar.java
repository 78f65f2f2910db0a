/*
 * Draws a horizontally scrolling row of day cells, each one seventh of the screen width, showing a
 * week-day name above the date as MM-dd. setDatas rebuilds the cells from a list of timestamps and
 * a parallel list of names. A tap highlights the tapped cell through setPosition and passes its
 * timestamp to the SelectDate listener. Selection is only visual state on the cells, so calling
 * setPosition directly marks a day without notifying the listener.
 */
package com.synedex.coach.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synedex.coach.R;
import com.sylatia.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of days, each with its week day; picking one selects it and hands its date to SelectDate.
 */
public class HorizontalNavigationBar extends HorizontalScrollView {

    /**
     * The single child that a HorizontalScrollView allows; every day cell lives inside it.
     */
    private final LinearLayout items;
    /**
     * A copy of the timestamps, which the click handlers read at tap time by cell index.
     */
    private final List<Long> dates = new ArrayList<>();
    private SelectDate selectDate;

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.HORIZONTAL);
        addView(items);
    }

    public void setSelectDate(SelectDate selectDate) {
        this.selectDate = selectDate;
    }

    /** The days (timestamps) and the names of their week days. */
    public void setDatas(List<Long> dates, List<String> weeks) {
        // weeks needs at least as many entries as dates, or weeks.get throws partway through the
        // loop.
        this.dates.clear();
        this.dates.addAll(dates);
        items.removeAllViews();
        // On a screen 1080 pixels wide, each cell is 154 pixels wide (1080 / 7 in integer
        // division), with 19 pixels of padding above and below (154 / 8).
        int width = getResources().getDisplayMetrics().widthPixels / 7;
        for (int i = 0; i < dates.size(); i++) {
            // The index is copied into a final local so each listener keeps its own cell's
            // position.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(weeks.get(i) + "\n" + DateUtil.timestampStr(dates.get(i), "MM-dd"));
            item.setPadding(0, width / 8, 0, width / 8);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPosition(index);
                    if (selectDate != null) {
                        selectDate.getReminderdata(HorizontalNavigationBar.this.dates.get(index));
                    }
                }
            });
            items.addView(item, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Marks the day at this position as the selected one. */
    public void setPosition(int position) {
        // A position outside the range, such as -1, leaves every cell unselected and white.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            item.setSelected(i == position);
            item.setBackgroundColor(ContextCompat.getColor(getContext(), i == position ? R.color.coach_main_color : R.color.white));
            item.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.white : R.color.text_normal));
        }
    }

    public interface SelectDate {
        void getReminderdata(Long date);
    }
}
