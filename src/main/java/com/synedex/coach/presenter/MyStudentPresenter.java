/*
 * Loads the student list for an IMyStudentView. The callback is installed first, then isLoadMore
 * is passed through to the model.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.MyStudentBean;
import com.synedex.coach.model.MyStudentModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IMyStudentView;

import retrofit2.Call;

public class MyStudentPresenter extends BasePresenter<IMyStudentView> {

  private MyStudentModel myStudentModel;

  public MyStudentPresenter() {
    myStudentModel = new MyStudentModel();
  }

  /**
   * 获取我的学员数据
   *
   * @param isLoadMore
   */
  public void getMyStudentData(boolean isLoadMore) {
    // Offline with a view attached shows the error view. Otherwise the request runs, even when no
    // view is attached.
    if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
      mvpView.showErrorView();
    } else {
      myStudentModel.setResponseCallBack(new GetDatasResponseCallBack<MyStudentBean>() {
        @Override
        public void successed(MyStudentBean content) {
          if (isViewAttached())
            mvpView.getMyStudentDataSucceed(content);
        }

        @Override
        public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
          // A failed request shows the same error view as being offline.
          if (isViewAttached())
            mvpView.showErrorView();
        }
      });
      myStudentModel.getMyStudentData(isLoadMore);
    }
  }
}
