/*
 * Requests a verification code for a phone number, then submits the number with the code to update
 * the phone number. Each step registers a callback on the shared model before starting the model's
 * request. Success tells the attached view that the step finished, and failure shows the error
 * view.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.model.UpdatePhoneModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IUpdatePhoneView;

import retrofit2.Call;

public class UpdatePhonePresenter extends BasePresenter<IUpdatePhoneView> {
    private UpdatePhoneModel mUpdatePhoneModel = new UpdatePhoneModel();

    /**
     * 得到验证码
     * @param phone
     */
    public void getVerifyCode(String phone) {
        // With no view attached, the network check is skipped and the code request is still made.
        if(isViewAttached() && !mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
        }else {
            mUpdatePhoneModel.setResponseCallBack(new GetDatasResponseCallBack <Object>() {
                @Override
                public void successed(Object data) {
                    if (isViewAttached() ) {
                        mvpView.getVerifyCodeResult();
                    }
                }

                @Override
                public void failed(Call call, Throwable t,int httpCode, String msg) {
                    mvpView.showErrorView();
                }
            });
            mUpdatePhoneModel.getVerifyCode(phone);
        }
    }

    /**
     * 更新手机号
     * @param phone
     * @param code
     */
    public void updatePhone(String phone, String code) {
        // Unlike getVerifyCode, an attached offline view gets no error view here; the method just
        // returns without sending anything.
        if(isViewAttached() &&! mvpView.isNetWorkAvailable()){
            return;
        }
        mUpdatePhoneModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                if (isViewAttached()){
                    mvpView.updatePhoneResult();
                }
            }

            @Override
            public void failed(Call call, Throwable t,int httpCode, String msg) {
                mvpView.showErrorView();
            }
        });
        mUpdatePhoneModel.updatePhone(phone, code);
    }
}
