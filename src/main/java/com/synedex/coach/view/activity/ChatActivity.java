/*
 * Runs a one-to-one chat screen: it picks the chat partner from Intent data, loads message history
 * into mDatas page by page, sends typed text, and switches the input area between the soft
 * keyboard and an emoji board. History requests and sends both go through HttpUtils with a JSON
 * body, and their callbacks update mDatas and the list adapter. The shared refresh flag decides
 * whether fetched messages are prepended (pull-down) or appended (first load and new-message
 * broadcasts). A local broadcast receiver pulls in new messages while the app is in front, and
 * keyboard requests are queued through mHandler, which retries a failed show.
 */
package com.synedex.coach.view.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.ChatMsgBean;
import com.synedex.coach.bean.CoachEntity;
import com.synedex.coach.bean.ConditionBean;
import com.synedex.coach.bean.MyCoachBean;
import com.synedex.coach.bean.OrderEntity;
import com.synedex.coach.bean.Pageable;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.global.MyMessageReceiver;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.adapter.ChattingAdapter;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.XListView;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.emoji.EmojiBean;
import com.sylatia.utils.emoji.EmojiBorad;
import com.sylatia.utils.emoji.ResFinder;
import com.sylatia.utils.log.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @desc: 聊天界面
 */
@Route(path = Const.ACTIVITY_CHAT)
public class ChatActivity extends BaseActivity implements View.OnClickListener {
    // 虚拟按键Tool
    private BaseInputConnection mInputConnection = null;
    /**
     * Used by mHandler to show and hide the soft keyboard; set in onCreate.
     */
    private InputMethodManager mInputMan;
    private String name = "";
    private ChattingAdapter mChattingAdapter;
    /**
     * Backs the adapter, with index 0 at the top of the list; pull-down pages are inserted at the
     * front, while first-load, new-message and sent messages go at the end.
     */
    private List<ChatMsgBean> mDatas;
    /**
     * Id of the chat partner; stays null when none of the three sources in initData supplies one.
     */
    private Long receiverId;
    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;
    @BindView(R.id.chat_listview)
    XListView chatListview;
    @BindView(R.id.chat_et_input)
    EditText chatEtInput;
    @BindView(R.id.btn_select_emoji)
    ImageView btnSelectEmoji;
    @BindView(R.id.chat_bt_send)
    Button chatBtSend;
    @BindView(R.id.emojiview)
    EmojiBorad emojiview;
    @BindView(R.id.select_layout)
    FrameLayout selectLayout;
    // 分页条件
    private int mPageNumber = 0;  // 页码 从 0 开始
    /**
     * Page size for every history request; new-message fetches send no page, so they do not use
     * it.
     */
    private int mPageSize = 10;//每页条数
    /**
     * Time spent on show retries so far, grown by Const.IDLE per retry and compared with
     * Const.LIMIT_TIME in mHandler.
     */
    private int totalTime = 0;
    // 显示软键盘是否结束
    private boolean isFinish = false;

