/*
 * Read-only sign-in result holding a message, a points count and a success flag, exposing getters
 * only.
 */
package com.synedex.coach.bean;

public class SignInBean {

    private String message;//提示信息
    private int gold;//领取积分数量
    private boolean flag;//是否成功

    public String getMessage() {
        return message;
    }

    public int getGold() {
        return gold;
    }

    public boolean isFlag() {
        return flag;
    }
}
