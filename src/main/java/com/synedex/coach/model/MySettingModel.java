/*
 * Sends the settings screen's account requests: logout, a profile update and an avatar upload.
 * Each reports through the inherited callBack, so setResponseCallBack must run first. The upload
 * goes through HttpUtils.uploadImage with a File instead of a JSON body, and its String result is
 * delivered as is.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 个人设置页面数据管理类
 */
public class MySettingModel extends BaseModel {

    //退出登录
    public void logout() {

        Map<String, Object> map = new HashMap<>();
        // Raw EcarCallBack: logout's response data arrives as an untyped Object and is forwarded
        // unchanged.
        EcarCallBack ecarCallBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.LOGOUT, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(String headImagePath, String nickName, String sex, Long schoolId) {
        Map<String, Object> map = new HashMap<>();
        // The keys differ from the parameter names: headImagePath is sent as logo and schoolId as
        // optionalSchoolId. A server-side rename therefore needs changes here, not at the call
        // sites.
        map.put("logo", headImagePath);
        map.put("nickName", nickName);
        map.put("sex",sex);
        map.put("optionalSchoolId",schoolId);

        EcarCallBack ecarCallBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                callBack.failed(call,t,code,errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.CRM_ACCOUNT_UPDATEUSERINFO, GsonUtil.Map2Json(map), ecarCallBack);

    }

    /**
     * 上传头像
     */
    public void upLoadHead(String imagePath) {

        // Only wraps the path; the file's existence is not checked before the upload starts.
        File file = new File(imagePath);// 头像路径

        // The file goes up as the part named logo_img, and the String the server returns is handed
        // to the listener.
        HttpUtils.getInstance().uploadImage("logo_img", file, new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call,t,code,errorMsg);
            }
        });
    }

}
