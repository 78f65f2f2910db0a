/*
 * Shows a coach's monthly achievement screen. It has a horizontally sized line chart of monthly
 * values, the selected month's finished and planned counts, a list for that month, and the
 * headcount and total rating. initData shows loading and asks the presenter for chart data and the
 * evaluation total. The chart callback stores the bean, builds the chart, and selects the latest
 * month, which requests that year and month's list. Tapping a chart point repeats the same month
 * update for the tapped entry. The rating total is kept in a field so tapping the rating text can
 * pass it on.
 */
package com.synedex.coach.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.AchievementBean;
import com.synedex.coach.bean.AchievementChartBean;
import com.synedex.coach.bean.BaseAchievementChartBean;
import com.synedex.coach.bean.ChartBean;
import com.synedex.coach.bean.TotalEvaluateCountBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.AchievementPresenter;
import com.synedex.coach.utils.MyYAxisValueFormatter;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.adapter.AchievementAdapter;
import com.synedex.coach.view.inter.IAchievementView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.log.L;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:成就页面
 */
@Route(path = Const.ACTIVITY_ACHIEVEMENT)
public class AchievementActivity extends BaseActivity<AchievementPresenter, IAchievementView> implements IAchievementView, OnChartValueSelectedListener {

    @BindView(R.id.tool_bar_achievement)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_achievement_person_count)
    TextView tvAchievementPersonCount;
    @BindView(R.id.tv_achievement_store)
    TextView tvAchievementStore;
    @BindView(R.id.lchart_achievement)
    LineChart mChart;
    @BindView(R.id.tv_achievement_date)
    TextView tvAchievementTitle;
    @BindView(R.id.tv_over_class_count)
    TextView tvOverClassCount;
    @BindView(R.id.tv_has_class_count)
    TextView tvHasClassCount;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    RecyclerView mRecyclerView;

    private AchievementAdapter mAdapter;
    /**
     * 折线图
     */
    private BaseAchievementChartBean baseChartBean;
    /**
     * Number of content entries. It is assigned inside initAxis and read afterwards for the
     * animation length and the chart width.
     */
    private int mLabelCount;
    /**
     * Total rating from the latest evaluation-count result. It stays 0 until that result arrives.
     */
    private double mTotalStar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "CH36";
        mToolBar.finish(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AchievementAdapter(R.layout.item_achievement_list);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requires baseChartBean to be set and its axis data to be non-empty. animateX comes after
     * initAxis because mLabelCount is only assigned there, so the animation uses the current entry
     * count.
     */
    private void initLineChart() {
        mChart.setOnChartValueSelectedListener(this);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        //图标缩放
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setExtraOffsets(0f, 10, 0f, 10f);
        setData(baseChartBean.getXyBean());
        initAxis();
        // Animation length grows linearly with the entry count; 6 entries give 6 * 208 = 1248 ms.
        mChart.animateX(mLabelCount * 208);
    }


    /**
     * 初始化坐标轴
     */
    private void initAxis() {
        List<Integer> axisData = baseChartBean.getAxisData();
        List<AchievementChartBean> datas = baseChartBean.getContent();
        mLabelCount = datas.size();
        ArrayList<String> xValues = new ArrayList<>();
        //x轴标签：1月显示为年份，其余显示月份，末尾再追加下一个月的标签
        for (int i = 0; i <= axisData.size(); i++) {
            if (i < axisData.size()) {
                if (axisData.get(i) == 1) {
                    xValues.add(datas.get(i).getYear() + "年");
                    continue;
                }
                xValues.add(axisData.get(i) + "月");
            } else {
                if (axisData.get(i - 1) == 12) {
                    xValues.add(datas.get(i - 1).getYear() + 1 + "年");
                    continue;
                }
                xValues.add(axisData.get(i - 1) + 1 + "月");
            }
        }

        mChart.getLegend().setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // vertical grid lines
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Forces exactly one label per content entry, while the label list holds one more entry
        // than the axis data.
        xAxis.setLabelCount(mLabelCount, true);
        //格式化坐标轴值
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
        xAxis.setEnabled(true);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);

        // 图表宽度：每个标签占屏幕宽度的1/12
        ViewGroup.LayoutParams lp = mChart.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer division happens before the multiply. A 1080 px screen with 6 entries gives 90 *
        // 6 = 540 px, so the chart can be wider than the screen.
        lp.width = (width / 12) * mLabelCount;
        mChart.setLayoutParams(lp);
    }

    /**
     * 设置折线图数据，每个点携带对应的AchievementChartBean
     *
     * @param xyBean
     */
    private void setData(List<ChartBean> xyBean) {

        ArrayList<Entry> yVals = new ArrayList<>();

        // Each point carries the content entry at the same index as its payload, so content must
        // be at least as long as xyBean. onValueSelected casts this payload back.
        for (int i = 0; i < xyBean.size(); i++) {
            ChartBean data = xyBean.get(i);
            yVals.add(new Entry((float) data.getX(), (float) data.getY(), baseChartBean.getContent().get(i)));
        }

        LineDataSet set1 = new LineDataSet(yVals, "Count");
        set1.setColor(ContextCompat.getColor(this, R.color.coach_main_color));
        set1.setCircleColor(ContextCompat.getColor(this, R.color.coach_main_color));
        set1.setDrawCircleHole(true);
        set1.setCircleHoleRadius(4f);
        set1.setCircleColorHole(Color.WHITE);

        set1.setLineWidth(2f);
        set1.setCircleRadius(6f);
        //点击后的高亮线的显示样式
        set1.setDrawHighlightIndicators(false);
        //这里设置为false，表示 点击图表中一个点的时候，不会出现收拾的线

        LineData data = new LineData(set1);
        data.setValueTextColor(ContextCompat.getColor(this, R.color.text_normal));
        data.setValueTextSize(10f);
        data.setValueFormatter(new MyYAxisValueFormatter());
        mChart.setData(data);
        mChart.invalidate();
    }


    @Override
    protected void initData() {
        // Loading is cleared by getChartDataSucceed or getTableListDataSucceed; the
        // evaluation-count result does not clear it.
        showLoading();
        presenter.getChartData();
        presenter.getTotalEvaluateCount();
    }

    @OnClick(R.id.tv_achievement_store)
    public void onViewClicked() {
        ARouter.getInstance().build(Const.ACTIVITY_COACH_EVALUATE)
                .withDouble("totalStarCount", mTotalStar)
                .navigation();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("Entry selected", e.toString());
        // Centres the view on the tapped point over 500 ms using the axis side of the point's data
        // set. Then it fills the header from the entry's payload and loads that month's list.
        mChart.centerViewToAnimated(e.getX(), e.getY(), mChart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(), 500);
        AchievementChartBean data = (AchievementChartBean) e.getData();
        tvOverClassCount.setText("" + data.getFinishTime());
        tvHasClassCount.setText("" + data.getPlanTime());
        tvAchievementTitle.setText(data.getYear() + "年" + data.getMonth() + "月战报");
        presenter.getTableListData(data.getYear(), data.getMonth());
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void getChartDataSucceed(BaseAchievementChartBean data) {
        hideLoading();
        L.t(TAG).i(data.toString());
        baseChartBean = data;
        // Without axis data the chart is hidden but keeps its layout space, and initLineChart is
        // skipped because the trailing label in initAxis reads the last axis value.
        if (data.getAxisData().size() > 0) {
            initLineChart();
            mChart.setVisibility(View.VISIBLE);
        } else {
            mChart.setVisibility(View.INVISIBLE);
        }

        List<AchievementChartBean> content = data.getContent();
        // The last content entry is the default month, giving the same header and list as tapping
        // that point. Empty content leaves the header untouched and requests no list.
        if (content.size() > 0) {
            AchievementChartBean bean = content.get(content.size() - 1);
            tvOverClassCount.setText("" + bean.getFinishTime());
            tvHasClassCount.setText("" + bean.getPlanTime());
            tvAchievementTitle.setText(bean.getYear() + "年" + bean.getMonth() + "月战报");
            presenter.getTableListData(bean.getYear(), bean.getMonth());
        }
    }

    @Override
    public void getTableListDataSucceed(List<AchievementBean> data) {
        hideLoading();
        // A null or empty list shows the empty message and leaves the adapter's previous rows in
        // place.
        if (data == null || data.size() == 0) {
            stateLayout.showEmptyView(0, "本月暂无课程安排");
            return;
        }
        stateLayout.showSuccessView();
        mAdapter.setNewData(data);
    }

    @Override
    public void getTotalEvaluateCountSucceed(TotalEvaluateCountBean data) {
        // A null result leaves the headcount, rating text and mTotalStar unchanged.
        if (data != null) {
            tvAchievementPersonCount.setText("在校人数" + data.getCount() + "人");
            mTotalStar = data.getStar();
            // Colours the rating number inside the full text by matching its string form, e.g. 4.5
            // in 总评分4.5分.
            SpannableString star = StringUtils.changeKeyWordColor(getResources().getColor(R.color.coach_main_color),
                    "总评分" + mTotalStar + "分",
                    mTotalStar + "");
            tvAchievementStore.setText(star);
        }
    }
}
