package com.synedex.coach.bean;

/**
 * The answer to a confirmed real-name authentication.
 */
public class AuthenticationSureBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
