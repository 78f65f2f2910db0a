/*
 * Submits the result of a QR code scan to the server and returns the parsed ScanCodeBean through
 * the callback passed with the call. The request body holds either the validation code alone or
 * the key, param and typeStr fields together.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.ScanCodeBean;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 扫描二维码返回的结果 数据处理类
 */
public class CaptureModel extends BaseModel {


    /**
     * @param param        本次扫描获取到的数据
     * @param validCode    不为空时只提交该值
     * @param responseCallBack 本次请求的回调
     */
    public void getScanResult(String key, String param, String typeStr, String validCode, final GetDatasResponseCallBack<ScanCodeBean> responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        // When VerifyUtil reports validCode as not empty, it replaces the other three fields
        // entirely, and key, param and typeStr are not sent. Otherwise only those three are sent
        // and validCode is left out.
        if (!VerifyUtil.isEmpty(validCode)) {
            map.put("validCode", validCode);
        } else {
            map.put("key", key);
            map.put("param", param);
            map.put("typeStr", typeStr);
        }

        EcarCallBack<BaseBean, ScanCodeBean> ecarCallBack = new EcarCallBack<BaseBean, ScanCodeBean>() {
            @Override
            protected void onSucess(ScanCodeBean data) {
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.SYS_QRCODE_GETSCANRESULT, GsonUtil.Map2Json(map), ecarCallBack);
    }

}
