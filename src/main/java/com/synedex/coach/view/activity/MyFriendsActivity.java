/*
 * Lists the user's friends sorted and grouped under initial-letter headers. A letter side bar
 * jumps to a header, a swipe deletes a friend after a confirm dialog, and a toolbar button leads
 * to adding a friend. The presenter's reply arrives in updateFriendsMsg, which keeps the raw list.
 * From it, the same method rebuilds the flat list of header and friend rows the adapter draws and
 * the letters the side bar shows. Deleting sends a request, removes the friend locally at once and
 * then rebuilds the rows the same way.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.FriendsListBean;
import com.synedex.coach.bean.MyFriendBean;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.presenter.MyFriendsMsgPresenter;
import com.synedex.coach.utils.FriendsListComparator;
import com.synedex.coach.utils.PinYinUtils;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.adapter.FriendsListAdapter;
import com.synedex.coach.view.inter.IMyFriendsView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.widget.SlidBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的好友列表
 */
@Route(path = Const.ACTIVITY_MY_FRIENDS, extras = Const.IS_SHOULD_LOGIN)
public class MyFriendsActivity extends BaseActivity<MyFriendsMsgPresenter, IMyFriendsView> implements
        SlidBar.OnTouchingLetterChangedListener, IMyFriendsView {

    @BindView(R.id.slidbar_selcect_friends)
    SlidBar slidbarSelcectFriends;
    @BindView(R.id.recycler_my_friends)
    RecyclerView recyclerMyFriends;
    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;

    @BindView(R.id.sl_my_friend)
    StateLayout stateLayout;

    //定义Adapter
    private FriendsListAdapter mFriendsAdapter;

    /**
     * The presenter's friend list, kept as the same object and sorted in place by handleFriends;
     * it is null until the first non-empty reply.
     */
    private List<SearchFriendBean> mFriendList;
    /**
     * Header letters in the order first met, with "#" standing for every non-letter initial.
     */
    private List<String> characterList;
    /**
     * The adapter holds this very list, so it is cleared and refilled, never replaced.
     */
    private List<FriendsListBean> resultList;

    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfriends;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "CH37";
        resultList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        // The adapter is given resultList itself, so later changes to it need only
        // notifyDataSetChanged.
        mFriendsAdapter = new FriendsListAdapter(this, resultList);
        recyclerMyFriends.setLayoutManager(layoutManager);
        recyclerMyFriends.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerMyFriends.setAdapter(mFriendsAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        // 请求我的好友列表信息
        presenter.getMyFriendsMsgData();
    }

    @Override
    public void setListener() {
        super.setListener();
        guaguaToolBar.finish(this);
        guaguaToolBar.setRightImageBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobclickAgentEvent("CH371");
                ARouter.getInstance().build(Const.ACTIVITY_ADDFRIEND).navigation();
            }
        });
        slidbarSelcectFriends.setOnTouchingLetterChangedListener(this);
        // pos indexes resultList, which mixes header and friend rows.
        mFriendsAdapter.setOnDelListener(new FriendsListAdapter.onSwipeListener() {
            @Override
            public void onDel(final int pos) {
                DialogManager.getInstance().showAlertDialog(MyFriendsActivity.this, "是否删除该好友", true, new
                        DialogOnClickListener() {
                            @Override
                            public void clickLeftButton(View view) {
                                DialogManager.getInstance().dismissDialog();
                            }

                            @Override
                            public void clickRightButton(View view) {
                                DialogManager.getInstance().dismissDialog();
                                // 请求后台删除该好友
                                if (resultList.get(pos).getmFriendBean().getId() != null) {
                                    requestDeleteFriend(resultList.get(pos).getmFriendBean().getId());
                                }
                                deleteFriend(pos);
                            }
                        });
            }
        });
        // Reloading repeats the first request and shows loading again.
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // 点击重新加载，重新请求数据
                initData();
            }
        });
    }

    /**
     * Shows the error layout in addition to the base class's handling.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        stateLayout.showErrorView();
    }

    /**
     * Removes the friend at row pos from mFriendList, matched by id, then rebuilds every row from
     * the shortened list.
     */
    private void deleteFriend(int pos) {
        Long userId = 0l;
        if (resultList.get(pos).getmFriendBean() != null) {
            userId = resultList.get(pos).getmFriendBean().getId();
        }
        if (pos < 0 || pos >= resultList.size()) {
            return;
        }
        for (int i = 0; i < mFriendList.size(); i++) {
            // Long.equals compares values, and only the first match is removed.
            if (mFriendList.get(i).getId().equals(userId)) {
                mFriendList.remove(i);
                break;
            }
        }
        // handleFriends only appends, so the old rows must go first.
        resultList.clear();
        handleFriends();

        mFriendsAdapter.notifyDataSetChanged();
    }

    /**
     * 发送删除好友的请求到后台
     *
     * @param userId
     */
    private void requestDeleteFriend(Long userId) {
        // On this early return no request is sent, but the caller still removes the friend
        // locally.
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        // 上传的参数
        Map<String, Object> map = new HashMap<String, Object>();
        // The map is sent as JSON, with the friend's id under friendId.
        map.put("friendId", userId);

        // Either outcome only hides loading; the reply's data is not used.
        EcarCallBack<BaseBean, List<MyFriendBean>> ecarCallBack = new EcarCallBack<BaseBean, List<MyFriendBean>>() {

            @Override
            protected void onSucess(List<MyFriendBean> data) {
                hideLoading();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                hideLoading();
            }
        };

        // 发送请求
        HttpUtils.getInstance().getCall(NetConst.CRM_FRIEND_DELETE,
                GsonUtil.Map2Json(map), ecarCallBack);
    }

    @Override
    public void onTouchingLetterChanged(String str) {
        // The letters come from the side bar, whose index list is characterList.
        scrollToTopWithIndex(str);
    }

    /**
     * 通过A到Z的索引遍历数组,找到对应索引显示在顶端
     *
     * @param str
     * @return
     */
    public int getPositionFromIndex(String str) {
        // Returns the last row whose name equals str, or -1 if none matches; "#" finds its header
        // like any letter. Example: rows [A, Amy, B, Bob] give 2 for "B".
        int pos = -1;
        for (int i = 0; i < resultList.size(); i++) {
            FriendsListBean bean = resultList.get(i);
            if (str.equals(bean.getmName())) {
                pos = i;
            }
        }
        return pos;
    }

    /**
     * 通过索引遍历数组,找到对应的索引显示在顶端
     *
     * @param str
     */
    public void scrollToTopWithIndex(String str) {
        // With no matching header, pos is -1 and is passed to the layout manager as it is.
        int pos = getPositionFromIndex(str);
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }


    private void handleFriends() {
        // Sorting happens before grouping, so header order follows FriendsListComparator.
        Collections.sort(mFriendList,new FriendsListComparator());
        characterList = new ArrayList<>();
        for (int i = 0; i < mFriendList.size(); i++) {
            String name = mFriendList.get(i).getNickName();
            // A friend with a null or empty nickname gets no row at all.
            if (name != null && name.length() > 0) {
                // The header letter is the first character of the name's pinyin, upper-cased; a
                // pinyin string starting with "l" gives "L".
                String character = "" + PinYinUtils.getPingYin(name).charAt(0);
                character = character.toUpperCase(Locale.ENGLISH);
                if (!characterList.contains(character)) {
                    // For a one-character string, hashCode equals its char code, so this tests A
                    // to Z. For example, "3" hashes to 51, which is below "A" at 65, so it goes
                    // under "#".
                    if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {
                        characterList.add(character);
                        resultList.add(new FriendsListBean(character, null, FriendsListAdapter.ITEM_TYPE
                                .ITEM_TYPE_CHARACTER.ordinal()));
                    } else if (!characterList.contains("#")) {
                        characterList.add("#");
                        resultList.add(new FriendsListBean("#", null, FriendsListAdapter.ITEM_TYPE
                                .ITEM_TYPE_CHARACTER.ordinal()));
                    }
                }
                // Friend rows carry their bean, while header rows carry null.
                resultList.add(new FriendsListBean(name, mFriendList.get(i), FriendsListAdapter.ITEM_TYPE
                        .ITEM_TYPE_FRIENDNAME.ordinal()));
            }
        }
    }

    @Override
    public void getFriendsMsgError() {

    }

    @Override
    public void updateFriendsMsg(List<SearchFriendBean> data) {
        hideLoading();
        stateLayout.showSuccessView();
        // An empty reply shows the empty view and returns before the lists are touched.
        if (data == null || data.size()==0) {
            stateLayout.showEmptyView(0, getResources().getString(R.string.no_friend_msg));
            return;
        }
        Log.e("长度。。。", " " + data.size());
        mFriendList = data;
        resultList.clear();
        handleFriends();
        // The side bar's letters are set from the list just rebuilt.
        slidbarSelcectFriends.setIndexList(characterList);
        // One full refresh, because the whole row list was rebuilt.
        mFriendsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
