package com.synedex.coach.bean;

/**
 * The answer to a scanned or typed practice code.
 */
public class ScanCodeBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
