/*
 * Talks to the notification service for the message centre: fetching unread counts, marking
 * notices read by type, and marking all chat messages read. None of the methods keeps state. The
 * first two report to the callBack inherited from BaseModel, while the chat request reports to a
 * ResponseCallback passed in by the caller. Each method builds a parameter map, converts it to
 * JSON with GsonUtil and hands it to HttpUtils with its own endpoint.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.NoticeCountBean;
import com.synedex.coach.global.NoticeType;
import com.synedex.coach.model.interfaces.ResponseCallback;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/***
 * 消息中心页面
 */
public class NoticeHomeModel extends BaseModel {

    /***
     * 获取所有的未读数
     */
    public void getUnReadNoticeCount() {
        // No parameters are needed, so an empty map is sent; the result arrives decoded as a
        // NoticeCountBean.
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, NoticeCountBean> ecarCallBack =
                new EcarCallBack<BaseBean, NoticeCountBean>() {
                    @Override
                    protected void onSucess(NoticeCountBean data) {
                        callBack.successed(data);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                        callBack.failed(call, t, code, errorMsg);
                    }
                };
        HttpUtils.getInstance().getCall(NetConst.OA_NOTIFICATION_UNREADCOUNT, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * Maps a local type code to the type string the server expects; announcements (1) share the
     * system notices' type. Any code not listed keeps "" and marks all messages as read.
     */
    public void readNotice(int noticeType, Long noticeId) {
        String type = "";//为空（""）时代表所有消息
        switch (noticeType) {
            case NoticeType.ANNOUNCEMENT://公告，与通知同在系统消息页
            case NoticeType.NOTIFICATION://系统消息
                type = "NOTIFICATION";
                break;
            case NoticeType.COURSE_ORDER://订单消息
                type = "COURSE_ORDER";
                break;
            case NoticeType.FRIEND://通讯录
                type = "FRIEND";
                break;
            case NoticeType.COMMUNITY://社区消息
                type = "COMMUNITY";
                break;
        }
        // Example: NoticeType.ANNOUNCEMENT with a null id sends only type NOTIFICATION, and an
        // unlisted code with a null id sends only the empty type.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The id key is added only when VerifyUtil.isEmpty reports noticeId as non-empty.
        if (!VerifyUtil.isEmpty(noticeId)) {
            map.put("id", noticeId);
        }
        // With Object as the data type, the success payload is forwarded without a specific bean
        // type.
        final EcarCallBack<BaseBean, Object> ecarCallBack =
                new EcarCallBack<BaseBean, Object>() {
                    @Override
                    protected void onSucess(Object data) {
                        callBack.successed(data);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                        callBack.failed(call, t, code, errorMsg);
                    }
                };
        HttpUtils.getInstance().getCall(NetConst.OA_NOTIFICATION_READ, GsonUtil.Map2Json(map), ecarCallBack);
    }

    public void readAllChatNotice(final ResponseCallback responseCallback) {
        Map<String, Object> map = new HashMap<>();
        final EcarCallBack<BaseBean, Object> ecarCallBack =
                new EcarCallBack<BaseBean, Object>() {
                    @Override
                    protected void onSucess(Object data) {
                        // Success is reported as code 0 with no message.
                        responseCallback.response(data, 0, null);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                        // Failure passes null data and the failure code; errorMsg and the
                        // Throwable are not forwarded, so the code is all the caller learns about
                        // the failure.
                        responseCallback.response(null, code, null);
                    }
                };
        HttpUtils.getInstance().getCall(NetConst.OA_CHAT_READALL, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
