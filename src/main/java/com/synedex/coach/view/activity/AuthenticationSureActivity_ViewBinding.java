/*
 * Wires an AuthenticationSureActivity's toolbar, three text views and confirm button from a view
 * tree, and sends debounced button clicks to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as that tree, and the two-argument one does the
 * lookups, each failing if the id is absent or the view has another type. unbind undoes this once:
 * it nulls the activity's fields and detaches the click listener, and a second call throws.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class AuthenticationSureActivity_ViewBinding implements Unbinder {
  private AuthenticationSureActivity target;

  /**
   * Kept apart from target.mBtnSure so unbind can still reach the button to clear its listener
   * after the activity's fields are nulled.
   */
  private View btnSureView;

  @UiThread
  public AuthenticationSureActivity_ViewBinding(AuthenticationSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationSureActivity_ViewBinding(final AuthenticationSureActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_authentication_sex, "field 'mTvSex'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_number, "field 'mTvNumber'", TextView.class);
    // The description string names both the field and the click method, so a missing button
    // reports both bindings in its error.
    view = Utils.findRequiredView(source, R.id.btn_authentication_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_authentication_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSureActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeated call finds null here and throws
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvNumber = null;
    target.mBtnSure = null;

    // The anonymous listener holds the final target, so removing it stops the button from keeping
    // the activity reachable.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
