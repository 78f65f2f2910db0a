/*
 * Callbacks a view implements to receive unread-message presence, sign-in success or failure, and
 * gold-based sign status.
 */
package com.synedex.coach.view.inter;

import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.bean.SignInBean;

public interface IAccountView extends IMvpView {

    void onMsgCountSucess(Boolean isHaveMsg);

    void onSignInSucess(SignInBean signInBean);

    void onSignInFaile();

    void onCheckSign(GoldInfoBean goldInfoBean);
}
