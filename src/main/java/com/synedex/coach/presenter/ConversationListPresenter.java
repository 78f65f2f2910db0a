/*
 * Fetches the notification conversation list for an IConversationListView through
 * ConversationListModel, and marks notices as read through NoticeHomeModel. Both requests install
 * a callback on their model before starting, and every callback checks attachment first. A failure
 * of either request only hides the loading indicator.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.NotificationChatBean;
import com.synedex.coach.model.ConversationListModel;
import com.synedex.coach.model.NoticeHomeModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IConversationListView;

import java.util.List;

import retrofit2.Call;

public class ConversationListPresenter extends BasePresenter<IConversationListView> {

    private ConversationListModel mConversationModel;
    private NoticeHomeModel mNoticeHomeModel;

    public ConversationListPresenter() {
        mConversationModel = new ConversationListModel();
        mNoticeHomeModel = new NoticeHomeModel();
    }

    /**
     * 获取通知列表数据
     */
    public void getConversationListData() {
        // Offline with a view attached shows the error view instead of loading. With no view
        // attached, the request still goes out.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
        } else {
            mConversationModel.setResponseCallBack(new GetDatasResponseCallBack<List<NotificationChatBean>>() {
                @Override
                public void successed(List<NotificationChatBean> content) {
                    if (isViewAttached())
                        mvpView.getConversationListDataSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached())
                        mvpView.hideLoading();
                }
            });
            mConversationModel.getConversationListData();
        }
    }

    public void readNotice(final int type, Long id) {
        // Marking a notice read uses the opposite guard: offline with a view attached does nothing
        // at all and shows no error view.
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mNoticeHomeModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
                @Override
                public void successed(Object content) {
                    if (isViewAttached())
                        mvpView.readNoticeSucceed();
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached())
                        mvpView.hideLoading();
                }
            });
            // type and id are passed on unchanged. The success callback ignores the returned
            // content.
            mNoticeHomeModel.readNotice(type, id);
        }
    }
}
