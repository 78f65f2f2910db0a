package com.synedex.coach.view.inter;

import com.synedex.coach.bean.AchievementBean;
import com.synedex.coach.bean.BaseAchievementChartBean;
import com.synedex.coach.bean.TotalEvaluateCountBean;

import java.util.List;

/**
 * 成绩概况
 *
 */

public interface IAchievementView extends IMvpView {

    /** 获取评述总数 */
    void getTotalEvaluateCountSucceed(TotalEvaluateCountBean mTotalEvaluateCountBean);
    /** 获取成绩表格数据 */
    void getTableListDataSucceed(List<AchievementBean> mAchievementBeanList);
    /** 获取成绩图表 */
    void getChartDataSucceed(BaseAchievementChartBean mBaseAchievementChartBean);

}
