/*
 * Shows a coach's evaluations: a header with the overall score taken from the intent, then a paged
 * list the presenter loads. A refresh or the reload button asks with isPull true and replaces the
 * rows, while load-more asks with isPull false and appends. The success callback reads isPull to
 * know which kind of request it is answering, and the footer status records whether another page
 * may follow.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.synedex.coach.R;
import com.synedex.coach.bean.CoachEvaluateBean;
import com.synedex.coach.bean.CoachEvaluateListBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.CoachEvaluatePresenter;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.adapter.CoachEvaluateAdapter;
import com.synedex.coach.view.inter.ICoachEvaluateView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.sylatia.utils.widget.RatingBar;

import java.util.List;

import butterknife.BindView;

/**
 * 教练评价：总评分（double extra "totalStarCount"）和学员的评价，分页加载
 */
@Route(path = Const.ACTIVITY_COACH_EVALUATE)
public class CoachEvaluateActivity extends BaseActivity<CoachEvaluatePresenter, ICoachEvaluateView>
        implements ICoachEvaluateView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tool_bar_coach_evaluate)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;

    private CoachEvaluateAdapter mAdapter;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /** True while the page asked for is the first. */
    private boolean isPull = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
        // A missing extra reads as 0, so the header shows a zero score and no stars.
        double totalStar = getIntent().getDoubleExtra("totalStarCount", 0);
        View header = View.inflate(this, R.layout.layout_coach_evaluate_header, null);
        ((TextView) header.findViewById(R.id.tv_evaluate_total)).setText(getString(R.string.evaluate_total, totalStar));
        ((RatingBar) header.findViewById(R.id.rb_total_star)).setStar((float) totalStar);
        // The list's footer is cast to the app's footer type, whose status gates onLoadMore and
        // shows the end or an error.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addHeaderView(header);
        mAdapter = new CoachEvaluateAdapter(R.layout.item_coach_evaluate);
        mRecyclerView.setIAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        // Reload from the error view acts as a pull-down refresh.
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        // presenter is expected to be non-null here, since BaseActivity.onCreate builds it from
        // the type argument before initData runs.
        presenter.getCoachEvaluateData(isPull);
    }

    @Override
    public void onRefresh() {
        isPull = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        // No request is sent while the footer refuses more or while the list holds no rows, so an
        // empty or failed first page never asks for a next one.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            isPull = false;
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            presenter.getCoachEvaluateData(isPull);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The full error view replaces the list only when nothing is loaded yet; rows already
        // shown stay visible.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    @Override
    public void getCoachEvaluateDataSucceed(CoachEvaluateBean data) {
        hideLoading();
        mRecyclerView.setRefreshing(false);
        List<CoachEvaluateListBean> content = data.getContent();
        if (isPull) {
            // An empty first page shows the empty view and returns before the footer is set.
            if (content.isEmpty()) {
                stateLayout.showEmptyView(0, getString(R.string.evaluate_empty));
                return;
            }
            stateLayout.showSuccessView();
            mAdapter.setNewData(content);
        } else {
            mAdapter.addData(content);
        }
        // isLast gives THE_END; otherwise the footer is hidden, ready for the next load-more.
        loadMoreFooterView.setStatus(data.isLast() ? GuaguaLoadMoreFooterView.Status.THE_END
                : GuaguaLoadMoreFooterView.Status.GONE);
    }

    @Override
    public void getCoachEvaluateDataFailed(int errorCode, String msg) {
        hideLoading();
        mRecyclerView.setRefreshing(false);
        // The footer shows ERROR even after a failed refresh, while earlier rows stay on screen.
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
    }
}
