/*
 * Lets the user search for other users by keyword and send a friend request to one of the results.
 * A tap on the search button, or on the state layout's reload button, runs seachFriend. It posts
 * the keyword to the friend-search endpoint and fills resultList, a list the activity shares with
 * its adapter by reference. The adapter draws each row's button from the result's status. Tapping
 * an addable row records its position in mPosition and opens the request-message screen. When that
 * screen returns RESULT_SENT, the row at mPosition is marked as waiting for verification.
 */
package com.synedex.coach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.SearchEditText;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 活动： 添加好友
 *
 */

@Route(path = Const.ACTIVITY_ADDFRIEND)
public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.tool_car_add_friend)
    GuaguaToolBar toolCarAddFriend;
    @BindView(R.id.state_search_friend)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    RecyclerView recyclerSearchFriend;

    /**
     * This is the same list instance the adapter holds, so it is only cleared and refilled, never
     * replaced; a new list here would leave the adapter showing the old one.
     */
    private List<SearchFriendBean> resultList;
    private SearchFriendResultAdapter sfResultAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Row index of the last tapped result, set before the request-message screen opens and read in
     * onActivityResult to update that row.
     */
    private int mPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolCarAddFriend.finish(this);

        resultList = new ArrayList<>();
        sfResultAdapter = new SearchFriendResultAdapter(this, resultList);

        layoutManager = new LinearLayoutManager(this);
        recyclerSearchFriend.setLayoutManager(layoutManager);
        recyclerSearchFriend.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerSearchFriend.setAdapter(sfResultAdapter);
    }

    @Override
    protected void initData() {
        etSearch.setmClearDrawable(getResources().getDrawable(R.drawable.icon_cancle_search));
        //搜索好友监听
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank check uses the trimmed text, but the untrimmed text is what gets sent
                // as the keyword.
                if (etSearch.getText().toString().trim().length() > 0) {
                    seachFriend(etSearch.getText().toString());
                } else {
                    ToastUtil.showToast(AddFriendActivity.this, "搜索内容不能为空");
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Hides the error view before retrying so the list is visible again; the retry
                // repeats the same blank check as the search button.
                stateLayout.showSuccessView();
                if (etSearch.getText().toString().trim().length() > 0) {
                    seachFriend(etSearch.getText().toString());
                } else {
                    ToastUtil.showToast(AddFriendActivity.this, "搜索内容不能为空");
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showErrorView() {
        hideLoading();
        // The error view replaces the screen only when there are no results yet; with results
        // already listed, a failed search leaves them shown.
        if (resultList == null || resultList.size() == 0) {
            stateLayout.showErrorView();
        }
    }

    private void seachFriend(String keyWord) {
        showLoading();
        // With no network the request is not sent; the tip is shown, and the error view appears if
        // the list is empty.
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("keyWord", keyWord);

            EcarCallBack<BaseBean, List<SearchFriendBean>> ecarCallBack
                    = new EcarCallBack<BaseBean, List<SearchFriendBean>>() {
                @Override
                protected void onSucess(List<SearchFriendBean> data) {
                    hideLoading();
                    // A null or empty reply shows the empty view and leaves the previous entries
                    // in resultList untouched.
                    if (data != null && data.size() != 0) {
                        stateLayout.showSuccessView();
                        resultList.clear();
                        resultList.addAll(data);
                        sfResultAdapter.notifyDataSetChanged();
                    } else {
                        stateLayout.showEmptyView(0, "没有搜索到相关数据");
                    }
                }

                @Override
                protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                    hideLoading();
                }
            };

            HttpUtils.getInstance().getCall(NetConst.CRM_FRIEND_SEARCHFRIEND, GsonUtil.Map2Json(params), ecarCallBack);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is compared. For example, tapping row 2 and sending a request sets
        // status 1 on resultList[2], which then rebinds as 等待验证 with taps turned off.
        if (resultCode == AddFriendMsgActivity.RESULT_SENT) {
            resultList.get(mPosition).setStatus(1);
            sfResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索信息适配器
     */
    private class SearchFriendResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        private List<SearchFriendBean> resultList;

        public SearchFriendResultAdapter(Context context, List<SearchFriendBean> resultList) {
            mLayoutInflater = LayoutInflater.from(context);
            this.resultList = resultList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchFriendHolder(mLayoutInflater.inflate(R.layout.item_friend_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Rows are bound only for SearchFriendHolder views and a non-empty list; otherwise the
            // recycled row keeps its old contents.
            if (!(holder instanceof SearchFriendHolder) || resultList == null || resultList.size() <= 0) {
                return;
            }

            //昵称
            ((SearchFriendHolder) holder).tvFriendname.setText(resultList.get(position).getNickName());
            //头像
            GlideImgManager.getInstance().loadHeadImageView(EcarCoachApplication.mContext, resultList.get(position).getLogo(),((SearchFriendHolder) holder).ivAvatar, resultList.get(position).getSex());
            //item监听
            ((SearchFriendHolder) holder).llAddFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 添加好友
                    mPosition = position;
                    // The tapped result's id is passed as userId, and 10012 is the request code
                    // under which the message screen's result comes back to onActivityResult.
                    Long userID = resultList.get(position).getId();
                    ARouter.getInstance()
                            .build(Const.ACTIVITY_ADDFRIEND_MSG)
                            .withLong("userId", userID)
                            .navigation(AddFriendActivity.this, 10012);
                }
            });

            // setOnClickListener above makes the row clickable, so this switch must run after it
            // for setClickable(false) to turn taps off. Statuses -1 (self), 1 and 2 disable the
            // row and hide the add icon, while 0 and 3 enable it and show the icon. Any other
            // value leaves state null and keeps the recycled row's clickable and icon settings.
            String state = null;
            switch (resultList.get(position).getStatus()) {
                case -1:
                    state = "自己";
                    ((SearchFriendHolder) holder).llAddFriends.setClickable(false);
                    ((SearchFriendHolder) holder).iconAddFriend.setVisibility(View.GONE);
                    break;
                case 0:
                    state = "加好友";
                    ((SearchFriendHolder) holder).llAddFriends.setClickable(true);
                    ((SearchFriendHolder) holder).iconAddFriend.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    state = "等待验证";
                    ((SearchFriendHolder) holder).llAddFriends.setClickable(false);
                    ((SearchFriendHolder) holder).iconAddFriend.setVisibility(View.GONE);
                    break;
                case 2:
                    state = "已是好友";
                    ((SearchFriendHolder) holder).llAddFriends.setClickable(false);
                    ((SearchFriendHolder) holder).iconAddFriend.setVisibility(View.GONE);
                    break;
                case 3:
                    state = "已拒绝";
                    ((SearchFriendHolder) holder).llAddFriends.setClickable(true);
                    ((SearchFriendHolder) holder).iconAddFriend.setVisibility(View.VISIBLE);
                    break;
            }
            //添加按钮状态
            ((SearchFriendHolder) holder).btAddFriend.setText(state);
        }

        @Override
        public int getItemCount() {
            return resultList == null ? 0 : resultList.size();
        }
    }

    /**
     * Holds one result row's views; ButterKnife fills the annotated fields from the item layout
     * when the holder is built.
     */
    static class SearchFriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_friendname)
        TextView tvFriendname;
        @BindView(R.id.icon_add_friend)
        ImageView iconAddFriend;
        @BindView(R.id.bt_add_friend)
        Button btAddFriend;
        @BindView(R.id.ll_addFriends)
        LinearLayout llAddFriends;

        public SearchFriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
