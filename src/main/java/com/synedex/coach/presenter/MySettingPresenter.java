/*
 * Runs the settings screen's server calls for an IMySettingView: logout, head photo upload and a
 * user info update. All three share one MySettingModel, and each sets a new callback on it just
 * before starting its request. Every callback checks attachment before touching the view.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.global.Const;
import com.synedex.coach.model.MySettingModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IMySettingView;

import retrofit2.Call;

public class MySettingPresenter extends BasePresenter<IMySettingView> {

    private MySettingModel mSettingModel;

    public MySettingPresenter() {
        mSettingModel = new MySettingModel();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The request runs when no view is attached or the view is online. An attached offline
        // view gets no request and no message.
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mSettingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
                @Override
                public void successed(Object content) {
                    if (isViewAttached())
                        mvpView.logoutSucceed();
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    // On logout failure only the error code reaches the view; the message is
                    // dropped.
                    if (isViewAttached())
                        mvpView.logOutFailed(errorCode);
                }
            });
            mSettingModel.logout();
        }
    }

    /**
     * 上传头像
     *
     * @param imagePath
     */
    public void upLoadHead(String imagePath) {
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mSettingModel.setResponseCallBack(new GetDatasResponseCallBack<String>() {
                @Override
                public void successed(String content) {
                    if (isViewAttached())
                        mvpView.upLoadHeadPhotoSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    // Upload failure passes the Throwable rather than an error code and message.
                    if (isViewAttached())
                        mvpView.upLoadHeadPhotoFailed(t);
                }
            });
            mSettingModel.upLoadHead(imagePath);
        }
    }

    /**
     * 更新用户信息
     *
     * @param headImagePath
     * @param nickName
     * @param sex
     * @param schoolId
     */
    public void updateUserInfo(String headImagePath, String nickName, String sex, Long schoolId) {
        // This method reads network state from the model. When offline, it tells the user with a
        // toast and hides the loading indicator. Offline with no view attached still sends the
        // request.
        if (!mSettingModel.isNetWorkAvailable() && isViewAttached()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
        } else {
            mSettingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
                @Override
                public void successed(Object content) {
                    if (isViewAttached()) {
                        mvpView.updateUserInfoResult();
                    }
                }

                // Failure makes no view call, so the view receives only the success result.
                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached()) {

                    }
                }
            });
            // All four values are passed to the model unchanged.
            mSettingModel.updateUserInfo(headImagePath, nickName, sex, schoolId);
        }

    }
}
