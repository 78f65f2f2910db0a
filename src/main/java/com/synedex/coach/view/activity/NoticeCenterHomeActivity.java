/*
 * Hosts a notice center with three tabs, orders, system notices and chats, each with a red dot
 * shown while its unread count is above zero. Loading starts with a request to the presenter for
 * the unread counts. The first successful reply sets the dots and opens the tab chosen by the int
 * extra "type"; later replies only refresh the dots. Tab taps are ignored until counts have
 * arrived, because each tab's fragment is built with the count object. The toolbar's right button
 * marks the current tab as read, and an EventBus post and a fresh count request follow.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.bean.NoticeCountBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.NoticeType;
import com.synedex.coach.presenter.NoticeCenterHomePresenter;
import com.synedex.coach.view.fragment.ConversationListFragment;
import com.synedex.coach.view.fragment.NoticeCenterChildFragment;
import com.synedex.coach.view.inter.INoticeCenterHomeView;
import com.synedex.coach.view.widget.GuaguaToolBar;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 消息中心：订单、系统通知和聊天三个页签，各带未读红点；int extra "type" 选择打开的页签
 */
@Route(path = Const.ACTIVITY_NOTICE_CENTER_HOME, extras = Const.IS_SHOULD_LOGIN)
public class NoticeCenterHomeActivity extends BaseActivity<NoticeCenterHomePresenter, INoticeCenterHomeView>
        implements INoticeCenterHomeView {

    /** The type a push gives for chat messages. */
    private static final int TYPE_CHAT = 9;

    @BindView(R.id.choose_school_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.iv_notice_center_order_point)
    public ImageView mIvOrderRedPoint;
    @BindView(R.id.fl_notice_center_order)
    FrameLayout mOrder;
    @BindView(R.id.iv_notice_center_system_point)
    public ImageView mIvSystemRedPoint;
    @BindView(R.id.fl_notice_center_system)
    FrameLayout mSystem;
    @BindView(R.id.iv_notice_center_chat_point)
    public ImageView mIvChatRedPoint;
    @BindView(R.id.fl_notice_center_chat)
    FrameLayout mChat;
    @BindView(R.id.fl_notice_center_container)
    FrameLayout mContainer;
    @BindView(R.id.tv_notice_center_order)
    TextView mTvOrder;
    @BindView(R.id.tv_notice_center_system)
    TextView mTvSystem;
    @BindView(R.id.tv_notice_center_chat)
    TextView mTvChat;

    /** The unread counts, which the tabs' lists read when their rows are read. */
    public NoticeCountBean mNoticeCount;
    /** The tab shown: COURSE_ORDER, ANNOUNCEMENT for the system notices, or TYPE_CHAT. */
    private int currentType;
    /**
     * The fragment now shown, which is hidden when another tab is picked; null until the first tab
     * opens.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_center_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
    }

    @Override
    protected void initData() {
        // The loading dialog is closed in getUnReadNoticeCountSucceed.
        showLoading();
        presenter.getUnReadNoticeCount();
    }

    @Override
    public void setListener() {
        mToolBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chats are marked read through their own request; every other tab passes its
                // notice type with a null second argument.
                if (currentType == TYPE_CHAT) {
                    presenter.readAllChatNotice();
                } else {
                    presenter.readNoticeAll(currentType, null);
                }
            }
        });
    }

    @OnClick({R.id.fl_notice_center_order, R.id.fl_notice_center_system, R.id.fl_notice_center_chat})
    public void onViewClicked(View view) {
        // A tab's fragment needs the counts, so taps made before the first count reply do nothing.
        if (mNoticeCount == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_notice_center_order:
                showTab(NoticeType.COURSE_ORDER);
                break;
            case R.id.fl_notice_center_system:
                showTab(NoticeType.ANNOUNCEMENT);
                break;
            case R.id.fl_notice_center_chat:
                showTab(TYPE_CHAT);
                break;
        }
    }

    /**
     * Recolours the three labels, then either reuses the fragment tagged with this type or adds a
     * new one, hides the previous fragment and commits. This method only adds, shows and hides
     * fragments and never removes one, so each tab's fragment is kept across switches.
     */
    private void showTab(int type) {
        currentType = type;
        mTvOrder.setTextColor(tabColor(type == NoticeType.COURSE_ORDER));
        mTvSystem.setTextColor(tabColor(type == NoticeType.ANNOUNCEMENT));
        mTvChat.setTextColor(tabColor(type == TYPE_CHAT));

        // The tag is the type written as text, for example "9" for chats, so a later visit to the
        // tab finds the same fragment.
        String tag = String.valueOf(type);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            if (type == TYPE_CHAT) {
                fragment = new ConversationListFragment();
                Bundle arguments = new Bundle();
                // The chat list gets the counts through a Bundle under "notice_count"; the other
                // tabs get them through NoticeCenterChildFragment.getInstance.
                arguments.putSerializable("notice_count", mNoticeCount);
                fragment.setArguments(arguments);
            } else {
                fragment = NoticeCenterChildFragment.getInstance(type, mNoticeCount);
            }
            transaction.add(R.id.fl_notice_center_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Picking the tab already shown leaves it visible, because the old fragment is hidden only
        // when it differs from the new one.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // commit schedules the transaction to run later on the main thread instead of running it
        // at once.
        transaction.commit();
    }

    private int tabColor(boolean selected) {
        return ContextCompat.getColor(this, selected ? R.color.coach_main_color : R.color.text_normal);
    }

    @Override
    public void getUnReadNoticeCountSucceed(NoticeCountBean noticeCount) {
        hideLoading();
        // Only the first reply picks a tab; later replies, such as those after marking notices
        // read, leave the current tab in place.
        boolean first = mNoticeCount == null;
        mNoticeCount = noticeCount;
        // INVISIBLE rather than GONE keeps each dot's space in the layout when there is nothing
        // unread.
        mIvOrderRedPoint.setVisibility(noticeCount.getOrder() > 0 ? View.VISIBLE : View.INVISIBLE);
        mIvSystemRedPoint.setVisibility(noticeCount.getNotification() > 0 ? View.VISIBLE : View.INVISIBLE);
        mIvChatRedPoint.setVisibility(noticeCount.getFriend() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (first) {
            // A push names its tab: orders for 3, chats for 9, the system notices for the others.
            int type = getIntent().getIntExtra("type", NoticeType.COURSE_ORDER);
            // Any value other than the orders type or TYPE_CHAT, for example 5, opens the system
            // notices; without the extra, the orders tab opens.
            showTab(type == NoticeType.COURSE_ORDER || type == TYPE_CHAT ? type : NoticeType.ANNOUNCEMENT);
        }
    }

    @Override
    public void readAllChatNoticeResponse(int errorCode, String errorMsg) {
        // A non-zero code leaves the lists and dots as they were.
        if (errorCode == 0) {
            readNoticeAllSucceed();
        }
    }

    @Override
    public void readNoticeAllSucceed() {
        // The lists reload and the dots follow the counts.
        EventBus.getDefault().post(true);
        // The new counts arrive in getUnReadNoticeCountSucceed, which now only updates the dots
        // because mNoticeCount is already set.
        presenter.getUnReadNoticeCount();
    }
}
