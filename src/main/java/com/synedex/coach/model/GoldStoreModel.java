/*
 * Requests the gold store address and passes the returned GoldStoreBean, or the failure, to the
 * callBack inherited from BaseModel.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.GoldStoreBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;

import retrofit2.Call;

/**
 * 金币商店数据管理类
 */
public class GoldStoreModel extends BaseModel {

    /**
     * The constructor does no setup; the listener must come from setResponseCallBack before
     * getGoldStoreUrl is called.
     */
    public GoldStoreModel() {
    }

    //获取金币商店 url地址
    public void getGoldStoreUrl() {
        EcarCallBack<BaseBean, GoldStoreBean> ecarCallBack = new EcarCallBack<BaseBean, GoldStoreBean>() {
            @Override
            protected void onSucess(GoldStoreBean data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.ACT_GOLD_STORE, "", ecarCallBack);
    }
}
