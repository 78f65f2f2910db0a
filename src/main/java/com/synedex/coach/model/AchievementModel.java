/*
 * Fetches the coach's performance data: a monthly chart series, a per-day table for a given year
 * and month, and a total evaluation count. Each public method builds a parameter map, serialises
 * it to JSON with GsonUtil and passes a callback to HttpUtils. Results and failures go to the
 * GetDatasResponseCallBack supplied with each call, not to the inherited field. Chart data is
 * first reshaped by dealWithData into axis labels, plotted points and the highest plan time before
 * it is delivered.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.AchievementBean;
import com.synedex.coach.bean.AchievementChartBean;
import com.synedex.coach.bean.BaseAchievementChartBean;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.ChartBean;
import com.synedex.coach.bean.TotalEvaluateCountBean;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 业绩 -数据管理类
 */
public class AchievementModel extends BaseModel {

    /**
     * 获取统计图表数据
     */
    public void getChartData(final GetDatasResponseCallBack<BaseAchievementChartBean> responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, List<AchievementChartBean>> ecarCallBack = new EcarCallBack<BaseBean, List<AchievementChartBean>>() {
            @Override
            protected void onSucess(List<AchievementChartBean> data) {
                dealWithData(data, responseCallBack);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_MONTHPERFORMANCE, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 处理获取到的数据
     */
    private void dealWithData(List<AchievementChartBean> data, GetDatasResponseCallBack<BaseAchievementChartBean> responseCallBack) {
        // Assumes data is non-null; an empty list yields empty axis and point lists. The labels
        // are each record's month in server order, so months 3, 4 and 5 give [3, 4, 5].
        List<Integer> xAxisData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            xAxisData.add(data.get(i).getMonth());
        }
        List<ChartBean> xyBean = new ArrayList<>();
        // A single record is plotted at x = 1, while two or more records start at x = 0. One
        // record with finishTime 12 gives the point (1, 12); three records give x = 0, 1 and 2.
        if (data.size() == 1) {
            for (int i = 1; i <= data.size(); i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.setX(i);
                chartBean.setY(data.get(i - 1).getFinishTime());
                xyBean.add(chartBean);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.setX(i);
                chartBean.setY(data.get(i).getFinishTime());
                xyBean.add(chartBean);
            }
        }
        // maxPlanTime ends as the largest planTime and starts at 0. An empty list, or only
        // non-positive plan times, leaves 0. Plan times 20, 35 and 28 give 35.
        int maxPlanTime = 0;
        for (int i = 0; i < data.size(); i++) {
            int planTime = data.get(i).getPlanTime();
            if (maxPlanTime < planTime) {
                maxPlanTime = planTime;
            }
        }
        // The raw list travels next to the derived values, so consumers can read both the original
        // records and the plotted points.
        BaseAchievementChartBean baseBean = new BaseAchievementChartBean(maxPlanTime, data, xAxisData, xyBean);
        responseCallBack.successed(baseBean);
    }

    /**
     * 获取表格数据
     */
    public void getTableListData(Integer year, Integer month, final GetDatasResponseCallBack<List<AchievementBean>> responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        map.put("month", month);
        EcarCallBack<BaseBean, List<AchievementBean>> ecarCallBack = new EcarCallBack<BaseBean, List<AchievementBean>>() {
            @Override
            protected void onSucess(List<AchievementBean> data) {
                // For a non-empty result, an empty AchievementBean is inserted at index 0 of the
                // received list, shifting the server rows down by one. A server list of 5 rows
                // therefore arrives with 6 entries, and null or empty lists pass through
                // unchanged.
                if (data != null && data.size() != 0) {
                    AchievementBean bean = new AchievementBean();
                    data.add(0, bean);
                }
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_DAYPERFORMANCE, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 获取总评价数
     */
    public void getTotalEvaluateCount(final GetDatasResponseCallBack<TotalEvaluateCountBean> responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, TotalEvaluateCountBean> ecarCallBack = new EcarCallBack<BaseBean, TotalEvaluateCountBean>() {
            @Override
            protected void onSucess(TotalEvaluateCountBean data) {
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_COUNTANDSTAR, GsonUtil.Map2Json(map), ecarCallBack);
    }

}
