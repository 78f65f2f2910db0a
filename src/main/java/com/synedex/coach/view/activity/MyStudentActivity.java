/*
 * Lists the coach's students one page at a time in an IRecyclerView wrapped in a StateLayout.
 * initData shows loading and asks the presenter for data, passing isLoadMore.
 * getMyStudentDataSucceed then either replaces the list (first load) or appends to it (load more),
 * and sets the footer status. Tapping an item opens the student info route, with that item passed
 * as "studentBean".
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synedex.coach.R;
import com.synedex.coach.bean.MyStudentBean;
import com.synedex.coach.bean.MyStudentContentBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.MyStudentPresenter;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.adapter.MyStudentAdapter;
import com.synedex.coach.view.inter.IMyStudentView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

@Route(path = Const.ACTIVITY_MY_STUDENT)
public class MyStudentActivity extends BaseActivity<MyStudentPresenter, IMyStudentView> implements IMyStudentView, OnLoadMoreListener {
    @BindView(R.id.tool_bar_my_student)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;

    /**
     * onLoadMore sets this and a reload sets it back, so a reload asks for the first page again.
     */
    private boolean isLoadMore = false;
    private MyStudentAdapter mAdapter;
    private GuaguaLoadMoreFooterView loadMoreFooterView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_student;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "CH35";
        mToolBar.finish(this);

        // The cast expects the recycler's load-more footer to be a GuaguaLoadMoreFooterView; its
        // status is what controls further paging.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyStudentAdapter(R.layout.item_my_student);
        mRecyclerView.setIAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getMyStudentData(isLoadMore);
    }

    @Override
    public void setListener() {
        super.setListener();
        mRecyclerView.setOnLoadMoreListener(this);
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Before the first page is requested again, the success view replaces the error or
                // empty view.
                stateLayout.showSuccessView();
                isLoadMore = false;
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyStudentContentBean myStudentBean = (MyStudentContentBean) adapter.getItem(position);
                ARouter.getInstance().build(Const.ACTIVITY_STUDENT_INFO)
                        .withObject("studentBean", myStudentBean).navigation();
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The full-screen error appears only when nothing is listed, so items already loaded stay
        // visible and the footer offers the next page again.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void getMyStudentDataSucceed(MyStudentBean data) {
        hideLoading();
        // A null response changes nothing. Null content shows the empty view on any request,
        // including load more with items already listed. On a first load, empty content also shows
        // the empty view.
        if (data != null) {
            List<MyStudentContentBean> content = data.getContent();
            if (content == null) {
                stateLayout.showEmptyView(0, "您还没有在训学员");
            } else {
                if (!isLoadMore) {
                    if (content.size() == 0) {
                        stateLayout.showEmptyView(0, "您还没有在训学员");
                    } else {
                        mAdapter.setNewData(content);
                    }
                } else {
                    // On load more, an empty page marks the footer THE_END, and a non-empty page
                    // is appended and hides the footer.
                    if (content.size() == 0) {
                        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                    } else {
                        mAdapter.addData(content);
                        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // A request goes out only when the footer allows loading and at least one item is listed;
        // isLoadMore stays true either way until a reload clears it.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            initData();
        }
    }
}
