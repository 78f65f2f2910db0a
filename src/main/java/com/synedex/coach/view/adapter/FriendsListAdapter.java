/*
 * Shows a friends list that mixes character header rows and friend rows in one RecyclerView. Each
 * FriendsListBean's type picks the row layout through getItemViewType and onCreateViewHolder, and
 * onBindViewHolder then fills the matching holder. Friend rows load an avatar and show a badge for
 * coach friends. Tapping the content area opens the chat screen, and delete taps go to the
 * listener set by setOnDelListener.
 */
package com.synedex.coach.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.FriendsListBean;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.global.Const;
import com.sylatia.utils.GlideImgManager;

import java.util.List;

/**
 * Describe:好友列表适配器
 */
public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private SearchFriendBean myFriendBean;
    private LayoutInflater mLayoutInflater;
    /**
     * Backs every callback. The adapter keeps the caller's list reference, so the caller must
     * notify the adapter after changing it.
     */
    private List<FriendsListBean> resultList;

    public FriendsListAdapter(Context mContext, List<FriendsListBean> resultList) {
        this.mContext = mContext;
        this.resultList = resultList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the bean's mType compared with ITEM_TYPE ordinals: 0 inflates a
        // character header, and any other value inflates a friend row.
        return viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal() ?
                new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character, parent, false)) :
                new FriendsHolder(mLayoutInflater.inflate(R.layout.item_sliding_friendname, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).character.setText(resultList.get(position).getmName());
        } else if (holder instanceof FriendsHolder) {
            ((FriendsHolder) holder).friendName.setText(resultList.get(position).getmName());
            GlideImgManager.getInstance().loadHeadImageView(mContext, resultList.get(position).getmFriendBean()
                    .getLogo(),((FriendsHolder) holder).friendAvatar,resultList.get(position).getmFriendBean().getSex());
            // Set on every bind, in both branches, because holders are reused and a badge left
            // VISIBLE from a coach row would otherwise show on a non-coach friend.
            if ("COACH".equals(resultList.get(position).getmFriendBean().getRole())) {
                ((FriendsHolder) holder).ivCoach.setVisibility(View.VISIBLE);
            } else {
                ((FriendsHolder) holder).ivCoach.setVisibility(View.INVISIBLE);
            }

            ((FriendsHolder) holder).btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        // Reads the position at click time rather than the bound position, so rows
                        // shifted after binding still report their current index.
                        mOnSwipeListener.onDel(holder.getAdapterPosition());
                    }
                }
            });

            ((FriendsHolder) holder).friendContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound to pick the friend bean
                    // sent to the chat screen.
                    ARouter.getInstance().build(Const.ACTIVITY_CHAT).withObject(Const.AKEY_MYFRIEND_INNER_BEAN, resultList.get(position).getmFriendBean()).navigation();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must return an ITEM_TYPE ordinal for onCreateViewHolder to choose the right holder.
        return resultList.get(position).getmType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the other methods are not called with it.
        return resultList == null ? 0 : resultList.size();
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_FRIENDNAME
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.character)
        TextView character;

        CharacterHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FriendsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_name)
        TextView friendName;
        @BindView(R.id.friend_content)
        RelativeLayout friendContent;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.friend_avatar)
        ImageView friendAvatar;
        @BindView(R.id.ivCoach)
        ImageView ivCoach;

        FriendsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Only one listener is kept. A later call replaces it, and null disables delete callbacks.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);
    }

}
