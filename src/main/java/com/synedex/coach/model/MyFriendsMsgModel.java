/*
 * Loads the friend list with no request parameters and forwards the List of SearchFriendBean, or
 * the failure details, to the callBack inherited from BaseModel.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 好友列表页 -数据管理类
 */
public class MyFriendsMsgModel extends BaseModel {
    /**
     * 获取好友列表页数据
     */
    public void getMyFriendsMsgData() {
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, List<SearchFriendBean>> ecarCallBack = new EcarCallBack<BaseBean, List<SearchFriendBean>>() {
            @Override
            protected void onSucess(List<SearchFriendBean> data) {
                // The list is passed on as received, with no reshaping or null check, so handling
                // of empty or null lists is up to the listener.
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.CRM_FRIEND_GETFRIENDLS, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
