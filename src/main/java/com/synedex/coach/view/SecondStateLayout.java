package com.synedex.coach.view;

import android.content.Context;
import android.util.AttributeSet;

import com.synedex.coach.R;

/**
 * A StateLayout for a second list on the same page: its content is the child with id
 * second_state_layout.
 */
public class SecondStateLayout extends StateLayout {

    public SecondStateLayout(Context context) {
        super(context);
    }

    public SecondStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int contentId() {
        return R.id.second_state_layout;
    }
}
