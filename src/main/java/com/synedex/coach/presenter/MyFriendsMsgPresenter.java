/*
 * Loads the friends message list for an IMyFriendsView through MyFriendsMsgModel. It installs a
 * callback before the request, then forwards the list, or a hide-loading call on failure, only
 * while the view is attached.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.model.MyFriendsMsgModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IMyFriendsView;

import java.util.List;

import retrofit2.Call;

public class MyFriendsMsgPresenter extends BasePresenter<IMyFriendsView> {

  private MyFriendsMsgModel mFriendsModel;

  public MyFriendsMsgPresenter() {
    mFriendsModel = new MyFriendsMsgModel();
  }

  public void getMyFriendsMsgData() {
    // Unlike most presenters here, being offline skips the request even when no view is attached.
    // The toast and hide-loading run only when a view is attached.
    if (!mFriendsModel.isNetWorkAvailable()) {
      if (isViewAttached()){
        mvpView.showToast(Const.NET_WORK_TIPS);
        mvpView.hideLoading();
      }
    } else {
      mFriendsModel.setResponseCallBack(new GetDatasResponseCallBack<List<SearchFriendBean>>() {
        @Override
        public void successed(List<SearchFriendBean> content) {
          if (isViewAttached())
            mvpView.updateFriendsMsg(content);
        }

        @Override
        public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
          if (isViewAttached())
            mvpView.hideLoading();
        }
      });
      mFriendsModel.getMyFriendsMsgData();
    }
  }
}
