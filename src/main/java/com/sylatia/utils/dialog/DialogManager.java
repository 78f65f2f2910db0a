package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sylatia.utils.R;

/**
 * Shows the loading spinner and, above it, one dialog at a time: an alert or a custom view.
 * Showing another dialog closes the one before; dismissProgressDialog closes the spinner, and
 * dismissDialog both.
 */
public class DialogManager {

    private static DialogManager instance;
    private Dialog mDialog;
    private Dialog mProgressDialog;

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    private void show(Dialog dialog, boolean cancelable) {
        close(mDialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        mDialog = dialog;
        dialog.show();
    }

    /** An alert with 取消 on the left and 确定 on the right. */
    public void showAlertDialog(Context context, String message, boolean cancelable, DialogOnClickListener listener) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(context);
        builder.setContentText(message);
        builder.setLeftButtonText("取消");
        builder.setRightButtonText("确定");
        showAlertDialog(builder, cancelable, listener);
    }

    public void showAlertDialog(NormalAlertDialog.Builder builder, boolean cancelable, DialogOnClickListener listener) {
        show(builder.build(listener), cancelable);
    }

    public void showOneBtnDialog(NormalAlertDialog.Builder builder, boolean cancelable, View.OnClickListener listener) {
        show(builder.build(listener), cancelable);
    }

    public void showProgressBarDialog(Context context) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new Dialog(context, R.style.SylatiaDialog);
        mProgressDialog.setContentView(R.layout.dialog_loading);
        mProgressDialog.show();
    }

    /**
     * Shows the view in a dialog as wide as the screen, placed by the gravity.
     *
     * @param animationStyle a window animation style, or 0 for none
     */
    public void displayDialog(Context context, View view, int gravity, int animationStyle) {
        Dialog dialog = new Dialog(context, R.style.SylatiaDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        show(dialog, true);
    }

    public void dismissProgressDialog() {
        close(mProgressDialog);
        mProgressDialog = null;
    }

    public void dismissDialog() {
        close(mDialog);
        mDialog = null;
        dismissProgressDialog();
    }

    private static void close(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
