/*
 * Lays out six one-digit number boxes in a row of equal widths. After each edit, focus moves on to
 * the next box, and checkFinished joins the boxes' text, handing the code to the listener only
 * when no box is empty. Every box's watcher calls checkFinished, so the code is delivered again
 * each time an edit leaves all six boxes filled.
 */
package com.sylatia.utils.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Boxes for the digits of a code, one digit each; a typed digit moves on to the next box, and the
 * whole code goes to the CodeFinishListener once every box holds its digit.
 */
public class AuthNumberView extends LinearLayout {

    private static final int DIGITS = 6;

    private final EditText[] boxes = new EditText[DIGITS];
    private CodeFinishListener listener;

    public AuthNumberView(Context context) {
        this(context, null);
    }

    public AuthNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DIGITS; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter keeps each box at one character, so a box's text is always either
            // empty or a single digit.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus only moves forward: clearing a box leaves focus where it is, and the
                    // last box, index 5, has no next box.
                    if (s.length() == 1 && index < DIGITS - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    checkFinished();
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the boxes, each with 4 dp of
            // margin on both sides.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            boxes[i] = box;
        }
    }

    private void checkFinished() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // The first empty box ends the check, so a partly filled code is never reported.
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (listener != null) {
            listener.addCodeFinishListener(code.toString());
        }
    }

    public void addCodeFinishListener(CodeFinishListener listener) {
        this.listener = listener;
    }

    public interface CodeFinishListener {
        void addCodeFinishListener(String code);
    }
}
