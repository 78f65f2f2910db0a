package com.synedex.coach.view.inter;

import com.synedex.coach.bean.NoticeCountBean;

/**
 * 通知中心页面
 *
 */

public interface INoticeCenterHomeView extends IMvpView{

    /** 获取未读的通知数量成功 */
    void getUnReadNoticeCountSucceed(NoticeCountBean mNoticeCountBean);

    /** 已阅会话列表消息所有的响应 */
    void readAllChatNoticeResponse(int errorCode, String errorMsg);

    /** 已阅所有通知成功 */
    void readNoticeAllSucceed();

}
