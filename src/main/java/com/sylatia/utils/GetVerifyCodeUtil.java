/*
 * Keeps at most one CountDownTimer in a lazily created shared instance and forwards its ticks and
 * its finish to the listener the caller passes in.
 */
package com.sylatia.utils;

import android.os.CountDownTimer;

/**
 * The one countdown of the verification-code button; starting a new one cancels the old.
 */
public class GetVerifyCodeUtil {

    private static GetVerifyCodeUtil instance;
    private CountDownTimer timer;

    public static synchronized GetVerifyCodeUtil getInstance() {
        if (instance == null) {
            instance = new GetVerifyCodeUtil();
        }
        return instance;
    }

    public void start(long millisInFuture, long countDownInterval, final CountDownTimerListener listener) {
        // Cancelling first means the old timer's listener gets no more ticks or finish once a new
        // countdown begins.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes a second cancel do nothing. onFinish does not clear it, so a
            // finished timer stays referenced until the next start or cancel.
            timer = null;
        }
    }

    public interface CountDownTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
