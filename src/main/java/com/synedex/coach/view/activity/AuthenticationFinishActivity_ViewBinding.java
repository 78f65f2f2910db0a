/*
 * Binds the toolbar and the name and number text views of AuthenticationFinishActivity by their
 * ids, failing on a missing or mistyped view, and nulls them on unbind.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class AuthenticationFinishActivity_ViewBinding implements Unbinder {
  private AuthenticationFinishActivity target;

  @UiThread
  public AuthenticationFinishActivity_ViewBinding(AuthenticationFinishActivity target) {
    // The one-argument constructor searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFinishActivity_ViewBinding(AuthenticationFinishActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFinishActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvName = null;
    target.mTvNumber = null;
  }
}
