/*
 * Carries a login URL and a success flag, both settable.
 */
package com.synedex.coach.bean;

public class GoldStoreBean {
    /**
     * Stored apart from sucess; nothing here clears it when the flag is false.
     */
    private String loginURL;
    /**
     * 获取登陆url是否成功
     * true 成功  false 失败
     */
    private boolean sucess;

    public String getLoginURL() {
        return loginURL;
    }

    public void setLoginURL(String loginURL) {
        this.loginURL = loginURL;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
