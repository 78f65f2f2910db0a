/*
 * Looks up ScanCodeResultActivity's toolbar, avatar, two text views and start button by id and
 * stores them in its fields. It also wires the button's clicks to onViewClicked. unbind clears
 * these fields and the listener, and it can run only once per binding.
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
import com.sylatia.utils.ui.CircleImageView;

public class ScanCodeResultActivity_ViewBinding implements Unbinder {
  private ScanCodeResultActivity target;

  /**
   * The button is kept here so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View btnStartView;

  @UiThread
  public ScanCodeResultActivity_ViewBinding(ScanCodeResultActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeResultActivity_ViewBinding(final ScanCodeResultActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scan_code_result_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_scan_code_name, "field 'mTvName'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_scan_code_msg, "field 'mTvMsg'", TextView.class);
    // A required lookup fails with an exception when the layout lacks the id, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.btn_start_practice_car, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start_practice_car, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap sends one login request
    // instead of two.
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
    ScanCodeResultActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMsg = null;
    target.mBtnStart = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
