/*
 * Connects UpDatePhoneActivity's annotated fields and click handler to its views. The constructor
 * looks up each view by id and stores it in the activity. It also routes clicks on the two buttons
 * to onViewClicked. unbind reverses this by clearing the fields and removing the listeners.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.ClearEditText;

public class UpDatePhoneActivity_ViewBinding implements Unbinder {
  private UpDatePhoneActivity target;

  private View view2131755314;

  private View view2131755315;

  @UiThread
  public UpDatePhoneActivity_ViewBinding(UpDatePhoneActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDatePhoneActivity_ViewBinding(final UpDatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes ButterKnife throw at once, instead of
    // leaving a null field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_update_phone, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'mTvOldPhone'", TextView.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_update_new_phone, "field 'mEtNewPhone'", ClearEditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_update_phone_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_phone_get_verify_code, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_update_phone_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
    // Kept here only so unbind can remove the click listener later.
    view2131755314 = view;
    // A debouncing listener ignores a repeat click that follows the first one before the main
    // thread moves on, so one rapid double tap sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_phone_bind, "field 'mBtnBindPhone' and method 'onViewClicked'");
    target.mBtnBindPhone = Utils.castView(view, R.id.btn_update_phone_bind, "field 'mBtnBindPhone'", Button.class);
    view2131755315 = view;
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
    UpDatePhoneActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvOldPhone = null;
    target.mEtNewPhone = null;
    target.mEtVerifyCode = null;
    target.mBtnGetVerifyCode = null;
    target.mBtnBindPhone = null;

    // Removing the listeners drops their references to the activity.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
  }
}
