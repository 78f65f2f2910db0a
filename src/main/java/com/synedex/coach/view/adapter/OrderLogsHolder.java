/*
 * Holds the text view of one order log row, which ButterKnife binds to the tv_order_log id when
 * the holder is created.
 */
package com.synedex.coach.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synedex.coach.R;

class OrderLogsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_order_log)
    TextView tvOrderLog;

    public OrderLogsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
