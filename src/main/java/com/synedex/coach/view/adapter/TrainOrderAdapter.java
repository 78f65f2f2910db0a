/*
 * Shows a coach's training orders in a RecyclerView list, with one TrainOrderHolder row for each
 * TrainOrderDetailBean. onBindViewHolder fills each row with the student, time, subject, site and
 * status, colors the row by whether the order is PAID, and shows an action button when the order
 * carries buttons. Tapping a row routes to the practice detail screen with the order id. Tapping
 * the button logs an analytics event and asks for confirmation in a dialog; only its right button
 * calls confirmGetOn, which posts the order id to the coach-confirm endpoint and hides the button
 * on success.
 */
package com.synedex.coach.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.CoachDateList;
import com.synedex.coach.bean.TrainOrderDetailBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Description:训车单适配器
 */

public class TrainOrderAdapter extends RecyclerView.Adapter {

    /**
     * Shared by resource lookups, the dialog, toasts, the network check and the analytics event.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, not copied, so callers change this list and notify the adapter, and
     * getItemCount reads its current size.
     */
    private List<TrainOrderDetailBean> dataList;
    private int position;

    public int getPosition() {
        return position;
    }

    public TrainOrderAdapter(Context context, List<TrainOrderDetailBean> dataList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Every row uses the same item_train_order layout; attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrainOrderHolder(mLayoutInflater.inflate(R.layout.item_train_order, parent, false));
    }

    /**
     * Reads the bean at position for each field. Subjects TWO and THREE become 科目二 and 科目三. The
     * status text comes from the bean's description, while its color comes from the status code.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ((TrainOrderHolder) viewHolder).tvStudentName.setText(dataList.get(position).getStudentName());
        ((TrainOrderHolder) viewHolder).tvTrainOrderTime.setText(dataList.get(position).getCourseTime());

        //科目
        if ("TWO".equals(dataList.get(position).getPart())) {
            ((TrainOrderHolder) viewHolder).tvStudentPart.setText("科目二");
        } else if ("THREE".equals(dataList.get(position).getPart())) {
            ((TrainOrderHolder) viewHolder).tvStudentPart.setText("科目三");
        }
        ((TrainOrderHolder) viewHolder).tvTrainPlace.setText(dataList.get(position).getTrainningSiteName());
        ((TrainOrderHolder) viewHolder).tvOrderState.setText(dataList.get(position).getOrderOrderStatusDescription());

        //订单状态
        if ("PAID".equals(dataList.get(position).getOrderOrderStatus()) || "PAID".equals(dataList.get(position).getOrderOrderStatus())) {
            ((TrainOrderHolder) viewHolder).tvOrderState.setTextColor(mContext.getResources().getColor(R.color.assist_color));
            ((TrainOrderHolder) viewHolder).rlTrainOrderItem.setBackgroundResource(R.drawable.bg_circle_white_green);
            ((TrainOrderHolder) viewHolder).ivTrainOrderTime.setImageResource(R.mipmap.icon_time_blue);
            ((TrainOrderHolder) viewHolder).tvTrainOrderTime.setTextColor(mContext.getResources().getColor(R.color.assist_color));
            ((TrainOrderHolder) viewHolder).tvStudentPart.setTextColor(mContext.getResources().getColor(R.color.coach_main_color));
        } else {
            ((TrainOrderHolder) viewHolder).tvOrderState.setTextColor(mContext.getResources().getColor(R.color.text_weak));
            ((TrainOrderHolder) viewHolder).rlTrainOrderItem.setBackgroundResource(R.drawable.bg_circle_white_black);
            ((TrainOrderHolder) viewHolder).ivTrainOrderTime.setImageResource(R.mipmap.icon_time_gray);
            ((TrainOrderHolder) viewHolder).tvTrainOrderTime.setTextColor(mContext.getResources().getColor(R.color.text_weak));
            ((TrainOrderHolder) viewHolder).tvStudentPart.setTextColor(mContext.getResources().getColor(R.color.text_weak));
        }

        // Only the first entry of the buttons list picks the label: COACH_CONFIRM gives 确认上车, and
        // anything else gives a generic 按钮. INVISIBLE rather than GONE keeps the button's space in
        // the row layout.
        if (dataList.get(position).getButtons().size() > 0) {
            ((TrainOrderHolder) viewHolder).tvConfirmGeton.setVisibility(View.VISIBLE);
            ((TrainOrderHolder) viewHolder).tvConfirmGeton.setText("COACH_CONFIRM".equals(dataList.get(position).getButtons().get(0)) ? "确认上车" : "按钮");
        } else {
            ((TrainOrderHolder) viewHolder).tvConfirmGeton.setVisibility(View.INVISIBLE);
        }


        // Both listeners capture the position passed to this bind, so they act on the order that
        // was at that index when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build(Const.ACTIVITY_PRACTICE_CAR_DETAIL)
                        .withLong("orderId", dataList.get(position).getOrderId())
                        .navigation();
            }
        });
        ((TrainOrderHolder) viewHolder).tvConfirmGeton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is sent on every tap, before the user answers the dialog.
                MobclickAgent.onEvent(mContext, "CH211");
                DialogManager.getInstance().showAlertDialog(mContext, "请确定是否开始练车", false, new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        DialogManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        // The dialog is closed before the request starts. The holder's own button
                        // is passed along so that a successful request can hide it.
                        DialogManager.getInstance().dismissDialog();
                        confirmGetOn(dataList.get(position).getOrderId(), ((TrainOrderHolder) viewHolder).tvConfirmGeton);
                    }
                });
            }
        });


    }

    //确认上车
    private void confirmGetOn(Long orderId, final TextView tvConfirmGeton) {
        // Without a connection it shows a toast and returns without sending anything, so the
        // button stays visible.
        if (!NetworkUtil.isNetworkAvaliable(mContext)) {
            ToastUtil.showToast(mContext, Const.NET_WORK_TIPS);
            return;
        }
        // The body is a single-entry map, for example {orderId: 42}, which GsonUtil turns into
        // JSON before the call.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        EcarCallBack<BaseBean, CoachDateList> ecarCallBack = new EcarCallBack<BaseBean, CoachDateList>() {
            @Override
            protected void onSucess(CoachDateList data) {
                // Only the view is hidden. The bean's buttons list is not changed here, so a later
                // bind of this position decides visibility from the data again.
                tvConfirmGeton.setVisibility(View.INVISIBLE);
            }

            // Failures are ignored: no message is shown and the button stays as it was.
            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String errorMsg) {
            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_COURSE_COACHCONFIRM, GsonUtil.Map2Json(map), ecarCallBack);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


}
