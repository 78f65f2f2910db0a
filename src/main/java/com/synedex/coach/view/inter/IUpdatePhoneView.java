/*
 * Callbacks signalling that a verification code request or a phone update has completed.
 */
package com.synedex.coach.view.inter;

public interface IUpdatePhoneView extends IMvpView {

    /** 获取验证码结果 */
    void getVerifyCodeResult();

    /** 更新成功后的返回结果 */
    void updatePhoneResult();

}
