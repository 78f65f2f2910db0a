/*
 * Builds an alert from a Builder that collects the title, the content, and the button texts and
 * colour resources. Which build method is used picks the form: a View.OnClickListener gives the
 * single button, and a DialogOnClickListener gives the left and right buttons. The constructor
 * hides the buttons the chosen form does not use and leaves any unset text or colour as the layout
 * defines it. Code outside this package cannot call build or the constructor directly, so it gets
 * these dialogs through DialogManager.
 */
package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylatia.utils.R;

/**
 * An alert with an optional title, its text, and either one button or a left and a right one.
 */
public class NormalAlertDialog extends Dialog {

    private NormalAlertDialog(final Builder builder, final DialogOnClickListener twoButtons,
                              final View.OnClickListener oneButton) {
        super(builder.context, R.style.SylatiaDialog);
        setContentView(R.layout.dialog_normal_alert);
        TextView title = findViewById(R.id.tv_dialog_title);
        // A null title removes the title view entirely, taking no space; an empty string would
        // still show the view with no text.
        if (builder.titleText == null) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(builder.titleText);
            // The colour and background fields use 0 to mean "not set", since Android never gives
            // a resource the id 0.
            if (builder.titleTextColor != 0) {
                title.setTextColor(ContextCompat.getColor(builder.context, builder.titleTextColor));
            }
            if (builder.titleBackgroundRes != 0) {
                title.setBackgroundResource(builder.titleBackgroundRes);
            }
        }
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(builder.contentText);
        Button single = findViewById(R.id.btn_dialog_single);
        Button left = findViewById(R.id.btn_dialog_left);
        Button right = findViewById(R.id.btn_dialog_right);
        // oneButton decides the form; when it is null, the two-button branch is taken and
        // twoButtons is called on each click.
        if (oneButton != null) {
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
            setButton(single, builder.singleButtonText, builder.singleButtonTextColor);
            single.setOnClickListener(oneButton);
        } else {
            single.setVisibility(View.GONE);
            setButton(left, builder.leftButtonText, builder.leftButtonTextColor);
            setButton(right, builder.rightButtonText, builder.rightButtonTextColor);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button calls its own method of the one DialogOnClickListener with the
                    // clicked view. Nothing here dismisses the dialog, so the listener must do
                    // that.
                    twoButtons.clickLeftButton(v);
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoButtons.clickRightButton(v);
                }
            });
        }
    }

    private void setButton(Button button, String text, int colorRes) {
        // A null text keeps the button's current text from the layout.
        if (text != null) {
            button.setText(text);
        }
        if (colorRes != 0) {
            // colorRes must be a colour resource id, not an ARGB value, because
            // ContextCompat.getColor resolves it against the dialog's context.
            button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    public static class Builder {
        /**
         * Themes the dialog through the constructor's super call and resolves the title colour.
         */
        private final Context context;
        private String titleText;
        private int titleTextColor;
        private int titleBackgroundRes;
        private String contentText;
        private String singleButtonText;
        private int singleButtonTextColor;
        private String leftButtonText;
        private int leftButtonTextColor;
        private String rightButtonText;
        private int rightButtonTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Every setter returns this, so calls can be chained before build.
         */
        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        /** @param colorRes a colour resource */
        public Builder setTitleTextColor(int colorRes) {
            titleTextColor = colorRes;
            return this;
        }

        public Builder setTitleBackgroundRes(int drawableRes) {
            titleBackgroundRes = drawableRes;
            return this;
        }

        public Builder setContentText(String text) {
            contentText = text;
            return this;
        }

        public Builder setSingleButtonText(String text) {
            singleButtonText = text;
            return this;
        }

        public Builder setSingleButtonTextColor(int colorRes) {
            singleButtonTextColor = colorRes;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            leftButtonText = text;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            leftButtonTextColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String text) {
            rightButtonText = text;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            rightButtonTextColor = colorRes;
            return this;
        }

        /**
         * A new dialog is made on each call, so one builder can produce several dialogs with the
         * same texts.
         */
        NormalAlertDialog build(DialogOnClickListener listener) {
            return new NormalAlertDialog(this, listener, null);
        }

        /**
         * The overload is chosen by the listener's static type, so passing a bare null would be
         * ambiguous and would not compile.
         */
        NormalAlertDialog build(View.OnClickListener listener) {
            return new NormalAlertDialog(this, null, listener);
        }
    }
}
