/*
 * Loads a notice list of one type through the shared model and hands it to the attached view. It
 * also passes friend-request handling and single-notice reads straight to the model. The list
 * request registers its callback on the model before it starts the call. The other two actions
 * give the caller's callback to the model unchanged.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.NotificationReceiverListBean;
import com.synedex.coach.model.NoticeCenterChildModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.INoticeCenterChildView;

import java.util.List;

import retrofit2.Call;

public class NoticeCenterChildPresenter extends BasePresenter<INoticeCenterChildView>{
	private NoticeCenterChildModel mNoticeChildModel=new NoticeCenterChildModel();
	 /**
     * 得到消息列表数据
     */
    public void getNoticeListDataByType(String type,boolean isPull) {
    	// The error view is shown only when a view is attached and reports no network. With no
    	// view attached, the request still goes ahead.
    	if(isViewAttached() && !mvpView.isNetWorkAvailable()){
    		mvpView.showErrorView();
    	}else{
    		// The callback is set on the model before the request starts, so the model already
    		// holds it when the response comes back.
    		mNoticeChildModel.setResponseCallBack(new GetDatasResponseCallBack<List<NotificationReceiverListBean>>() {
				@Override
				public void successed(List<NotificationReceiverListBean> data) {
					if(isViewAttached()){
                        mvpView.getNoticeListDataByTypeSucceed(data);
					}
				}

				@Override
				public void failed(Call call, Throwable t,int httpCode, String msg) {
					// On failure, any loading indicator is hidden and the error view replaces the
					// list.
					if(isViewAttached()) {
						mvpView.hideLoading();
						mvpView.showErrorView();
					}
				}
			});
    		mNoticeChildModel.getNoticeListDataByType(type,isPull);
    	}
    }

    /**
     * 对消息项 同意、拒绝、忽略 操作
     * @param friendId		好友ID
     * @param messageId		消息ID
     * @param handleFlag		操作码
     * @param handleFriendCallback	回调接口
     */
    public void handleFriends(String friendId,Long messageId,int handleFlag, GetDatasResponseCallBack handleFriendCallback){
	    // The request runs when no view is attached or when the attached view reports a network.
	    // Otherwise nothing happens and the given callback is never called.
	    if(!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mNoticeChildModel.handleFriends(friendId,messageId,handleFlag,handleFriendCallback);
        }
    }

    /**
     * 阅读一条未读消息
     * @param messageId
     * @param noticeType
     * @param readCallback
     */
    public void readNotice(String messageId,String noticeType, GetDatasResponseCallBack readCallback){
        if(!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mNoticeChildModel.readNotice(messageId,noticeType,readCallback);
        }
    }
}
