/*
 * Looks up each of the eight views a TrainOrderHolder needs in the row's view tree and assigns
 * them to its fields, then clears them again on unbind. The constructor does all lookups at once,
 * and unbind may run only once per binding.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class TrainOrderHolder_ViewBinding implements Unbinder {
  private TrainOrderHolder target;

  @UiThread
  public TrainOrderHolder_ViewBinding(TrainOrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.ivTrainOrderTime = Utils.findRequiredViewAsType(source, R.id.iv_train_order_time, "field 'ivTrainOrderTime'", ImageView.class);
    target.tvTrainOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_train_order_time, "field 'tvTrainOrderTime'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentPart = Utils.findRequiredViewAsType(source, R.id.tv_student_part, "field 'tvStudentPart'", TextView.class);
    target.tvTrainPlace = Utils.findRequiredViewAsType(source, R.id.tv_train_place, "field 'tvTrainPlace'", TextView.class);
    target.tvConfirmGeton = Utils.findRequiredViewAsType(source, R.id.tv_confirm_geton, "field 'tvConfirmGeton'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rlTrainOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_train_order_item, "field 'rlTrainOrderItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already cleared by the first and throws. Clearing target before
    // the fields makes such a repeat call fail at once.
    TrainOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected while the holder object itself
    // may still be referenced.
    target.ivTrainOrderTime = null;
    target.tvTrainOrderTime = null;
    target.tvStudentName = null;
    target.tvStudentPart = null;
    target.tvTrainPlace = null;
    target.tvConfirmGeton = null;
    target.tvOrderState = null;
    target.rlTrainOrderItem = null;
  }
}
