package com.synedex.coach.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.sylatia.utils.ui.ClearEditText;

/**
 * A search field: a ClearEditText whose clear icon the screen may choose.
 */
public class SearchEditText extends ClearEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmClearDrawable(Drawable drawable) {
        setClearDrawable(drawable);
    }
}
