/*
 * Shows one row per conversation in the notice center: content, time formatted by DateUtil, a head
 * image chosen by logo and sex, the nickname, and a red point for unread rows. The list passed in
 * may be null, per its annotation.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.NotificationChatBean;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<NotificationChatBean, BaseViewHolder> {


    public ConversationAdapter(@LayoutRes int layoutResId, @Nullable List<NotificationChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationChatBean item) {
        helper.setText(R.id.tv_notice_center_chat_item_content,item.getContent())
                .setText(R.id.tv_notice_center_chat_item_time,DateUtil.timestampStr7(Long.valueOf(item.getCreatedAt())));
        CircleImageView headView = helper.getView(R.id.iv_notice_center_chat_item_head);
        TextView nameTv = helper.getView(R.id.tv_notice_center_chat_item_name);
        ImageView imageView = helper.getView(R.id.iv_notice_center_chat_item_red_point);

        GlideImgManager.getInstance().loadHeadImageView(mContext,item.getLogo(),headView,item.getSex());
        nameTv.setText(item.getNickName());

        // Read flag 0 means unread and shows the point, and any other value hides it. Both
        // branches set visibility because rows are reused. INVISIBLE keeps the point's space, so
        // the layout does not shift.
        int flag = item.getReadFlag(); //0未读
        if (flag==0) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
