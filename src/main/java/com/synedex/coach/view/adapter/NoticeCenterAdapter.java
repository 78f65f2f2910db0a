/*
 * Renders notice-center rows by notice type and lets friend-verification rows be accepted or
 * refused. convert sets the time, the unread dot and the type-specific title, icon and content,
 * then wires the two buttons to handleFriends. handleFriends sends the decision through
 * NoticeCenterChildPresenter behind a progress dialog. On success it marks the notice read on the
 * server through readNotice, updates the bean's read flag and status, and redraws the list so
 * setFriendStateByStatus swaps the buttons for a state label. readNotice then lowers the hosting
 * activity's unread count.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.NotificationReceiverListBean;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.presenter.NoticeCenterChildPresenter;
import com.synedex.coach.view.activity.NoticeCenterHomeActivity;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.util.List;

import retrofit2.Call;

/**
 * Describe:消息中心首页适配器
 */
public class NoticeCenterAdapter extends BaseQuickAdapter<NotificationReceiverListBean,BaseViewHolder> {


    /**
     * One presenter, created with the adapter, serves every row's requests.
     */
    private NoticeCenterChildPresenter presenter;
    /**
     * Status of a friend request still awaiting an answer. Its row shows the agree and refuse
     * buttons.
     */
    private final int WAITING_DEAL_WITH = 1 ;
    /**
     * 通知被接受
     */
    private final int HAVE_AGREE = 2 ;
    /**
     * 通知被拒绝
     */
    private final int HAVE_REFUSE = 3 ;

    /**
     * Shared across rows and overwritten on each handleFriends call. The success callback reads it
     * when the reply arrives, so it passes the id from the latest call.
     */
    private Long messageId;
    private ImageView ivRedPoint;

    public NoticeCenterAdapter(@LayoutRes int layoutResId, @Nullable List<NotificationReceiverListBean> data) {
        super(layoutResId, data);
        presenter = new NoticeCenterChildPresenter();
    }

