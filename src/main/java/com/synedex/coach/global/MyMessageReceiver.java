/*
 * Handles push callbacks from the cloud push service. On arrival, onNotification parses a JSON
 * string stored under the "msg" extra. A type-9 payload becomes a local chat broadcast, and a
 * COURSE_ORDER payload becomes a sticky EventBus event carrying the order id. When a notification
 * is tapped, onNotificationOpened parses the same "msg" payload into a
 * NotificationReceiverListBean. setMsgNotification then picks an ARouter destination by type, and
 * jumpToOrderDetail chooses the order page by orderType. The remaining callbacks only log.
 */
package com.synedex.coach.global;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.synedex.coach.bean.BaseOrderDetail;
import com.synedex.coach.bean.NotificationReceiverListBean;
import com.sylatia.utils.log.L;
import com.orhanobut.logger.Logger;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {
    public static final String REC_TAG = "MyMessageReceiver";

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Payload-only messages are logged and trigger no navigation or event.
        Logger.i("MPS:MessageReceiver", "onMessage: " + cPushMessage);
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                L.t(REC_TAG).i("@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
            try {
                // The extras map is wrapped as JSON only to reach "msg". getString throws
                // JSONException when "msg" is missing, and the catch below then skips both
                // dispatch branches.
                JSONObject extrajson = new JSONObject(extraMap);
                String msg = extrajson.getString("msg");
                JSONObject jsonObject = new JSONObject(msg);
                // optInt yields 0 for a missing or non-numeric type, which matches neither branch.
                // Example: msg {"type":3,"orderId":42} posts a BaseOrderDetail with orderId 42.
                int noType = jsonObject.optInt("type");
                // The literal 9 is not a NoticeType constant and must match case 9 in
                // setMsgNotification.
                if (noType == 9) {//社区聊天消息
                    Intent intent = new Intent(Const.INTENT_ACTION_CHAT);
                    int id = jsonObject.optInt("id");
                    intent.putExtra("chatId", id);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else if (noType == NoticeType.COURSE_ORDER) { //更新订单状态
                    long orderId = jsonObject.optLong("orderId");
                    BaseOrderDetail baseOrder = new BaseOrderDetail();
                    baseOrder.setOrderId(orderId);
                    // Sticky posting keeps the latest BaseOrderDetail, so a subscriber that
                    // registers later still receives it; a newer course-order notification
                    // replaces it.
                    EventBus.getDefault().postSticky(baseOrder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.i("MPS:MessageReceiver", "onNotification: " + e.getMessage());
            }
        } else {
            L.t(REC_TAG).i("@收到通知 && 自定义消息为空");
        }

        // Runs on both paths; the null check keeps the log line from failing when no extras came
        // with the notification.
        L.t(REC_TAG).i("收到一条推送通知 ： " + title + "  ------" + summary + "-----"
                + (extraMap != null ? extraMap.get("msg") : null));
    }

    @Override
    public void onNotificationOpened(Context applicationContext, String title, String summary, String extraMap) {
        L.t(REC_TAG).i("onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        try {
            NotificationReceiverListBean noticeEntity = new NotificationReceiverListBean();
            // Here the extras arrive as a JSON string rather than a map, with the same nested
            // "msg" string inside.
            JSONObject extrajson = new JSONObject(extraMap);
            String status = extrajson.getString("msg");
            L.i(REC_TAG, "onNotificationOpened: " + status);
            JSONObject jsonObject = new JSONObject(status);

            int noType = jsonObject.optInt("type");
            // The opt getters default missing keys to 0 for numbers and an empty string for text.
            // For example, a payload without orderType carries "" and matches no order case.
            long noId = jsonObject.optLong("id");
            String noticeTitle = jsonObject.optString("title");
            String url = jsonObject.optString("url");
            long orderId = jsonObject.optLong("orderId");
            String orderType = jsonObject.optString("orderType");
            noticeEntity.setTitle(noticeTitle);
            noticeEntity.setNoType(noType);
            noticeEntity.setId(noId);
            noticeEntity.setUrl(url);
            noticeEntity.setOrderId(orderId);
            noticeEntity.setOrderType(orderType);
            L.i(REC_TAG, "onNotification:  ------ " + noType + " --- " + noticeEntity.getTitle());
            setMsgNotification(noticeEntity);
        } catch (JSONException e) {
            e.printStackTrace();
            L.e(REC_TAG, "onNotificationOpened: " + e.getMessage());
        }
    }

    private void setMsgNotification(NotificationReceiverListBean noticeEntity) {
        // Types 1, 2, 4, 8 and 9 open the notice center with their own type as int extra "type".
        // Type 3 goes to order detail, 6 to the webview, and 7 to the scheme filter. CALL (5) and
        // any unlisted value match no case and open nothing.
        switch (noticeEntity.getNoType()) {
            case NoticeType.ANNOUNCEMENT://公告
                //跳转到公告中心
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME).withInt("type", NoticeType.ANNOUNCEMENT).navigation();
                break;
            case NoticeType.NOTIFICATION://通知
                //跳转到通知中心
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME).withInt("type", NoticeType.NOTIFICATION).navigation();
                break;
            case NoticeType.COURSE_ORDER://订单
                //跳转到订单详情
                jumpToOrderDetail(noticeEntity);
                break;
            case NoticeType.FRIEND://好友
                //跳转到好友通知
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME).withInt("type", NoticeType.FRIEND).navigation();
                break;
            case NoticeType.URL://url
                String url = noticeEntity.getUrl();
                String title = noticeEntity.getTitle();
                //跳到webview页面
                ARouter.getInstance().build(Const.ACTIVITY_MY_WEBVIEW).withString(Const.WEBVIEW_URL, url).withString("viewTitle", title).navigation();
                break;
            case NoticeType.JUMP://应用内跳转
                // The raw url is handed to the scheme-filter route as string extra "url", and that
                // route resolves the in-app destination.
                ARouter.getInstance().build(Const.ACTIVITY_SCHEME_FILTER).withString("url", noticeEntity.getUrl()).navigation();
                break;
            case NoticeType.COMMUNITY://社区
                //跳转到公告中心
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME).withInt("type", NoticeType.COMMUNITY).navigation();
                break;
            case 9://社区聊天消息（未读条数）
                //跳转到聊天
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME).withInt("type", 9).navigation();
                break;
        }
    }

    private void jumpToOrderDetail(NotificationReceiverListBean noticeEntity) {
        String msgType = noticeEntity.getOrderType();
        // The boxed Long is unboxed by withLong. Example:
        // {"type":3,"orderType":"VIDEO","orderId":7} opens video order detail with long extra "id"
        // 7.
        Long orderId = noticeEntity.getOrderId();
        // A switch on a String needs msgType to be non-null. An orderType outside the four cases
        // opens nothing.
        switch (msgType) {
            case "COURSE"://练车订单
                ARouter.getInstance().build(Const.ACTIVITY_PRACTICE_CAR_DETAIL).withLong("orderId", orderId).navigation();
                break;
            case "VIDEO"://视频
                ARouter.getInstance().build(Const.ACTIVITY_VIDEO_ORDER_DETAIL).withLong("id", orderId).navigation();
                break;
            case "INSURANCE"://智保卡
                ARouter.getInstance().build(Const.ACTIVITY_WELL_CARD_ORDER_DETAIL).withLong("id", orderId).navigation();
                break;
            case "ENROLLMENT"://报名
                ARouter.getInstance().build(Const.ACTIVITY_REGISTER_ORDER_DETAIL).withLong("id", orderId).navigation();
                break;
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context applicationContext, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // In-app notification arrivals are only logged; no routing happens here.
        L.t(REC_TAG).i("onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap +
                " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context applicationContext, String messageId) {
        // Removal is only logged.
        L.t(REC_TAG).i("onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context applicationContext, String title, String summary, String extraMap) {
        // Clicks without an action are only logged, so payload-driven routing happens only through
        // onNotificationOpened.
        L.t(REC_TAG).i("onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);

    }
}
