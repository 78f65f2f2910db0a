/*
 * Drives the notice-center home screen: it fetches the unread notice count, marks notices of a
 * type as read, and ignores all unread chat notices. Each result is reported to the attached view.
 * The first two actions check the network through the model and show a toast when offline. They
 * then register a callback on the shared model before starting the request. The last action checks
 * the network through the view and passes its callback directly with the request.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.NoticeCountBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.model.NoticeHomeModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.model.interfaces.ResponseCallback;
import com.synedex.coach.view.inter.INoticeCenterHomeView;

import retrofit2.Call;

/**
 * 通知中心界面P类
 */

public class NoticeCenterHomePresenter extends BasePresenter<INoticeCenterHomeView>{
    private NoticeHomeModel mNoticeHomeModel=new NoticeHomeModel();

    /**
     * 得到未读通知消息数量
     */
    public void getUnReadNoticeCount(){
        // When offline, the view gets the network tip toast, its loading indicator is hidden, and
        // no request is made.
        if(!mNoticeHomeModel.isNetWorkAvailable()){
            if(isViewAttached()){
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.hideLoading();
            }
        }else{
            mNoticeHomeModel.setResponseCallBack(new GetDatasResponseCallBack <NoticeCountBean>() {
                @Override
                public void successed(NoticeCountBean data) {
                    if(isViewAttached() ) {
                        mvpView.getUnReadNoticeCountSucceed(data);
                    }
                }

                @Override
                public void failed(Call call, Throwable t,int httpCode, String msg) {
                    // On failure, only the loading indicator is hidden and no result is passed to
                    // the view.
                    if(isViewAttached() ) {
                        mvpView.hideLoading();
                    }
                }
            });
            mNoticeHomeModel.getUnReadNoticeCount();
        }
    }

    /**
     * Marks notices read for the given type and id through the model's readNotice. Success carries
     * no data, so the view only gets a plain completion call.
     */
    public void readNoticeAll(int type,Long id) {
        if(!mNoticeHomeModel.isNetWorkAvailable()){
            if(isViewAttached()){
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.hideLoading();
            }
        }else{
            mNoticeHomeModel.setResponseCallBack(new GetDatasResponseCallBack <Object>() {
                @Override
                public void successed(Object data) {
                    if(isViewAttached() ) {
                        mvpView.readNoticeAllSucceed();
                    }
                }

                @Override
                public void failed(Call call, Throwable t,int httpCode, String msg) {
                    if(isViewAttached() ) {
                        mvpView.hideLoading();
                    }
                }
            });
            mNoticeHomeModel.readNotice(type,id);
        }
    }

    /**
     * 忽略所有未读消息
     */
    public void readAllChatNotice() {
        // Here the network test comes from the view, so with no view attached the request is still
        // sent. The response code and message go to the view whatever the code is.
        if(!isViewAttached() || mvpView.isNetWorkAvailable()){
            mNoticeHomeModel.readAllChatNotice(new ResponseCallback() {
                @Override
                public void response(Object data, int code, String msg) {
                    if(isViewAttached()){
                        mvpView.readAllChatNoticeResponse(code,msg);
                    }
                }
            });
        }
    }
}
