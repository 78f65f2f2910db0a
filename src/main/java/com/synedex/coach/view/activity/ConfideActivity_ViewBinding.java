/*
 * Copies the three views a ConfideActivity needs from its layout into the activity's fields by
 * resource id, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup throws if its view is missing or of another type. unbind works
 * once, since a second call finds target null and throws.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class ConfideActivity_ViewBinding implements Unbinder {
  private ConfideActivity target;

  @UiThread
  public ConfideActivity_ViewBinding(ConfideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfideActivity_ViewBinding(ConfideActivity target, View source) {
    this.target = target;

    target.toolCarConfide = Utils.findRequiredViewAsType(source, R.id.tool_car_confide, "field 'toolCarConfide'", GuaguaToolBar.class);
    target.clearetConfide = Utils.findRequiredViewAsType(source, R.id.clearet_confide, "field 'clearetConfide'", EditText.class);
    target.btSubmitConfide = Utils.findRequiredViewAsType(source, R.id.bt_submit_confide, "field 'btSubmitConfide'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.toolCarConfide = null;
    target.clearetConfide = null;
    target.btSubmitConfide = null;
  }
}
