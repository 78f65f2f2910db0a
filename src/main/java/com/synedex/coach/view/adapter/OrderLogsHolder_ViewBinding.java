/*
 * Binds OrderLogsHolder's tvOrderLog field to the required tv_order_log view in the constructor
 * and clears it in unbind.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class OrderLogsHolder_ViewBinding implements Unbinder {
  private OrderLogsHolder target;

  @UiThread
  public OrderLogsHolder_ViewBinding(OrderLogsHolder target, View source) {
    this.target = target;

    target.tvOrderLog = Utils.findRequiredViewAsType(source, R.id.tv_order_log, "field 'tvOrderLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogsHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderLog = null;
  }
}
