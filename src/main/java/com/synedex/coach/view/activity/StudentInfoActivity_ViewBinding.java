/*
 * Binds StudentInfoActivity's views: the toolbar, the record list and the state layout are stored
 * in the activity's fields, and the send-message and phone layouts also get click listeners that
 * forward to the activity's onViewClicked. unbind clears those fields and detaches both listeners,
 * and it may run only once.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  private StudentInfoActivity target;

  private View viewLlSendMsg;

  private View viewLlCommunicationPhone;

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_my_student, "field 'mToolBar'", GuaguaToolBar.class);
    // findRequiredViewAsType throws IllegalStateException naming the field if the view under the
    // id is missing or is not of the stated class.
    target.mRecyclerRecord = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerRecord'", IRecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'statelayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send_msg, "field 'llSendMsg' and method 'onViewClicked'");
    target.llSendMsg = Utils.castView(view, R.id.ll_send_msg, "field 'llSendMsg'", LinearLayout.class);
    viewLlSendMsg = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_communication_phone, "field 'llCallPhone' and method 'onViewClicked'");
    target.llCallPhone = Utils.castView(view, R.id.ll_communication_phone, "field 'llCallPhone'", LinearLayout.class);
    viewLlCommunicationPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoActivity target = this.target;
    // Setting target to null makes a second unbind throw here, before it reaches the view fields
    // that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerRecord = null;
    target.statelayout = null;
    target.llSendMsg = null;
    target.llCallPhone = null;

    // The listeners are removed through the views kept here, because the activity's own fields
    // were just cleared.
    viewLlSendMsg.setOnClickListener(null);
    viewLlSendMsg = null;
    viewLlCommunicationPhone.setOnClickListener(null);
    viewLlCommunicationPhone = null;
  }
}
