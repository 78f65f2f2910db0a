/*
 * Feeds a list-style chat view with two row layouts. Messages whose id matches the locally stored
 * user's id use the send layout, and all others use the receive layout. The constructor reads that
 * user id once from the local database, and getItemViewType compares each row against it. getView
 * then inflates or reuses the holder for that type and fills in the text, formatted time and
 * avatar.
 */
package com.synedex.coach.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synedex.coach.R;
import com.synedex.coach.bean.ChatMsgBean;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.sylatia.utils.FeedDataUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;

import java.util.List;

public class ChattingAdapter extends BaseAdapter {

    private final static int TYPE_SEND = 0;
    private final static int TYPE_RECEIVE = 1;

    private Context mContext;
    private List<ChatMsgBean> mDatas;

    /**
     * Id of the first stored user record, taken as the current user and set once in the
     * constructor.
     */
    private Long myUserId;

    public ChattingAdapter(Context context, List<ChatMsgBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;

        // Needs at least one stored user record: an empty table makes get(0) throw, and a null id
        // fails later in getItemViewType.
        List<UserBasicInfoBean> userBasicInfoBeanList = DaoManager.getInstance().getDaoSession(mContext)
                .getUserBasicInfoBeanDao().loadAll();
        myUserId = userBasicInfoBeanList.get(0).getId();
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ChatMsgBean getItem(int position) {
        return mDatas.get(position);
    }

    public int getViewTypeCount() {
        // Must cover both type constants so the list keeps a separate recycle pool per layout and
        // never passes a send row into the receive branch.
        return 2;
    }

    public int getItemViewType(int position) {
        // Ids are compared as strings, so equal Long values held in different objects still match,
        // while a null message id throws. For example, own id 42 and message id 42 give TYPE_SEND.
        return TextUtils.equals(myUserId.toString(), mDatas.get(position).getId().toString()) ? TYPE_SEND : TYPE_RECEIVE;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMsgBean item = mDatas.get(position);

        switch (getItemViewType(position)) {
            case TYPE_SEND:
                SendViewHolder sHolder = null;
                // convertView comes from the same type's pool, so a reused view's tag is the
                // matching holder. Only a newly inflated view has its children looked up.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_send, null);
                    sHolder = new SendViewHolder();
                    sHolder.sHead = convertView.findViewById(R.id.head);
                    sHolder.sTime = convertView.findViewById(R.id.time);
                    sHolder.sMsg = convertView.findViewById(R.id.content);

                    convertView.setTag(sHolder);
                } else {
                    sHolder = (SendViewHolder) convertView.getTag();
                }
                sHolder.sMsg.setText(item.getContent());

                sHolder.sTime.setText(FeedDataUtil.feedCreatTime(item.getCreatedAt()));
                // With no logo the avatar view is left as it was, which on a reused row keeps the
                // earlier image.
                if (item.getLogo() != null) {
                    GlideImgManager.getInstance().loadHeadImageView(mContext, item.getLogo(), sHolder.sHead, item.getSex());
                }
                break;
            case TYPE_RECEIVE:
                ReceiveViewHolder rHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_receive, null);
                    rHolder = new ReceiveViewHolder();
                    rHolder.rHead = convertView.findViewById(R.id.head);
                    rHolder.rTime = convertView.findViewById(R.id.time);
                    rHolder.rMsg = convertView.findViewById(R.id.content);

                    convertView.setTag(rHolder);
                } else {
                    rHolder = (ReceiveViewHolder) convertView.getTag();
                }
                rHolder.rMsg.setText(item.getContent());

                rHolder.rTime.setText(FeedDataUtil.feedCreatTime(item.getCreatedAt()));
                if (item.getLogo() != null) {
                    GlideImgManager.getInstance().loadHeadImageView(mContext, item.getLogo(), rHolder.rHead, item.getSex());
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * 发送者
     */
    private class SendViewHolder {
        CircleImageView sHead;
        TextView sMsg;
        TextView sTime;
    }

    /**
     * 接收者
     */
    private class ReceiveViewHolder {
        CircleImageView rHead;
        TextView rMsg;
        TextView rTime;
    }
}