    @Override
    protected void convert(BaseViewHolder holder, final NotificationReceiverListBean item) {
        // createdAt is a string parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException here.
        holder.setText(R.id.tv_notice_center_item_time,DateUtil.timestampStr6(Long.valueOf(item.getCreatedAt())));
        ivRedPoint = holder.getView(R.id.iv_notice_center_item_red_point);
        // Only a read flag of exactly "0" shows the unread dot. Any other value, null included,
        // hides it, which matters because rows are recycled.
        if ("0".equals(item.getReadFlag())) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.INVISIBLE);
        }
        setNoticeImageByNoticeType(holder,item);
        Button btnAgree = holder.getView(R.id.btn_notice_center_item_agree);
        Button btnRefuse = holder.getView(R.id.btn_notice_center_item_refuse);
        // Agree sends handle flag 1 and refuse sends 0. The item is captured so the callback
        // updates the right bean.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFriends(item,1);

            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFriends(item,0);
            }
        });
    }


    /**
     * 处理好友请求
     * @param item
     */
    private void handleFriends(final NotificationReceiverListBean item,final int handleFlag) {
        String  friendId = item.getSkipId();
        messageId = item.getId();
        // The dialog is dismissed in both callbacks, so each request that returns closes it.
        DialogManager.getInstance().showProgressBarDialog(mContext);
       presenter.handleFriends(friendId, messageId, handleFlag, new GetDatasResponseCallBack() {
           @Override
           public void successed(Object data) {
               DialogManager.getInstance().dismissDialog();
               //设置消息为已读
               readNotice(messageId);

               item.setReadFlag("1");
               // Flag 1 maps to HAVE_AGREE (2) and anything else to HAVE_REFUSE (3). After
               // notifyDataSetChanged the row rebinds and shows 已是好友 or 已拒绝.
               if (handleFlag == 1) {
                   item.setStatus(HAVE_AGREE);
               } else {
                   item.setStatus(HAVE_REFUSE);
               }
               NoticeCenterAdapter.this.notifyDataSetChanged();
               ToastUtil.showToast(mContext,"发送成功");
           }

           @Override
           public void failed(Call call, Throwable t, int code, String errorMsg) {
                DialogManager.getInstance().dismissDialog();
               ToastUtil.showToast(mContext,errorMsg);
           }
       });
    }

    /**
     * 设置为已读消息
     * @param messageId
     */
    private void readNotice(Long messageId) {
         presenter.readNotice(String.valueOf(messageId),"FRIEND",new GetDatasResponseCallBack() {
             @Override
             public void successed(Object data) {
                 // Assumes the adapter was built with a NoticeCenterHomeActivity context. Any
                 // other context makes this cast throw ClassCastException.
                 NoticeCenterHomeActivity activity = (NoticeCenterHomeActivity)mContext;
                 int noticeCount = activity.mNoticeCount.getNotification();
                 // The count goes one lower, and the system dot hides when it reaches 0.
                 activity.mNoticeCount.setNotification(noticeCount - 1);
                 if (noticeCount -1  <= 0) {
                     activity.mIvSystemRedPoint.setVisibility(View.INVISIBLE);
                 }
             }

             @Override
             public void failed(Call call, Throwable t, int code, String errorMsg) {

             }
         });
    }

    /**
     * 根据请求结果处理UI逻辑
     * @param status
     * @param holder
     */
    private void setFriendStateByStatus(int status, BaseViewHolder holder) {
        // A status other than 1, 2 or 3 matches no case, leaving the buttons and label as the
        // recycled view last showed them.
        switch (status) {
            case WAITING_DEAL_WITH:
                holder.setVisible(R.id.btn_notice_center_item_agree,true)
                        .setVisible(R.id.btn_notice_center_item_refuse,true)
                        .setVisible(R.id.tv_notice_center_item_friend_state,false);
                break;
                case HAVE_AGREE:
                    holder.setVisible(R.id.btn_notice_center_item_agree,false)
                            .setVisible(R.id.btn_notice_center_item_refuse,false)
                            .setVisible(R.id.tv_notice_center_item_friend_state,true);
                    holder.setText(R.id.tv_notice_center_item_friend_state,"已是好友");
                break;
            case HAVE_REFUSE:
                holder.setVisible(R.id.btn_notice_center_item_agree,false)
                        .setVisible(R.id.btn_notice_center_item_refuse,false)
                        .setVisible(R.id.tv_notice_center_item_friend_state,true);
                holder.setText(R.id.tv_notice_center_item_friend_state,"已拒绝");
                break;

        }
    }
    /**
     * 根据通知类别set图标
     * @param holder
     * @param item
     */
    private void setNoticeImageByNoticeType(BaseViewHolder holder, NotificationReceiverListBean item) {
        ImageView ivNoticeType = holder.getView(R.id.iv_notice_center_item_type);
        TextView tvTitle = holder.getView(R.id.tv_notice_center_item_title);
        FrameLayout flFriend = holder.getView(R.id.fl_friend_verify);
        // Switching on a String throws NullPointerException for a null type. An unmatched type
        // leaves the title, icon, content and friend area as last bound.
        switch (item.getType()) {
            case "COURSE_ORDER":  //课程预约
                tvTitle.setText("订单消息");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_order);
                flFriend.setVisibility(View.GONE);
                holder.setText(R.id.tv_notice_center_item_content,item.getTitle());
                break;
            case "ANNOUNCEMENT":   //公告
                tvTitle.setText("系统公告");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_system);
                flFriend.setVisibility(View.GONE);
                holder.setText(R.id.tv_notice_center_item_content, item.getContent());
                break;
            case "NOTIFICATION"://通知
                tvTitle.setText("系统通知");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_system);
                flFriend.setVisibility(View.GONE);
                holder.setText(R.id.tv_notice_center_item_content, item.getContent());
                break;
            case "FRIEND"://好友验证
                tvTitle.setText("好友验证");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_system);
                // Only FRIEND rows show the verify area. The other types hide it so recycled rows
                // don't keep stale buttons.
                flFriend.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_notice_center_item_content,item.getTitle());
                int status = item.getStatus();
                setFriendStateByStatus(status, holder);

                break;
        }

    }
}
