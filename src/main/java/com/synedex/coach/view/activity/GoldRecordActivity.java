/*
 * Shows the user's gold total and a paged list of gold records, fetching later pages as the list
 * is scrolled to its end. initData asks the presenter for the first page and the total, and
 * onLoadMore asks for further pages. Replies come back through onBindView, onGoldInfo,
 * onGoldStoreUrl or onFaile. The footer's status carries state between these calls: LOADING marks
 * a page request in flight, and that is how a failure is routed. The toolbar's right button
 * fetches a store link and opens it in another routed screen under the extra "url".
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.synedex.coach.R;
import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.bean.GoldOrderContent;
import com.synedex.coach.bean.GoldStoreBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.GoldRecordPresenter;
import com.synedex.coach.view.adapter.GoldRecordAdapter;
import com.synedex.coach.view.inter.IGoldRecordView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import retrofit2.Call;

/**
 * 金币记录
 */
@Route(path = Const.ACTIVITY_GOLD, extras = Const.IS_SHOULD_LOGIN)
public class GoldRecordActivity extends BaseActivity<GoldRecordPresenter, IGoldRecordView>
    implements IGoldRecordView<GoldOrderContent>, OnLoadMoreListener {

  @BindView(R.id.tv_gold_count) TextView tvGoldCount;
  @BindView(R.id.recycler_gold_order) IRecyclerView mRecycler;
  @BindView(R.id.tool_bar_gold_order) GuaguaToolBar mToolBar;

  /**
   * True only for the first page request and false for each later one; it is passed straight to
   * getRecordList.
   */
  private boolean isRefresh;
  private GoldRecordAdapter mAdapter;
  private GuaguaLoadMoreFooterView loadMoreFooterView;

  @Override protected int getLayoutId() {
    return R.layout.activity_gold_record;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    mToolBar.finish(this);

    loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecycler.getLoadMoreFooterView();
    mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Rows only accumulate, because each page's content is appended with addData.
    mAdapter = new GoldRecordAdapter(R.layout.item_gold_order);
    mRecycler.setIAdapter(mAdapter);
  }

  @Override public void setListener() {
    mRecycler.setOnLoadMoreListener(this);
    mToolBar.getRightBtn().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // This loading indicator is hidden by onGoldStoreUrl on success or by onFaile on failure.
        showLoading();
        presenter.getGoldStoreUrl();
      }
    });
  }

  @Override protected void initData() {
    showLoading();
    isRefresh = true;
    presenter.getRecordList(isRefresh);
    // The total's reply only sets text, so the loading shown here is hidden by the page reply or
    // by a failure.
    presenter.getTotalGold();
  }

  @Override public void onLoadMore() {
    // Asks for the next page only if the footer allows it and at least one row is shown, so an
    // empty list never pages.
    if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
      loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
      isRefresh = false;
      presenter.getRecordList(isRefresh);
    }
  }

  @Override public void onBindView(GoldOrderContent goldOrderBeen) {
    hideLoading();
    // Load-more stays on until the last page.
    mRecycler.setLoadMoreEnabled(!goldOrderBeen.isLast());

    // An empty first page with no rows hides the footer. The last page sets the footer to THE_END,
    // any other lets the next page come.
    if (goldOrderBeen.getContent().isEmpty() && mAdapter.getItemCount() == 0) {
      loadMoreFooterView.setVisibility(View.INVISIBLE);
    } else {
      loadMoreFooterView.setStatus(goldOrderBeen.isLast() ? GuaguaLoadMoreFooterView.Status.THE_END
          : GuaguaLoadMoreFooterView.Status.GONE);
    }

    // Appended after the footer check, so an empty first page is judged by the row count from
    // before it.
    mAdapter.addData(goldOrderBeen.getContent());
  }

  @Override public void onFaile(Call call, Throwable t, int code, String errorMsg) {
    hideLoading();
    // A failed next page may be asked for again; a failed store link leaves the footer as it is.
    if (loadMoreFooterView.getStatus() == GuaguaLoadMoreFooterView.Status.LOADING) {
      loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
    }
  }

  @Override public void onGoldInfo(GoldInfoBean goldInfo) {
    tvGoldCount.setText(String.valueOf(goldInfo.getGoldNum()));
  }

  @Override public void onGoldStoreUrl(GoldStoreBean bean) {
    hideLoading();
    ARouter.getInstance().build(Const.ACTIVITY_CREDIT).withString("url", bean.getLoginURL()).navigation();
  }
}
