/*
 * Loads the notification conversation list and passes the list, or the failure details, to the
 * callBack inherited from BaseModel. setResponseCallBack must be called first, since both outcomes
 * go through that field.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.NotificationChatBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 通知对话列表 -数据管理类
 */
public class ConversationListModel extends BaseModel {
    /**
     * 获取通知对话列表数据
     */
    public void getConversationListData() {
        // The endpoint takes no parameters, so an empty map is serialised as the body.
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, List<NotificationChatBean>> ecarCallBack = new EcarCallBack<BaseBean, List<NotificationChatBean>>() {
            @Override
            protected void onSucess(List<NotificationChatBean> data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_CHAT_CONVERSATION, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