    /**
     * Set from the JSON extra of the same name by ARouter.inject; when present it takes priority
     * over the other partner sources in initData.
     */
    @Autowired
    SearchFriendBean myfriendinnerbean;
    @Autowired
    MyCoachBean mCoachBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills both @Autowired fields from the Intent; myfriendinnerbean stays null until this
        // has run.
        ARouter.getInstance().inject(this);
        guaguaToolBar.finish(this);
        // Enables the pull-down header whose onRefresh, set in setListener, loads the next page of
        // history.
        chatListview.setPullRefreshEnable(true);
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        mChattingAdapter = new ChattingAdapter(this, mDatas);
        chatListview.setAdapter(mChattingAdapter);
        //从奖座我的教练里 获取数据
        OrderEntity orderEntity = (OrderEntity) getIntent().getExtras().getSerializable(PracticeCarDetailActivity.RECEIVER_ID);
        //从线上教练里 获取数据
        CoachEntity coachEntity = (CoachEntity) getIntent().getExtras().getSerializable(Const.COACH_INFO_ENTITY);
        // Partner sources are tried in order: injected friend bean, then an OrderEntity extra,
        // then a CoachEntity extra. Example: with no friend bean but an OrderEntity whose coach id
        // is 12, receiverId becomes 12L and the title shows that order's coach name.
        if (myfriendinnerbean != null) {
            name = myfriendinnerbean.getNickName();
            receiverId = myfriendinnerbean.getId();
            if (VerifyUtil.isEmpty(name)) {
                name = myfriendinnerbean.getNickName();
            }
        } else if (orderEntity != null) {
            name = orderEntity.getCoachName();
            receiverId = Long.valueOf(orderEntity.getCoachId());
        } else if (coachEntity != null) {
            receiverId = Long.valueOf(coachEntity.getCoachId());
            name = coachEntity.getCoachName();
        }
        guaguaToolBar.setTitle(name);
        // First load asks for page 0 of 10 messages, which are appended because refresh is still
        // false.
        getChatDatas(receiverId, mPageSize, mPageNumber, 0, false);

    }

    @Override
    public void setListener() {
        chatBtSend.setOnClickListener(this);
        btnSelectEmoji.setOnClickListener(this);
        chatListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Set before the request so onSucess inserts the page at the front instead of
                // appending it. Example: after the first load of page 0, the first pull asks for
                // page 1.
                refresh = true;
                mPageNumber++;
                getChatDatas(receiverId, mPageSize, mPageNumber, 0, false);
            }

            @Override
            public void onLoadMore() {
            }
        });

        emojiview.setOnEmojiItemClickListener(new EmojiBorad.OnEmojiItemClickListener() {
            @Override
            public void onItemClick(EmojiBean emojiBean) {
                /**
                 * 删除的时候，这里只是做了输入框的表情删除。还应该判断的就是，当删除一个表情的时候，删除的应该不仅仅是一个字符，而是当前的
                 * 这个表情对应的一段字符串。比如，[大兵]就是一个表情，当删除它的时候，应该删除掉[大兵]这段字符串
                 */
                if ("delete".equals(emojiBean.getEmoji())) {
                    // Sends a key-down DEL through the connection built on chatEtInput in
                    // onCreate, so it acts like a Backspace press at the cursor.
                    mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                } else {
                    // The length counted against the limit is 1, or 2 for emoji marked isDouble,
                    // not the length of the inserted string.
                    int emojiLen = 1;
                    if (emojiBean.isDouble) {
                        emojiLen = 2;
                    }
                    // 限制输入字符长度
                    if (isCharsOverflow(emojiLen)) {
                        ToastUtil.showToast(ChatActivity.this, "抱歉,已超过字符上限");
                        return;
                    }
                    int start = chatEtInput.getSelectionStart();
                    int end = chatEtInput.getSelectionEnd();
                    // A negative selection start means the field has no cursor, so the emoji goes
                    // at the end.
                    if (start < 0) {
                        chatEtInput.append(emojiBean.getEmoji());
                    } else {
                        // min and max put the range in order because a selection's end can come
                        // before its start; with no selection both are equal and the emoji is
                        // inserted at the cursor.
                        chatEtInput.getText().replace(Math.min(start, end),
                                Math.max(start, end), emojiBean.getEmoji(),
                                0,
                                emojiBean.getEmoji().length());
                    }
                }

            }
        });
        chatEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping or long-pressing the input closes the emoji board before the keyboard
                // takes over.
                hideEmojiBoard();
            }
        });
        chatEtInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                hideEmojiBoard();
                // Returns false so the EditText's own long-press handling still runs.
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // chatEtInput is used just below, so it has to be bound by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        // 生成BaseInputConnection
        mInputConnection = new BaseInputConnection(chatEtInput, true);
        // 获取 InputMethodManager
        mInputMan = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //注册通知广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.INTENT_ACTION_CHAT);
        // Registered here and unregistered in onDestroy. Only local broadcasts with the action
        // "ecar.com.app.CHAT" reach chatReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(chatReceiver, intentFilter);

    }

    /**
     * 隐藏Emoji表情选择界面
     *
     * @return
     */
    private boolean hideEmojiBoard() {
        // Returns true only when the board was open; the emoji button's selected state is what
        // marks it as open.
        boolean isShow = false;
        if (btnSelectEmoji.isSelected()) {
            emojiview.setVisibility(View.GONE);
            btnSelectEmoji.setSelected(false);
            isShow = true;
        }
        return isShow;
    }

    /**
     * 是否溢出字符
     *
     * @param inputTextLen
     * @return
     */
    private boolean isCharsOverflow(int inputTextLen) {
        int curLength = chatEtInput.getText().length();
        // Rejects any insert that would bring the text to 300 characters or more, so text added
        // through the emoji board stops at 299.
        return curLength + inputTextLen >= 300;
    }

    /**
     * Read when a history response arrives, not when the request was sent: true prepends the
     * results, false appends them and scrolls to the end. onRefresh sets it and the chat receiver
     * clears it.
     */
    private boolean refresh = false;

    /**
     * 获取聊天记录
     *
     * @param receiver
     * @param pageSize
     * @param currentPage
     */
    private void getChatDatas(Long receiver, int pageSize, int currentPage, long lastTime, boolean isNewData) {
        // Offline, nothing is sent. Example: offline on the first load, mPageNumber goes from 0 to
        // -1, so the next pull asks for page 0 again.
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            // As after a failed request: the page is asked for again and the header stops.
            if (!isNewData) {
                mPageNumber--;
            }
            chatListview.stopRefresh();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        ConditionBean conditionBean = new ConditionBean();
        conditionBean.setReceiver(receiver);
        // New-message mode sends only the last known timestamp and no page; history mode sends the
        // page size and number instead. The body always has condition, plus pageable in history
        // mode.
        if (isNewData) {
            conditionBean.setLastTime(lastTime);
        } else {
            Pageable pageEntity = new Pageable(pageSize, currentPage);
            map.put("pageable", pageEntity);
        }

        map.put("condition", conditionBean);
        EcarCallBack<BaseBean, List<ChatMsgBean>> ecarCallBack = new EcarCallBack<BaseBean, List<ChatMsgBean>>() {
            @Override
            protected void onSucess(List<ChatMsgBean> data) {
                // Skips UI updates once the activity is finishing, since the response can arrive
                // after the user has left.
                if (isFinishing()) {
                    return;
                }
                chatListview.stopRefresh();
                if (!refresh) {
                    mDatas.addAll(data);
                } else {
                    mDatas.addAll(0,data);
                }
                mChattingAdapter.notifyDataSetChanged();
                if (!refresh){
                    // Selecting position mDatas.size() moves the list to its last rows; after a
                    // pull-down the position is left alone.
                    chatListview.setSelection(mDatas.size());
                }

            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                ToastUtil.showToast(ChatActivity.this, errorMsg);
                // Undoes the page increment made in onRefresh, so the next pull asks for the same
                // page again. A new-message fetch asks for no page.
                if (!isNewData) {
                    mPageNumber--;
                }
                chatListview.stopRefresh();
            }
        };
        // Both modes post to the same chat-history endpoint; only the body differs.
        HttpUtils.getInstance().getCall(NetConst.OA_CHAT_HISTORY, GsonUtil.Map2Json(map), ecarCallBack);
    }

    @Override
    public void onClick(View v) {
        // 关闭emoji表情界面，显示系统键盘
        switch (v.getId()) {
            case R.id.btn_select_emoji:
                // Gives the emoji resource finder this activity as its context on every press of
                // the emoji button.
                ResFinder.initContext(this);
                // Board open: close it and bring back the keyboard. Board closed: mark the button
                // selected at once, hide the keyboard now and show the board 100 ms later.
                if (emojiview.getVisibility() == View.VISIBLE) {
                    emojiview.setVisibility(View.GONE);
                    btnSelectEmoji.setSelected(false);
                    showKeyboard();
                } else {
                    btnSelectEmoji.setSelected(true);
                    emojiview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiview.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                    hideInputMethod(emojiview);
                }
                break;
            case R.id.chat_bt_send:
                // The raw text is sent as typed, including when it is empty.
                String content = chatEtInput.getText().toString();
                sendContentToFriend(receiverId, content);
                break;
            default:
                break;
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Always hides selectLayout but asks for the keyboard only when the emoji button is not
        // selected; when called from onClick the button has just been deselected.
        selectLayout.setVisibility(View.GONE);
        if (!btnSelectEmoji.isSelected()) {
            showInputMethod(chatEtInput);
        }
    }

    /**
     * 显现虚拟键盘
     */
    public void showInputMethod(View view) {
        sendInputMethodMessage(Const.INPUT_METHOD_SHOW, view);
    }

    /**
     * 隐藏虚拟按键
     */
    public void hideInputMethod(View view) {
        sendInputMethodMessage(Const.INPUT_METHOD_DISAPPEAR, view);
    }

    // 0：显示软键盘（失败时每50ms重试，最多3秒）；1：隐藏软键盘
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // msg.obj carries the target view, set in sendInputMethodMessage.
        public void handleMessage(Message msg) {
            View view = (View) msg.obj;
            if (msg.what == Const.INPUT_METHOD_SHOW) {
                boolean result = mInputMan.showSoftInput(view, 0);
                // A failed show is retried by posting a copy, because the message being handled is
                // recycled after this method returns and cannot be sent again itself.
                if (!result && totalTime < Const.LIMIT_TIME) {
                    totalTime += Const.IDLE;
                    Message message = Message.obtain(msg);
                    mHandler.sendMessageDelayed(message, Const.IDLE);
                } else {
                    // isFinish is set once and never cleared in this class, so the totalTime reset
                    // and requestFocus happen only on the first show that succeeds or runs out of
                    // retries.
                    if (!isFinish) {
                        totalTime = 0;
                        /**
                         * requestFocus的前提条件：被设置焦点的View必须先setFocusableInTouchMode，否则无效。
                         * 不能即setFocusable(true)，又setFocusableInTouchMode(true)。会优先给setFocusable分配焦点，
                         * 因为此时可能界面需要选中某控件的缘故，而不是你我 预期的 给输入框分配焦点！
                         */
                        view.requestFocus();
                        isFinish = true;
                    }
				}
			} else if (msg.what == Const.INPUT_METHOD_DISAPPEAR) {
				mInputMan.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		
	};

    /**
     * 发送输入法消息
     *
     * @param what
     * @param view
     */
    private void sendInputMethodMessage(int what, View view) {
        // Queues the request on mHandler instead of calling the input manager directly, so a show
        // that fails can be retried from the handler.
        Message message = mHandler.obtainMessage(what);
        message.obj = view;
        mHandler.sendMessage(message);
    }

    /**
     * 发送聊天消息到好友
     *
     * @param receiverId
     * @param content
     */
    private void sendContentToFriend(Long receiverId, String content) {
        // Offline, the input is kept because the clearing below is never reached.
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The JSON body carries receiver and content.
        map.put("receiver", receiverId);
        map.put("content", content);
        // The input is cleared before the request is sent; a failed send puts the text back.
        chatEtInput.setText("");
        EcarCallBack<BaseBean, ChatMsgBean> ecarCallBack = new EcarCallBack<BaseBean, ChatMsgBean>() {
            @Override
            protected void onSucess(ChatMsgBean data) {
                // The saved message returned by the server is appended and the list jumps to its
                // end, as with a new-message fetch.
                hideLoading();
                mDatas.add(data);
                mChattingAdapter.notifyDataSetChanged();
                chatListview.setSelection(mDatas.size());
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
                // content is the method parameter captured by this callback, so the restored text
                // is exactly what was sent.
                chatEtInput.setText(content);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_CHAT_SAVE, GsonUtil.Map2Json(map), ecarCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver);
    }

    private BroadcastReceiver chatReceiver = new MyMessageReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cleared so the new messages are appended at the end and the list scrolls down.
            refresh = false;
            int chatId = intent.getExtras().getInt("chatId");
            // Only the package of the top activity is compared, so any screen of this app on top
            // counts as being in front.
            boolean isForeground = false;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if (list != null && list.size() > 0) {
                ComponentName cpn = list.get(0).topActivity;
                isForeground = cpn.getPackageName().equals(getPackageName());
            }
            // chatId is compared with receiverId after the Long is unboxed. Broadcasts for other
            // partners, or broadcasts that arrive while the app is not in front, are only logged.
            if (isForeground && chatId == receiverId) {
                // 在前台显示相应界面
                PushServiceFactory.getCloudPushService().clearNotifications();

                // Asks for what came after the newest loaded message, or uses lastTime 0 when the
                // list is empty. Example: if the last row was created at 1000, the request carries
                // lastTime 1000 and no page.
                long lastTime = mDatas.isEmpty() ? 0L : mDatas.get(mDatas.size() - 1).getCreatedAt();
                getChatDatas(receiverId, mPageSize, mPageNumber, lastTime, true);
            }
            L.t("MPS:MessageReceiver").i("onReceive: 收到聊天广播啦" + chatId + " ---- " + receiverId);
        }
    };

}
