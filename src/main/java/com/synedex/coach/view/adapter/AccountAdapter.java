/*
 * Binds each account menu row to its icon and name and makes the whole row a link. A tap hands the
 * item's path to ARouter for navigation. The listener is set again on every bind, so a recycled
 * row always routes by its current item.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.AccountItem;

public class AccountAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {
    public AccountAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountItem item) {
        ImageView imageView = helper.getView(R.id.image_icon);
        imageView.setImageResource(item.getImageResId());
        helper.setText(R.id.tv_name, item.getItemName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row with a null or empty path still shows but does nothing on tap.
                if (!TextUtils.isEmpty(item.getPath())) {
                    ARouter.getInstance().build(item.getPath()).navigation();
                }
            }
        });
    }
}
