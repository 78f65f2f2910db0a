package com.synedex.coach.bean;

/**
 * The reply of /deviceRegist: the device's token ("0" when the device is not registered) and
 * whether a user is logged in on it.
 */
public class DeviceRegiter {

    private String token;
    private boolean loginFlag;

    public String getToken() {
        return token;
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }
}
