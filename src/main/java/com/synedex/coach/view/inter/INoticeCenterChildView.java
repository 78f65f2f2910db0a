package com.synedex.coach.view.inter;

import com.synedex.coach.bean.NotificationReceiverListBean;

import java.util.List;

/**
 * 通知中心二级页面
 *
 */

public interface INoticeCenterChildView extends IMvpView {

    /** 获取消息列表成功 */
    void getNoticeListDataByTypeSucceed(List<NotificationReceiverListBean> mReceiverListBeanList);
}
