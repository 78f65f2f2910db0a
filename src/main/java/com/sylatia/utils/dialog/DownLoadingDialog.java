/*
 * A non-cancelable dialog built from dialog_downloading. setStatus rewrites both the status text
 * and the button label, while setProgress and setTvLoadingPercent update the bar and the percent
 * text separately. Its one button reports the current Status to the listener, so the caller
 * decides whether a click means cancel or close. Callers work out the percent themselves, since
 * nothing here converts byte counts.
 */
package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylatia.utils.R;

/**
 * The progress of a download: a bar, its percent, the state, and one button whose meaning
 * follows the state.
 */
public class DownLoadingDialog extends Dialog {

    public enum Status {
        LOADING, SUCESS, FAILE
    }

    private final ProgressBar progressBar;
    private final TextView tvPercent;
    private final TextView tvStatus;
    private final Button button;
    /**
     * Read when the button is clicked, so the listener sees the state last set through setStatus.
     */
    private Status status = Status.LOADING;
    private OnProgressDialogBtnClickListener listener;

    public DownLoadingDialog(Context context) {
        super(context, R.style.SylatiaDialog);
        setContentView(R.layout.dialog_downloading);
        // The back key cannot close it, so the caller must dismiss it, for example from
        // onProgressClick.
        setCancelable(false);
        progressBar = findViewById(R.id.pb_download);
        tvPercent = findViewById(R.id.tv_download_percent);
        tvStatus = findViewById(R.id.tv_download_status);
        button = findViewById(R.id.btn_download);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the dialog itself, so the listener can dismiss it without keeping a
                    // reference.
                    listener.onProgressClick(DownLoadingDialog.this, v, status);
                }
            }
        });
        // Applies the LOADING texts at construction, so the dialog opens showing the loading
        // state.
        setStatus(Status.LOADING);
    }

    public void setOnProgressDialogBtnClickListener(OnProgressDialogBtnClickListener listener) {
        this.listener = listener;
    }

    public void setProgress(int percent) {
        // Takes 0 to 100 against ProgressBar's default max of 100, unless the layout sets another
        // max.
        progressBar.setProgress(percent);
    }

    public void setTvLoadingPercent(int percent) {
        // Only formats the number, with no clamping; 42 shows as "42%".
        tvPercent.setText(percent + "%");
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case LOADING:
                tvStatus.setText(R.string.download_loading);
                button.setText(R.string.cancel);
                break;
            // SUCESS and FAILE share one button label, so a listener must check the status to tell
            // them apart.
            case SUCESS:
                tvStatus.setText(R.string.download_success);
                button.setText(R.string.download_close);
                break;
            case FAILE:
                tvStatus.setText(R.string.download_failed);
                button.setText(R.string.download_close);
                break;
        }
    }

    public interface OnProgressDialogBtnClickListener {
        void onProgressClick(Dialog dialog, View btnView, Status status);
    }
}
