/*
 * Lists order log lines as plain text, one string per row, using OrderLogsHolder for every
 * position.
 */
package com.synedex.coach.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synedex.coach.R;

import java.util.List;

public class OrderLogsAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private List<String> mdatas;

    public OrderLogsAdapter(Context context, List<String> datas) {
        mLayoutInflater = LayoutInflater.from(context);
        mdatas = datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored.
        return new OrderLogsHolder(mLayoutInflater.inflate(R.layout.item_order_logs,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderLogsHolder)holder).tvOrderLog.setText(mdatas.get(position));
    }

    @Override
    public int getItemCount() {
        // There is no null check here: the list passed to the constructor must be non-null or this
        // throws NullPointerException.
        return mdatas.size();
    }

}
