/*
 * Requests a link for a given position and delivers the string result to the callback passed with
 * the call. It does not extend BaseModel, so it has no shared callBack field and no network check.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ConsLinkModel {

    public void getConsLink(String position, final GetDatasResponseCallBack<String> responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        // When position is empty, no request is made and the callback is never invoked, so a
        // caller waiting on it gets no answer.
        if (!VerifyUtil.isEmpty(position)) {
            map.put("position", position);
            EcarCallBack<BaseBean, String> ecarCallBack = new EcarCallBack<BaseBean, String>() {
                @Override
                protected void onSucess(String data) {
                    responseCallBack.successed(data);
                }

                @Override
                protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                    responseCallBack.failed(call, t, code, errorMsg);
                }
            };
            HttpUtils.getInstance().getCall(NetConst.SYS_CONS_LINK, GsonUtil.Map2Json(map), ecarCallBack);
        }
    }
}
