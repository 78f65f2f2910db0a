/*
 * Fetches the coach's gold coin info and reports it, or the failure, through the inherited
 * callBack.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.PreferenceManager;

import retrofit2.Call;

/**
 * 金币信息 -数据管理类
 */
public class GoldInfoModel extends BaseModel {

    public GoldInfoModel() {
    }

    public void getGoldInfo() {

        EcarCallBack<BaseBean, GoldInfoBean> ecarCallBack = new EcarCallBack<BaseBean, GoldInfoBean>() {
            @Override
            protected void onSucess(GoldInfoBean data) {
                // The check-in flag is written to preferences before the callback fires, so a
                // listener that reads SP_IS_CHECK_IN_BOOLEAN already sees the new value. A failed
                // request leaves the stored flag as it was.
                PreferenceManager.putBoolean(EcarCoachApplication.mContext, Const.SP_IS_CHECK_IN_BOOLEAN, data.isCheckinFlag());
                callBack.successed(data);
            }
            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.ACT_GOLD_INFO, "", ecarCallBack);
    }
}
