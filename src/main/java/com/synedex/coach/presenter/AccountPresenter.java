/*
 * Runs three account-screen requests for an IAccountView: sign-in, a notice count, and gold info,
 * which the view receives as a sign-in check. Each method first installs a callback on its model
 * and then starts the request. Each view call is guarded by an attachment check, so a result
 * arriving after the view is gone is dropped.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.bean.SignInBean;
import com.synedex.coach.model.AccountModel;
import com.synedex.coach.model.GoldInfoModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IAccountView;

import retrofit2.Call;

public class AccountPresenter extends BasePresenter<IAccountView> {
  private AccountModel accountModel = new AccountModel();
  private GoldInfoModel goldInfoModel = new GoldInfoModel();

  public void signin() {
    // The request proceeds when no view is attached or when the attached view reports a network.
    // An attached view that is offline gets no request and no callback.
    if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
      accountModel.setAccountModelDataCallBack(new AccountModel.AccountModelSignCallBack() {
        @Override
        public void onSinginSucess(SignInBean signInBean) {
          if (isViewAttached()) {
            mvpView.onSignInSucess(signInBean);
          }
        }

        @Override
        public void onSigninFaile() {
          if (isViewAttached()) {
            mvpView.onSignInFaile();
          }
        }
      });
      // This runs after the callback is set, so the model already holds it when the result comes
      // back.
      accountModel.singin();
    }
  }

  public void noticeCount() {
    if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
      accountModel.setResponseCallBack(new GetDatasResponseCallBack<Boolean>() {
        @Override
        public void successed(Boolean content) {
          if (isViewAttached()) {
            mvpView.onMsgCountSucess(content);
          }
        }

        // A failed count makes no view call; only a successful count reaches the view.
        @Override
        public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
        }
      });
      accountModel.noticeCount();
    }
  }

  public void checkIsSign() {
    if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
      goldInfoModel.setResponseCallBack(new GetDatasResponseCallBack<GoldInfoBean>() {

        @Override
        public void successed(GoldInfoBean content) {
          if (isViewAttached()) {
            mvpView.onCheckSign(content);
          }
        }

        @Override
        public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
        }
      });
      goldInfoModel.getGoldInfo();
    }

  }


}
