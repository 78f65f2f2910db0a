/*
 * Loads the coach's evaluation data for an ICoachEvaluateView. When offline it shows the error
 * view; otherwise it installs a callback on the model and then starts the request.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.CoachEvaluateBean;
import com.synedex.coach.model.CoachEvaluateModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.ICoachEvaluateView;

import retrofit2.Call;

public class CoachEvaluatePresenter extends BasePresenter<ICoachEvaluateView> {

    private CoachEvaluateModel mEvaluateModel;

    public CoachEvaluatePresenter() {
        mEvaluateModel = new CoachEvaluateModel();
    }

    /**
     * 获取我的评价数据
     */
    public void getCoachEvaluateData(boolean isPull) {
        // This guard is the inverse of the one in other presenters. Offline with a view attached
        // shows the error view; every other case, including no view, makes the request.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
        } else {
            mEvaluateModel.setResponseCallBack(new GetDatasResponseCallBack<CoachEvaluateBean>() {
                @Override
                public void successed(CoachEvaluateBean content) {
                    if (isViewAttached())
                        mvpView.getCoachEvaluateDataSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    // On failure, the error code and message are passed on for the view to
                    // display.
                    if (isViewAttached())
                        mvpView.getCoachEvaluateDataFailed(errorCode, errorMsg);
                }
            });
            mEvaluateModel.getCoachEvaluateData(isPull);
        }

    }
}
