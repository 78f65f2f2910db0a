/*
 * Looks up ScannerVerifyCodeActivity's toolbar, code input and confirm button by id and sends
 * confirm clicks to onViewClicked. unbind drops these references again and removes the click
 * listener.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.AuthNumberView;

public class ScannerVerifyCodeActivity_ViewBinding implements Unbinder {
  private ScannerVerifyCodeActivity target;

  /**
   * Held so unbind can detach the click listener once the fields are nulled.
   */
  private View btnSureView;

  @UiThread
  public ScannerVerifyCodeActivity_ViewBinding(ScannerVerifyCodeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerVerifyCodeActivity_ViewBinding(final ScannerVerifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scanner_verify_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mAuthNumber = Utils.findRequiredViewAsType(source, R.id.auth_number_view, "field 'mAuthNumber'", AuthNumberView.class);
    view = Utils.findRequiredView(source, R.id.btn_scanner_verify_code_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_scanner_verify_code_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    // Quick repeated taps are dropped by the debouncing listener, on top of the button being
    // disabled during a request.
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
    ScannerVerifyCodeActivity target = this.target;
    // Calling unbind twice throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mAuthNumber = null;
    target.mBtnSure = null;

    // Removing the listener stops a late click from calling onViewClicked on a target whose views
    // are already null.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
