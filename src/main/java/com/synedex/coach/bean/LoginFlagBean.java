/*
 * Wraps one public boolean login result; the no-argument constructor leaves it false.
 */
package com.synedex.coach.bean;

/**
 * <br>类描述: 登录成功标志
 */
public class LoginFlagBean {
    public boolean loginSucceed;

    public LoginFlagBean() {
    }

    public LoginFlagBean(boolean loginSucceed) {
        this.loginSucceed = loginSucceed;
    }
}
