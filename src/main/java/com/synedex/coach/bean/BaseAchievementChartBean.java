/*
 * Holds one chart's data: a maximum plan time, a list of achievement items, integer axis values
 * and xy points, each read and replaced through getters and setters.
 */
package com.synedex.coach.bean;

import java.util.List;

public class BaseAchievementChartBean {
    /**
     * Boxed, so it may be null; toString then prints "null --- n".
     */
    private Integer maxPlanTime;
    private List<AchievementChartBean> content;
    /**
     * Kept apart from xyBean; nothing here checks that the two lists line up in size.
     */
    private List<Integer> axisData;
    private List<ChartBean> xyBean;


    public BaseAchievementChartBean() {
    }

    /**
     * Stores the given list references directly, so later edits to those lists show through this
     * bean.
     */
    public BaseAchievementChartBean(Integer maxPlanTime, List<AchievementChartBean> content, List<Integer> axisData, List<ChartBean> xyBean) {
        this.maxPlanTime = maxPlanTime;
        this.content = content;
        this.axisData = axisData;
        this.xyBean = xyBean;
    }

    public List<Integer> getAxisData() {
        return axisData;
    }

    public void setAxisData(List<Integer> axisData) {
        this.axisData = axisData;
    }

    public List<ChartBean> getXyBean() {
        return xyBean;
    }

    public void setXyBean(List<ChartBean> xyBean) {
        this.xyBean = xyBean;
    }

    public Integer getMaxPlanTime() {
        return maxPlanTime;
    }

    public void setMaxPlanTime(Integer maxPlanTime) {
        this.maxPlanTime = maxPlanTime;
    }

    public List<AchievementChartBean> getContent() {
        return content;
    }

    public void setContent(List<AchievementChartBean> content) {
        this.content = content;
    }

    /**
     * For example, maxPlanTime 40 with 3 items gives "40 --- 3"; without content it counts 0.
     */
    @Override
    public String toString() {
        return maxPlanTime + " --- " + (content == null ? 0 : content.size());
    }
}
