package com.sylatia.utils.dialog;

import android.view.View;

/**
 * The two buttons of an alert dialog.
 */
public interface DialogOnClickListener {

    void clickLeftButton(View view);

    void clickRightButton(View view);
}
