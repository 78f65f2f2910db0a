/*
 * Sends the two requests of a phone number change: one asks for a verification code for a phone
 * number, and one submits the number with that code. Both report to the callBack inherited from
 * BaseModel and keep no state of their own.
 */
package com.synedex.coach.model;

import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UpdatePhoneModel extends BaseModel {

    /**
     * 获取验证码
     */
    public void getVerifyCode(String phone){
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        // The raw EcarCallBack gives untyped data, which is passed to callBack as received.
        EcarCallBack ecarCallBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code,errorMsg);
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_ACCOUNT_UPDATEPHONESENDSMS, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 修改手机号
     */
    public void updatePhone(String phone,String code){
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        // The phone and the code are sent together in one request body.
        map.put("code",code);

        EcarCallBack ecarCallBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code,errorMsg);
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_ACCOUNT_UPDATEPHONE, GsonUtil.Map2Json(map), ecarCallBack);
    }

}
