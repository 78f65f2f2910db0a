/*
 * Drives a gold record screen: a paged order list, the total gold balance and the gold store URL,
 * each fetched through its own model and reported to an IGoldRecordView. All three requests share
 * onFaile on the view, which receives the raw Call and Throwable along with the error code and
 * message. Callbacks are installed on the model before each request starts and fire only while the
 * view is attached.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.bean.GoldOrderContent;
import com.synedex.coach.bean.GoldStoreBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.model.GoldInfoModel;
import com.synedex.coach.model.GoldRecordModel;
import com.synedex.coach.model.GoldStoreModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IGoldRecordView;

import retrofit2.Call;

public class GoldRecordPresenter extends BasePresenter<IGoldRecordView> {

  private GoldRecordModel mModel;
  private GoldInfoModel mGoldInfoModel;
  /**
   * This model is created on first use in getGoldStoreUrl rather than in the constructor, so it
   * stays null until that method runs.
   */
  private GoldStoreModel mGoldStoreModel;

  public GoldRecordPresenter() {
    mModel = new GoldRecordModel();
    mGoldInfoModel = new GoldInfoModel();
  }

  public void getRecordList(boolean isRefresh) {
    // Network state is read from the model here, not from the view. Offline with a view attached
    // shows a toast and hides loading; with no view attached, the request is sent.
    if (isViewAttached() && !mModel.isNetWorkAvailable()) {
      mvpView.showToast(Const.NET_WORK_TIPS);
      mvpView.hideLoading();
    } else {
      mModel.setResponseCallBack(new GetDatasResponseCallBack<GoldOrderContent>() {
        @Override
        public void successed(GoldOrderContent content) {
          if (isViewAttached()) {
            mvpView.onBindView(content);
          }
        }

        @Override
        public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
          if (isViewAttached()) {
            mvpView.onFaile(call, t, errorCode, errorMsg);
          }
        }
      });
      mModel.getGoldOrderList(isRefresh);
    }
  }


  public void getTotalGold() {
    // This uses the view's network check, so an attached offline view gets no request and no
    // message.
    if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
      mGoldInfoModel.setResponseCallBack(new GetDatasResponseCallBack<GoldInfoBean>() {

        @Override
        public void successed(GoldInfoBean content) {
          if (isViewAttached()) {
            mvpView.onGoldInfo(content);
          }
        }

        @Override
        public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
          if (isViewAttached()) {
            mvpView.onFaile(call, t, errorCode, errorMsg);
          }
        }
      });
      mGoldInfoModel.getGoldInfo();
    }
  }

  /**
   * 获取金币商城URL
   */
  public void getGoldStoreUrl() {
      // Creating the model only when it is null means repeat calls reuse one instance.
      if (mGoldStoreModel == null) {
          mGoldStoreModel = new GoldStoreModel();
      }
      if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
          mGoldStoreModel.setResponseCallBack(new GetDatasResponseCallBack<GoldStoreBean>() {

              @Override
              public void successed(GoldStoreBean content) {
                  if (isViewAttached()) {
                      mvpView.onGoldStoreUrl(content);
                  }
              }

              @Override
              public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                  if (isViewAttached()) {
                      mvpView.onFaile(call, t, errorCode, errorMsg);
                  }
              }
          });
          mGoldStoreModel.getGoldStoreUrl();
      }
  }
}
