/*
 * Sends the sign-in and notification-count requests through the shared HttpUtils client and hands
 * each result back asynchronously. Sign-in results go to the listener stored by
 * setAccountModelDataCallBack. The notice count goes to the callBack field inherited from
 * BaseModel, so callers must set the matching listener before calling either method.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.SignInBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;

import retrofit2.Call;

/**
 * 我的账号 -数据管理类
 */
public class AccountModel extends BaseModel {

    /**
     * Listener for sign-in outcomes only; it must be set before singin() runs, because both of its
     * callbacks dereference it.
     */
    private AccountModelSignCallBack dataCallBack;

    public void setAccountModelDataCallBack(AccountModelSignCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    //签到
    public void singin() {
        EcarCallBack<BaseBean, SignInBean> ecarCallBack = new EcarCallBack<BaseBean, SignInBean>() {
            @Override
            protected void onSucess(SignInBean data) {
                dataCallBack.onSinginSucess(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                dataCallBack.onSigninFaile();
            }
        };
        HttpUtils.getInstance().getCall(NetConst.ACT_GOLD_SIGNIN, "", ecarCallBack);
    }

    //获取通知个数
    public void noticeCount() {
        EcarCallBack<BaseBean, Boolean> ecarCallBack = new EcarCallBack<BaseBean, Boolean>() {
            @Override
            protected void onSucess(Boolean data) {
                callBack.successed(data);
            }

            // A failed notice-count request reaches no listener, so the caller gets neither
            // successed nor failed.
            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {

            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_NOTIFICATION_NOTICECOUNT, "", ecarCallBack);
    }

    public interface AccountModelSignCallBack {
        void onSinginSucess(SignInBean bean);

        void onSigninFaile();
    }

}
