package com.synedex.coach.view.inter;

import com.synedex.coach.bean.NotificationChatBean;

import java.util.List;

/**
 * 教练端消息页面(会话列表)
 *
 */

public interface IConversationListView extends IMvpView{

    /** 获取会话列表页面数据请求成功 */
    void getConversationListDataSucceed(List<NotificationChatBean> mChatBeanList);
    /** 已阅所有通知成功 */
    void readNoticeSucceed();

}
