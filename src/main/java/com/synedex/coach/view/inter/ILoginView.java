package com.synedex.coach.view.inter;

import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.UserInfoBean;

/**
 * 登录
 */
public interface ILoginView extends IMvpView {

    /** 一键登录结果 */
    void fastClickLogoResult(Boolean isShowGetCode);

    /** 获取验证码成功 */
    void getVerifyCodeSucceed(Object data);
    /** 获取验证码失败, 失败结果错误码和错误信息 */
    void getVerifyCodeFailed(int errorCode, String msg);

    /** 登录成功，返回用户信息 */
    void loginSucceed(UserInfoBean mUserInfoBean);
    /** 登录失败, 失败结果错误码和错误信息 */
    void loginFailed(int errorCode, String msg);

    /** 获取用户协议成功，返回用户协议的H5网址 */
    void getUserAgreementSucceed(String url);

    /** 获取用户的{省、市、区以及《用户服务协议效力范围的url和名称》}项目列表数据成功 */
    void getUniversalBasicInfoSucceed(UserBasicInfoBean basicInfoBean);
    /** 获取用户的{省、市、区以及《用户服务协议效力范围的url和名称》}项目列表数据失败, 失败结果错误码和错误信息 */
    void getUniversalBasicInfoFailed(int errorCode, String msg);


}
