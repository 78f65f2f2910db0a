/*
 * Shows chat conversations as one list that is not paged, and opens a chat screen when a row is
 * tapped. initData reads the unread friend count from the arguments and asks the presenter for the
 * list. The presenter answers through getConversationListDataSucceed or showErrorView. Tapping an
 * unread row also asks the presenter to mark it read. readNoticeSucceed then hides that row's red
 * point and, once the count runs out, the host activity's chat red point. A true Boolean posted on
 * EventBus while the fragment is resumed reloads the list.
 */
package com.synedex.coach.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synedex.coach.R;
import com.synedex.coach.bean.NoticeCountBean;
import com.synedex.coach.bean.NotificationChatBean;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.NoticeType;
import com.synedex.coach.presenter.ConversationListPresenter;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.activity.NoticeCenterHomeActivity;
import com.synedex.coach.view.adapter.ConversationAdapter;
import com.synedex.coach.view.inter.IConversationListView;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends BaseFragment<ConversationListPresenter,IConversationListView> implements IConversationListView{
    @BindView(R.id.notice_center_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    private ConversationAdapter mAdapter;
    /**
     * Red point view of the most recently tapped row. readNoticeSucceed hides it, so a click must
     * set it before a read reply arrives.
     */
    private ImageView mIvSmallRedPoint;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * Unread friend count, set from the arguments on each load and lowered by one per successful
     * read. At zero or below, the host's chat red point is hidden.
     */
    private int mNoticeCount;
    /**
     * Row from the most recent tap; readNoticeSucceed marks this row read.
     */
    private NotificationChatBean item;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_center_list;
    }

    @Override
    protected void initView() {
        mobclickAgentCode="CH313";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        // Refresh and load more are both off and the footer is hidden, so each load fills the list
        // once and it is never paged.
        loadMoreFooterView.setVisibility(View.GONE);
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        List<NotificationChatBean> mData = new ArrayList<>();
        // The adapter starts empty; getConversationListDataSucceed replaces its rows through
        // setNewData.
        mAdapter = new ConversationAdapter(R.layout.item_notice_center_chat, mData);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setIAdapter(mAdapter);
    }
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // The arguments must hold a NoticeCountBean under "notice_count". Every load, including
        // reloads and refresh events, resets the count from it.
        NoticeCountBean noticeCountBean = (NoticeCountBean) arguments.getSerializable("notice_count");
        mNoticeCount = noticeCountBean.getFriend();
        showLoading();
        presenter.getConversationListData();
    }

    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIvSmallRedPoint = view.findViewById(R.id.iv_notice_center_chat_item_red_point);
                item = (NotificationChatBean) adapter.getItem(position);
                if (item!=null){
                    // Only unread rows (flag 0) send a read request. The chat screen opens in
                    // either case.
                    if (item.getReadFlag() == 0){
                    //红点
                    readNotice(NoticeType.FRIEND,item.getId());
                    }
                }
                SearchFriendBean searchFriendBean = new SearchFriendBean();
                searchFriendBean.setSex(item.getSex());
                searchFriendBean.setId(item.getId());
                searchFriendBean.setLogo(item.getLogo());
                searchFriendBean.setNickName(item.getNickName());
                // Opens the chat route with the row's sex, id, logo and nick name copied into a
                // SearchFriendBean.
                ARouter.getInstance().build(Const.ACTIVITY_CHAT).withObject(Const.AKEY_MYFRIEND_INNER_BEAN, searchFriendBean).navigation();
            }
        });
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                initData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean refresh) {
        // Any Boolean posted on the bus reaches this method and every other registered Boolean
        // subscriber; only true reloads.
        if (refresh) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is paired with removal in onPause, so refresh events posted
        // while paused are not received. EventBus rejects a second registration of the same
        // object, and this pairing avoids one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The error view's reload button, set in setListener, runs initData again.
        stateLayout.showErrorView();
    }

    private void readNotice (int type,Long id){
        presenter.readNotice(type,id);
    }

    @Override
    public void getConversationListDataSucceed(List<NotificationChatBean> data) {
        hideLoading();
        // Null and empty results both show the empty view, and the adapter keeps whatever rows it
        // had.
        if (data !=null && data.size()!=0){
            stateLayout.showSuccessView();
            mAdapter.setNewData(data);
        }else {
            stateLayout.showEmptyView(R.mipmap.bg_notice_empty,"还没有消息哦~");
        }
    }

    @Override
    public void readNoticeSucceed() {
        mIvSmallRedPoint.setVisibility(View.INVISIBLE);
        if (item!=null){
            item.setReadFlag(1);
        }
        // Example: a count of 2 reaches 0 after two successful reads, and only then is the chat
        // tab's red point hidden. Under any other host, the instanceof check skips this.
        --mNoticeCount;
        if (mNoticeCount<=0 && getActivity()  instanceof NoticeCenterHomeActivity){
            NoticeCenterHomeActivity mActivity = (NoticeCenterHomeActivity) getActivity();
            mActivity.mIvChatRedPoint.setVisibility(View.INVISIBLE);
        }
    }
}
