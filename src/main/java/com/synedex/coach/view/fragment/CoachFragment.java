/*
 * Shows a coach's schedule for one day in two tabs: a paged list of training orders and a teaching
 * plan grouped by training site. Startup loads the bookable dates, selects the server's today
 * index, and then requests both the plan and the first order page for that day. Picking a date in
 * the horizontal bar repeats those two requests. Shared fields hold the selected day, the current
 * page and whether a pull-to-refresh is running, and the order callbacks read them to decide
 * whether to clear the list, stop the spinner or step the page back.
 */
package com.synedex.coach.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.BaseOrderDetail;
import com.synedex.coach.bean.CoachDateList;
import com.synedex.coach.bean.TeachPlanBean;
import com.synedex.coach.bean.TeachPlanFinalBean;
import com.synedex.coach.bean.TeachPlanLineBean;
import com.synedex.coach.bean.TrainOrderDetailBean;
import com.synedex.coach.bean.TrainOrderListBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.SecondStateLayout;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.adapter.EducationPlanAdapter;
import com.synedex.coach.view.adapter.TrainOrderAdapter;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.HorizontalNavigationBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.sylatia.utils.widget.GuaguaRefreshHeaderView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 教练端fragment
 */
@Route(path = Const.FRAGMENT_COACH)
public class CoachFragment extends BaseFragment implements OnTabSelectListener, HorizontalNavigationBar.SelectDate,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_fra_coach)
    public GuaguaToolBar mToolBar;
    @BindView(R.id.tab_coach)
    SegmentTabLayout tabCoach;
    @BindView(R.id.horizontal_scroll_bar)
    HorizontalNavigationBar horizontalScrollBar;
    /**
     * Order list; pull-to-refresh and load-more are wired to this view only.
     */
    @BindView(R.id.second_state_layout)
    IRecyclerView recyclerTrainOrder;
    /**
     * Plan list has no refresh or load-more listener; it reloads only on a date pick, after the
     * date list loads, or from the reload button.
     */
    @BindView(R.id.state_layout)
    IRecyclerView recyclerTeachPlan;
    @BindView(R.id.state_train_order)
    SecondStateLayout stateTrainOrder;
    @BindView(R.id.state_teach_plan)
    StateLayout stateTeachPlan;

    /**
     * Rows built by integrationData; the fragment only clears and refills this list, never
     * reassigns it, then notifies the adapter it was handed to.
     */
    private List<TeachPlanFinalBean> mTeachPlanDatas;
    private List<TrainOrderDetailBean> mTrainOrderDatas;
    private TrainOrderAdapter mTrainOrderAdapter;
    private EducationPlanAdapter mEducationPlanAdapter;
    private LinearLayoutManager layoutManager, teachPlanLayoutManager;
    /**
     * Result of the date request; the reload handlers test getDates() to choose between asking for
     * the day's data again and asking for the date list again.
     */
    private CoachDateList mNowData;
    private String[] items;
    /**
     * Zero-based page index of the last order request; 0 means the callback replaces the list
     * instead of appending to it.
     */
    private int mTrainOrderNum;
    /**
     * True while a pull-to-refresh request is in flight: it skips the loading dialog and tells the
     * callbacks to stop the refresh header.
     */
    private boolean isRefresh = false;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    private GuaguaRefreshHeaderView refreshHeaderView;
    /**
     * Parallel to weeks: entry i of weeks is the weekday text for timestamp i here.
     */
    private List<Long> dates = new ArrayList<>();
    private List<String> weeks = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Selected day's timestamp, used by refresh, load-more and both EventBus reloads; it stays 0
     * until a date is loaded or picked.
     */
    private Long nowDate = 0L;
    /**
     * False only after a load-more, so showErrorView keeps orders already on screen instead of
     * covering them.
     */
    private boolean isNewData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach;
    }

    @Override
    protected void initView() {
        mobclickAgentCode = "CH2";
        mobclickAgentCode = "CH21";
        mobclickAgentCode = "CH22";
        // Tab titles; onTabSelect treats position 0 as orders and any other position as the plan.
        items = getResources().getStringArray(R.array.coach_item);
        // The casts require the order list's header and footer to be the Guagua views, or this
        // throws ClassCastException.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) recyclerTrainOrder.getLoadMoreFooterView();
        refreshHeaderView = (GuaguaRefreshHeaderView) recyclerTrainOrder.getRefreshHeaderView();
        mNowData = new CoachDateList();
        //初始化tab
        tabCoach.setTabData(items);
        tabCoach.setCurrentTab(0);
        horizontalScrollBar.setSelectDate(this);
        mTrainOrderDatas = new ArrayList<>();
        mTeachPlanDatas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        teachPlanLayoutManager = new LinearLayoutManager(getActivity());
        recyclerTrainOrder.setLayoutManager(layoutManager);
        mTrainOrderAdapter = new TrainOrderAdapter(getActivity(), mTrainOrderDatas);
        recyclerTrainOrder.setIAdapter(mTrainOrderAdapter);
        recyclerTeachPlan.setLayoutManager(teachPlanLayoutManager);
        mEducationPlanAdapter = new EducationPlanAdapter(getActivity(), mTeachPlanDatas);
        recyclerTeachPlan.setIAdapter(mEducationPlanAdapter);

    }

    @Override
    protected void initData() {
        // Only the date list is fetched here; its success callback chains the plan and order
        // requests.
        getDateList();
    }

    @Override
    public void showErrorView() {
        hideLoading();
        // The plan tab always gets the error view. The order tab gets it on a fresh load, or when
        // nothing is listed. Example: after two pages, a load-more with no network leaves
        // isNewData false and orders listed, so they stay visible.
        if (isNewData || mTrainOrderAdapter.getItemCount() == 0) {
            stateTrainOrder.showErrorView();
        }
        stateTeachPlan.showErrorView();
    }

    @Override
    public void setListener() {
        super.setListener();
        recyclerTrainOrder.setOnRefreshListener(this);
        recyclerTrainOrder.setOnLoadMoreListener(this);
        tabCoach.setOnTabSelectListener(this);
        // Reload uses the server's today index and the current page number, or refetches the dates
        // if none have loaded.
        stateTrainOrder.setOnReloadClickListener(new SecondStateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                stateTrainOrder.showSuccessView();
                if (mNowData.getDates() != null) {
                    getTrainOrderList(mNowData.getDates().get(mNowData.getTodayIndex()), mTrainOrderNum);
                } else {
                    getDateList();
                }
            }
        });
        stateTeachPlan.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                stateTeachPlan.showSuccessView();
                if (mNowData.getDates() != null) {
                    getTeachPlanList(mNowData.getDates().get(mNowData.getTodayIndex()));
                } else {
                    getDateList();
                }
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // INVISIBLE rather than GONE, so the hidden layout still takes up its space.
        if (position == 0) {
            // 训练订单
            stateTrainOrder.setVisibility(View.VISIBLE);
            stateTeachPlan.setVisibility(View.INVISIBLE);
        } else {
            // 教学安排
            stateTrainOrder.setVisibility(View.INVISIBLE);
            stateTeachPlan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Balanced with the register in onResume; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a notice posted while paused is delivered when onResume registers. It clears push
     * notifications and reloads page 0 for nowDate. Removing the event stops it from firing again
     * on the next resume.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void receiverNoticeMsg(BaseOrderDetail baseOrder) {
        if (null != baseOrder) {
            PushServiceFactory.getCloudPushService().clearNotifications();
            mTrainOrderNum = 0;
            getTrainOrderList(nowDate, mTrainOrderNum);
            EventBus.getDefault().removeStickyEvent(baseOrder);
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void receiverRefreshView(String message) {
        // Only this exact string triggers a page-0 reload; any other String event is ignored and
        // stays sticky.
        if (null != message && "CONFIRMGETON".equals(message)) {
            mTrainOrderNum = 0;
            getTrainOrderList(nowDate, mTrainOrderNum);
            EventBus.getDefault().removeStickyEvent(message);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * 获取可约时间接口
     */
    private void getDateList() {
        // With no network both tabs show the error view and no request is sent.
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, CoachDateList> ecarCallBack = new EcarCallBack<BaseBean, CoachDateList>() {

            @Override
            protected void onSucess(CoachDateList data) {
                hideLoading();
                // The screen may have closed while the request was out, taking its views.
                if (getView() == null) {
                    return;
                }
                mNowData = data;
                dates.clear();
                weeks.clear();
                // 把时间戳放进去
                for (int i = 0; i < data.getDates().size(); i++) {
                    dates.add(data.getDates().get(i));
                    weeks.add(DateUtil.getWeekOfDate(new Date(data.getDates().get(i))));
                }
                horizontalScrollBar.setDatas(dates, weeks);
                horizontalScrollBar.setPosition(data.getTodayIndex());
                horizontalScrollBar.invalidate();
                //获取对应时间戳的数据
                mTrainOrderNum = 0;
                // Set before the requests so later refreshes and load-mores ask for this same day.
                nowDate = data.getDates().get(data.getTodayIndex());
                getTeachPlanList(data.getDates().get(data.getTodayIndex()));
                getTrainOrderList(data.getDates().get(data.getTodayIndex()), mTrainOrderNum);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
                if (getView() == null) {
                    return;
                }
                showErrorView();
            }

        };
        // No parameters are put in the map for this request.
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_COACHABLEDATE, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 分页获取训练订单列表
     */
    private void getTrainOrderList(Long date, int trainOrderNum) {
        // During a refresh the header shows progress, so the dialog is skipped.
        if (!isRefresh) {
            showLoading();
        }
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            if (isRefresh) {
                recyclerTrainOrder.setRefreshing(false);
            }
            // Cleared here so the next request shows the dialog again.
            isRefresh = false;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The server pages by courseDate and pageNum, matching mTrainOrderNum.
        map.put("courseDate", date);
        map.put("pageNum", trainOrderNum);
        EcarCallBack<BaseBean, TrainOrderListBean> ecarCallBack = new EcarCallBack<BaseBean, TrainOrderListBean>() {
            @Override
            protected void onSucess(TrainOrderListBean data) {
                hideLoading();
                // The screen may have closed while the request was out, taking its views.
                if (getView() == null) {
                    return;
                }
                stateTrainOrder.showSuccessView();
                // Reads the field, not the parameter: a refresh sets it to 0, so the old rows are
                // dropped before page 0 is added.
                if (mTrainOrderNum == 0) {
                    mTrainOrderDatas.clear();
                }
                if (isRefresh) {
                    recyclerTrainOrder.setRefreshing(false);
                }
                // Load-more is disabled on the last page and the footer shows the end marker;
                // otherwise the footer is hidden until the next load-more.
                recyclerTrainOrder.setLoadMoreEnabled(!data.isLast());
                if (data.isLast()) {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                }
                isRefresh = false;
                mTrainOrderDatas.addAll(data.getContent());
                // Checked after appending, so only an empty page 0 (or empty pages from the start)
                // shows the empty view.
                if (mTrainOrderDatas == null || mTrainOrderDatas.size() == 0) {
                    stateTrainOrder.showEmptyView(R.mipmap.icon_no_train_order, getResources().getString(R.string.no_train_order));
                } else {
                    stateTrainOrder.showSuccessView();
                    mTrainOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
                if (getView() == null) {
                    return;
                }
                // A refresh failure only stops the spinner and keeps the shown rows. Anything else
                // counts as a load-more failure: the footer shows an error and the page steps
                // back. Example: page 2 fails, mTrainOrderNum becomes 1, and the next load-more
                // adds 1 to ask for page 2 again.
                if (isRefresh && refreshHeaderView.isRefreshing()) {
                    recyclerTrainOrder.setRefreshing(false);
                } else {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
                    // The failed page is asked for again by the next load-more.
                    if (trainOrderNum > 0) {
                        mTrainOrderNum = trainOrderNum - 1;
                    }
                }
                isRefresh = false;
            }

        };
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_TRAINPLAN, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 获取教学安排表
     */
    private void getTeachPlanList(Long date) {
        // Unlike the order request, this always shows the dialog, because refresh never calls it.
        showLoading();
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;

        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseDate", date);
        EcarCallBack<BaseBean, List<TeachPlanBean>> ecarCallBack = new EcarCallBack<BaseBean, List<TeachPlanBean>>() {
            @Override
            protected void onSucess(List<TeachPlanBean> data) {
                hideLoading();
                // The screen may have closed while the request was out, taking its views.
                if (getView() == null) {
                    return;
                }
                // Old rows are dropped first, because integrationData only appends.
                mTeachPlanDatas.clear();
                stateTeachPlan.showSuccessView();
                if (data == null || data.size() == 0) {
                    stateTeachPlan.showEmptyView(R.mipmap.icon_no_teach_plan, getResources().getString(R.string.no_teach_plan));
                } else {
                    integrationData(data);
                    mEducationPlanAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                // On failure the previous plan rows stay on screen and no error view is shown.
                hideLoading();
            }

        };
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_TEACHPLAN, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 把安排表展开为列表：训练场标题行(type 1)后跟各时段行(type 2)
     */
    private void integrationData(List<TeachPlanBean> mDatas) {
        for (int i = 0; i < mDatas.size(); i++) {
            TeachPlanBean teachBean = mDatas.get(i); //安排表实体类
            TeachPlanFinalBean planBean = new TeachPlanFinalBean();
            planBean.setType(1);
            planBean.setPart(teachBean.getPart());
            planBean.setTrainningSiteId(teachBean.getTrainningSiteId());
            planBean.setTrainningSiteName(teachBean.getTrainningSiteName());
            mTeachPlanDatas.add(planBean);//包含Part和训练场
            // Slot rows copy time, user count, hours, permit and class type; the site fields are
            // left on the site row only.
            for (int j = 0; j < teachBean.getCoachTeachSiteList().size(); j++) {
                TeachPlanFinalBean lineBean = new TeachPlanFinalBean();
                lineBean.setType(2);
                lineBean.setCourseTime(teachBean.getCoachTeachSiteList().get(j).getCourseTime());
                lineBean.setUserCount(teachBean.getCoachTeachSiteList().get(j).getUserCount());
                lineBean.setCostHour(teachBean.getCoachTeachSiteList().get(j).getCostHour());
                lineBean.setDrivingPermitted(teachBean.getCoachTeachSiteList().get(j).getDrivingPermitted());
                lineBean.setClassTypeName(teachBean.getCoachTeachSiteList().get(j).getClassTypeName());
                mTeachPlanDatas.add(lineBean);
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view the superclass returns; the unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; late network callbacks are stopped by their getView()
        // == null checks, since a Fragment's view is null after this.
        unbinder.unbind();
    }

    @Override
    public void getReminderdata(Long date) {
        isNewData = true;
        nowDate = date;
        getTeachPlanList(date);//安排表
        mTrainOrderNum = 0;
        getTrainOrderList(date, mTrainOrderNum);
    }

    @Override
    public void onRefresh() {
        isNewData = true;
        isRefresh = true;
        mTrainOrderNum = 0;
        getTrainOrderList(nowDate, mTrainOrderNum);

    }

    @Override
    public void onLoadMore() {
        // Set even when the guard fails. The page advances only if the footer allows it and orders
        // are already listed, which keeps an empty list from requesting page 1.
        isNewData = false;
        if (loadMoreFooterView.canLoadMore() && mTrainOrderAdapter.getItemCount() > 0) {
            isRefresh = false;
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            mTrainOrderNum += 1;
            getTrainOrderList(nowDate, mTrainOrderNum);
        }
    }

}
