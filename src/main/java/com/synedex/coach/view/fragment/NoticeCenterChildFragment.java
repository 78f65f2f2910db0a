/*
 * Shows one paged list of notices, either order notices or system notices, chosen by the type
 * integer in the arguments. initData turns that integer into the request type mType and the
 * matching unread count, then asks the presenter for data. isPull decides whether
 * getNoticeListDataByTypeSucceed replaces the rows or appends them. Tapping an unread row flags it
 * read at once and asks the server to do the same. The server's success lowers the count and, at
 * zero, hides the host's tab red point. Order rows then open order details, and system rows not of
 * FRIEND type show a dialog.
 */
package com.synedex.coach.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synedex.coach.R;
import com.synedex.coach.bean.NoticeCountBean;
import com.synedex.coach.bean.NotificationReceiverListBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.NoticeType;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.presenter.NoticeCenterChildPresenter;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.activity.NoticeCenterHomeActivity;
import com.synedex.coach.view.adapter.NoticeCenterAdapter;
import com.synedex.coach.view.inter.INoticeCenterChildView;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class NoticeCenterChildFragment extends BaseFragment<NoticeCenterChildPresenter, INoticeCenterChildView> implements INoticeCenterChildView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.notice_center_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    private NoticeCenterAdapter mNoticeCenterAdapter;
    /**
     * Unread counts for the order and system tabs. initData fills only the one that matches the
     * type, and the other stays 0.
     */
    private int mOrderCount;
    private int mSystemCount;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * Request type sent to the presenter, also used to pick what a tap does. initData only ever
     * sets "COURSE_ORDER" or "NOTIFICATION".
     */
    private String mType = "COURSE_ORDER";
    /**
     * True when the next result should replace the list, false when it should be appended.
     * onRefresh and refresh events set it true; onLoadMore sets it false.
     */
    private boolean isPull = true;

    /**
     * Stores the type and counts in the arguments, which initData reads back on every load.
     */
    public static NoticeCenterChildFragment getInstance(int from, NoticeCountBean noticeCount) {
        NoticeCenterChildFragment fragment = new NoticeCenterChildFragment();
        Bundle args = new Bundle();
        args.putInt(NOTICE_TYPE, from);
        args.putSerializable(NOTICE_COUNT, noticeCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_center_list;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Unlike the conversation list, refresh and load more stay enabled, and the footer is kept
        // to show page states.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        List<NotificationReceiverListBean> mNoticeData = new ArrayList<>();
        mNoticeCenterAdapter = new NoticeCenterAdapter(R.layout.item_notice_center, mNoticeData);
        mRecyclerView.setIAdapter(mNoticeCenterAdapter);
    }

    private static final String NOTICE_TYPE = "notice_type";
    private static final String NOTICE_COUNT = "notice_count";

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        NoticeCountBean mNoticeCount = (NoticeCountBean) arguments.getSerializable(NOTICE_COUNT);
        // Example: ANNOUNCEMENT and NOTIFICATION both give mType "NOTIFICATION" and the
        // notification count. Any other value keeps the previous mType and counts. Each call,
        // including a next-page load, re-reads the count from the arguments.
        int mNoticeType = arguments.getInt(NOTICE_TYPE);
        switch (mNoticeType) {
            case NoticeType.ANNOUNCEMENT:
            case NoticeType.NOTIFICATION:
                mobclickAgentCode="CH312";
                mType = "NOTIFICATION";//系统:官方消息或公告
                mSystemCount = mNoticeCount.getNotification();
                break;
            case NoticeType.COURSE_ORDER:
                mobclickAgentCode="CH311";
                mType = "COURSE_ORDER";//订单
                mOrderCount = mNoticeCount.getOrder();
                break;
        }
        showLoading();
        presenter.getNoticeListDataByType(mType, isPull);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The fragment itself handles pull refresh and load more.
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mNoticeCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NotificationReceiverListBean item = (NotificationReceiverListBean) adapter.getItem(position);
                if (item != null) {
                    readNotice(item);
                }
            }
        });
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                initData();
            }
        });
    }


    private void readNotice(NotificationReceiverListBean item) {
        int noticeKind = -1;
        // The flag is a string here. The row is marked read and redrawn before the server replies,
        // so a second tap sends no new request.
        if ("0".equals(item.getReadFlag())) {
            getReadNotice(String.valueOf(item.getId()), mType);
            item.setReadFlag("1");
            //更新UI
            mNoticeCenterAdapter.notifyDataSetChanged();
        }
        // Maps the request type to what a tap opens: 0 opens order detail, and 1 or 2 open a
        // dialog. An unknown type leaves -1, and nothing opens.
        switch (mType) {
            case "COURSE_ORDER":
                noticeKind = 0;
                break;
            case "NOTIFICATION":
                noticeKind = 1;
                break;
            case "ANNOUNCEMENT":
                noticeKind = 2;
                break;
        }

        switch (noticeKind) {
            case 0:
                skipToOrderDetail(item);
                break;
            case 1:
            case 2:
                // FRIEND rows get no dialog, only the read request above.
                if (!"FRIEND".equals(item.getType())) {
                    readMessage(item);
                }
                break;
        }
    }

    //跳转至订单详情页面
    private void skipToOrderDetail(NotificationReceiverListBean item) {
        //类型是课时
        String msgType = item.getMsgType();
        // Only msgType "COURSE" opens the practice car detail screen with this id. Other message
        // types do nothing after the id is parsed.
        Long orderId = Long.valueOf(item.getSkipId());
        switch (msgType) {
            case "COURSE":
                ARouter.getInstance().build(Const.ACTIVITY_PRACTICE_CAR_DETAIL).withLong("orderId", orderId).navigation();
                break;
        }
    }

    private void getReadNotice(String noticeId, String mType) {
        presenter.readNotice(noticeId, mType, new GetDatasResponseCallBack() {
            @Override
            public void successed(Object data) {
                //successed Object 不用
                // The host must be a NoticeCenterHomeActivity, or this cast throws.
                NoticeCenterHomeActivity activity = (NoticeCenterHomeActivity) getActivity();
                // The parameter mType shadows the field, so the field is named explicitly: the
                // fragment's type at reply time picks which count to lower. Example: an order
                // count of 1 drops to 0 on one success, which hides the order tab's red point.
                switch (NoticeCenterChildFragment.this.mType) {
                    case "COURSE_ORDER":
                        --mOrderCount;
                        if (mOrderCount <= 0) {
                            activity.mIvOrderRedPoint.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "ANNOUNCEMENT":
                    case "NOTIFICATION":
                        --mSystemCount;
                        if (mSystemCount <= 0) {
                            activity.mIvSystemRedPoint.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }

            // On failure the tab's red point and the count stay as they were, though the row is
            // already flagged read locally.
            @Override
            public void failed(Call call, Throwable t, int code, String msg) {

            }
        });
    }

    //弹窗显示消息内容
    private void readMessage(final NotificationReceiverListBean item) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(getContext());
        // Shows the row's title and content with one close button that only dismisses the dialog.
        builder.setTitleText(item.getTitle());
        builder.setContentText(item.getContent());
        builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
        builder.setTitleTextColor(R.color.main_color);
        builder.setSingleButtonText("关闭");
        builder.setSingleButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showOneBtnDialog(builder, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean refresh) {
        if (refresh) {
            // A refresh event always replaces the list rather than appending to it.
            this.isPull = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only between onResume and onPause. Register and unregister stay paired so
        // the same object is never registered twice.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getNoticeListDataByTypeSucceed(List<NotificationReceiverListBean> data) {
        hideLoading();
        // Success is shown before the checks. A null list changes no rows and leaves the spinner
        // and footer as they were.
        stateLayout.showSuccessView();
        if (data != null) {
            if (isPull) {
                mRecyclerView.setRefreshing(false);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                // An empty refresh shows the empty view without clearing the adapter's rows.
                if (data.size() == 0) {
                    stateLayout.showEmptyView(R.mipmap.bg_notice_empty, "还没有消息哦~");
                } else {
                    mNoticeCenterAdapter.setNewData(data);
                }
            } else {
                // A non-empty page is appended and the footer hidden. An empty page sets THE_END,
                // which onLoadMore checks through canLoadMore.
                if (data.size() != 0) {
                    mNoticeCenterAdapter.addData(data);
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                } else {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The error view appears only when nothing is listed, so a failed refresh or next page
        // keeps the current rows; the spinner stops and a failed next page may be asked for again.
        mRecyclerView.setRefreshing(false);
        if (mNoticeCenterAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        } else if (!isPull) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh replaces the list rather than appending to it.
        isPull = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        // isPull turns false even when no request is made. A page is asked for only if the footer
        // allows it and the list is not empty. The footer then shows LOADING until the result or
        // an error changes it.
        isPull = false;
        if (loadMoreFooterView.canLoadMore() && mNoticeCenterAdapter.getItemCount() > 0) {
            loadMoreFooterView.setVisibility(View.VISIBLE);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            initData();
        }
    }
}
