/*
 * Handles login for an ILoginView: sending a verification code, logging in with phone and code,
 * the logo quick-click request, universal basic info and the user agreement link. LoginModel
 * serves the first four, with a callback set on it before each request. The agreement link goes
 * through ConsLinkModel, with its callback passed directly. Results reach the view only while it
 * is attached, except in fastClickLogo.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.UserInfoBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.model.ConsLinkModel;
import com.synedex.coach.model.LoginModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.ILoginView;

import retrofit2.Call;

public class LoginPresenter extends BasePresenter<ILoginView> {
    private LoginModel mLoginModel;
    private ConsLinkModel mConsLinkModel;

    public LoginPresenter() {
        mLoginModel = new LoginModel();
        mConsLinkModel = new ConsLinkModel();
    }

    /**
     * 登录
     *
     * @param phone
     * @param code
     * @param verifyType
     */
    public void login(String phone, String code, String verifyType) {
        // Offline with a view attached is reported through loginFailed with code 0, so the view
        // handles it on the same path as a server failure.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.loginFailed(0, "");
        } else {
            mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<UserInfoBean>() {
                @Override
                public void successed(UserInfoBean content) {
                    if (isViewAttached())
                        mvpView.loginSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached())
                        mvpView.loginFailed(errorCode, errorMsg);
                }
            });
            // The callback is set just above so the model holds it when the login response
            // arrives. The verification-code request reuses this same model and sets its own
            // callback first.
            mLoginModel.login(phone, code, verifyType);
        }
    }

    /**
     * 请求验证码
     *
     * @param phone
     * @param verifyType
     */
    public void getLoginVerifyCode(String phone, String verifyType) {
        // Offline here shows the error view rather than calling the failure callback.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
        } else {
            mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
                @Override
                public void successed(Object content) {
                    if (isViewAttached())
                        mvpView.getVerifyCodeSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached())
                        mvpView.getVerifyCodeFailed(errorCode, errorMsg);
                }
            });
            mLoginModel.getLoginVerifyCode(phone, verifyType);
        }
    }

    public void fastClickLogo() {
        // No network or attachment check is made before this request, and the success callback
        // calls mvpView directly.
        mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<Boolean>() {
            @Override
            public void successed(Boolean content) {
                mvpView.fastClickLogoResult(content);
            }

            @Override
            public void failed(Call call, Throwable t, int errorCode, String errorMsg) {

            }
        });
        mLoginModel.fastClickLogo();
    }

    public void getUniversalBasicInfo() {
        // Network state comes from the model, and that check runs first. Offline with no view
        // attached therefore still sends the request.
        if (!mLoginModel.isNetWorkAvailable() && isViewAttached()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
        } else {
            mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<UserBasicInfoBean>() {
                @Override
                public void successed(UserBasicInfoBean content) {
                    if (isViewAttached())
                        mvpView.getUniversalBasicInfoSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached())
                        mvpView.getUniversalBasicInfoFailed(errorCode, errorMsg);
                }
            });
            mLoginModel.getUniversalBasicInfo();
        }
    }

    public void getUserAgreement(String position) {
        // Offline with a view attached sends nothing. Failures also make no view call, so the view
        // gets a result only on success.
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mConsLinkModel.getConsLink(position, new GetDatasResponseCallBack<String>() {
                @Override
                public void successed(String content) {
                    if (isViewAttached())
                        mvpView.getUserAgreementSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {

                }
            });
        }
    }
}
