package com.synedex.coach.view.inter;

/**
 * 个人中心设置界面
 */
public interface IMySettingView extends IMvpView{

    /** 更换头像成功，返回图片路径 */
    void upLoadHeadPhotoSucceed(String imgPath);

    /** 更换头像失败, 返回异常 */
    void upLoadHeadPhotoFailed(Throwable mThrowable);

    /** 更新用户信息成功 */
    void updateUserInfoResult();

    /** 退出登录成功 */
    void logoutSucceed();

    /** 退出登录失败 */
    void logOutFailed(int resultCode);


}
