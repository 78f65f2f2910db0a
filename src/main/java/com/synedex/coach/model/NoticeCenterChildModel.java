/*
 * Fetches pages of notifications filtered by type, handles a friend notification and marks
 * notifications read, each through one JSON request sent with HttpUtils. Only the list request
 * keeps state: mPageNumber persists across calls, so a pull resets it and a further load steps it
 * forward, and its results go to the inherited callBack. The friend and read requests keep no
 * state and report to the callback passed in with each call.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.NotificationReceiverListBean;
import com.synedex.coach.bean.Pageable;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/***
 * 通知中心列表
 */
public class NoticeCenterChildModel extends BaseModel {
    private int mPageSize = 10;//每页数据条数
    private int mPageNumber = 0;//代表页数

    public void getNoticeListDataByType(String type, final boolean isPull) {
        // isPull has the opposite sense of a load-more flag: true restarts at page 0, and false
        // advances the page before the request is built, e.g. page 1 becomes 2.
        if (isPull) {
            mPageNumber = 0;
        } else {
            mPageNumber++;

        }
        Pageable pageable = new Pageable();
        pageable.setPageSize(mPageSize);
        pageable.setPageNumber(mPageNumber);
        // The type is wrapped in a Condition object and sent next to the Pageable, under the keys
        // condition and pageable.
        Condition condition = new Condition(type);
        Map<String, Object> map = new HashMap<>();
        map.put("condition", condition);
        map.put("pageable", pageable);
        // The list type parameter means the success payload arrives already decoded as a list of
        // NotificationReceiverListBean.
        EcarCallBack<BaseBean, List<NotificationReceiverListBean>> ecarCallBack =
                new EcarCallBack<BaseBean, List<NotificationReceiverListBean>>() {
                    @Override
                    protected void onSucess(List<NotificationReceiverListBean> data) {
                        callBack.successed(data);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,
                                                 String errorMsg) {
                        callBack.failed(call, t, code, errorMsg);
                        if (!isPull) {//若为加载更多，失败需将pagenumber--
                            mPageNumber--;
                        }
                    }
                };
        HttpUtils.getInstance().getCall(NetConst.OA_NOTIFICATION_GETNOTIFICATIONLS, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * Sends friendId, handleFlag and notificationId as given and passes the decoded list or the
     * failure to handleFriendCallback; nothing is stored or rolled back here.
     */
    public void handleFriends(String friendId, Long notificationId, int handleFlag,
                              final GetDatasResponseCallBack handleFriendCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendId", friendId);
        map.put("handleFlag", handleFlag);
        map.put("notificationId", notificationId);
        EcarCallBack<BaseBean, List<NotificationReceiverListBean>> ecarCallBack =
                new EcarCallBack<BaseBean, List<NotificationReceiverListBean>>() {
                    @Override
                    protected void onSucess(List<NotificationReceiverListBean> data) {
                        handleFriendCallback.successed(data);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,
                                                 String errorMsg) {
                        handleFriendCallback.failed(call, t, code, errorMsg);

                    }
                };
        HttpUtils.getInstance().getCall(NetConst.CRM_FRIEND_HANDLEFRIEND, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * The result of marking notices read goes only to readCallback, not to the inherited callBack.
     */
    public void readNotice(String noticeId, String noticeType,
                           final GetDatasResponseCallBack readCallback) {
        Map<String, Object> map = new HashMap<>();
        // The id key is left out entirely when noticeId is empty, so the request then carries only
        // the type.
        if (!VerifyUtil.isEmpty(noticeId)) {
            map.put("id", noticeId);
        }
        map.put("type", noticeType);  //若为阅读所有消已读,则类型写“”即可,不需要传消息id
        EcarCallBack<BaseBean, List<NotificationReceiverListBean>> ecarCallBack =
                new EcarCallBack<BaseBean, List<NotificationReceiverListBean>>() {
                    @Override
                    protected void onSucess(List<NotificationReceiverListBean> data) {
                        readCallback.successed(data);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,
                                                 String errorMsg) {
                        readCallback.failed(call, t, code, errorMsg);
                    }
                };
        HttpUtils.getInstance().getCall(NetConst.OA_NOTIFICATION_READ, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * Holds only the filter type; an instance is built for each list request and sent as the
     * condition entry.
     */
    class Condition {
        private String type;

        public Condition(String type) {
            this.type = type;
        }
    }
}
