/*
 * Loads three data sets for an achievement screen: chart data, a monthly table list and an
 * evaluation total, reported to an IAchievementView. Unlike presenters that install a callback on
 * the model first, each request here hands its callback straight to the model method. Each success
 * is forwarded only while the view is attached. Failures make no view call.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.AchievementBean;
import com.synedex.coach.bean.BaseAchievementChartBean;
import com.synedex.coach.bean.TotalEvaluateCountBean;
import com.synedex.coach.model.AchievementModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IAchievementView;

import java.util.List;

import retrofit2.Call;

public class AchievementPresenter extends BasePresenter<IAchievementView> {
    private AchievementModel mAchievementModel;

    public AchievementPresenter() {
        mAchievementModel = new AchievementModel();
    }

    /**
     * 获取柱状图数据
     */
    public void getChartData() {
        // The request runs when no view is attached or the view is online. An attached offline
        // view gets nothing, not even an error.
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mAchievementModel.getChartData(new GetDatasResponseCallBack<BaseAchievementChartBean>() {
                @Override
                public void successed(BaseAchievementChartBean content)
                {
                    // This check covers a view that was detached while the request was in flight.
                    if (isViewAttached())
                        mvpView.getChartDataSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 获取列表数据
     *
     * @param year
     * @param month
     */
    public void getTableListData(Integer year, Integer month) {
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            // year and month go to the model unchanged as boxed Integers.
            mAchievementModel.getTableListData(year, month, new GetDatasResponseCallBack<List<AchievementBean>>() {
                @Override
                public void successed(List<AchievementBean> content) {
                    if (isViewAttached())
                        mvpView.getTableListDataSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 获取评价统计数据
     */
    public void getTotalEvaluateCount() {
        // Uses the same guard as the other two requests: an attached offline view is left without
        // any result.
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mAchievementModel.getTotalEvaluateCount(new GetDatasResponseCallBack<TotalEvaluateCountBean>() {
                @Override
                public void successed(TotalEvaluateCountBean content) {
                    if (isViewAttached())
                        mvpView.getTotalEvaluateCountSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {

                }
            });
        }
    }
}
