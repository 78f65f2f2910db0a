/*
 * Row holder for the training-order list: ButterKnife fills the annotated view fields from the
 * item view when the holder is built, and TrainOrderAdapter then reads those fields directly.
 */
package com.synedex.coach.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synedex.coach.R;

/**
 * Description:训车单holder
 */

class TrainOrderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_train_order_time)
    ImageView ivTrainOrderTime;
    @BindView(R.id.tv_train_order_time)
    TextView tvTrainOrderTime;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_part)
    TextView tvStudentPart;
    @BindView(R.id.tv_train_place)
    TextView tvTrainPlace;
    @BindView(R.id.tv_confirm_geton)
    TextView tvConfirmGeton;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.rl_train_order_item)
    RelativeLayout rlTrainOrderItem;

    public interface ItemConfirmOn {
        void confirmOn();
    }


    public TrainOrderHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, before the adapter touches any field. The fields stay
        // non-private because the binding class assigns them directly from the same package.
        ButterKnife.bind(this, itemView);
    }
}
