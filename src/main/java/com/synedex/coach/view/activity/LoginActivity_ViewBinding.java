/*
 * Binds LoginActivity's tip, phone, code and get-code fields by id, and routes clicks on the logo,
 * the get-code button, the login button and the agreement link to onViewClicked through debouncing
 * listeners. The four clicked views are kept in fields so unbind can remove their listeners;
 * unbind also nulls the activity's fields and refuses a second call.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach its listener; the logo has no field on the activity.
   */
  private View viewIvLoginLogo;

  private View viewBtnLoginGetCode;

  private View viewBtnLogin;

  private View viewTvLoginAgreement;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_login_logo, "method 'onViewClicked'");
    viewIvLoginLogo = view;
    // DebouncingOnClickListener shares one enabled flag across all bound views, so a tap that
    // comes before the main thread resets the flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'mTvTip'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtCode'", EditText.class);
    // The get-code button is both a field and a click target, so one lookup serves both the cast
    // to Button and the listener.
    view = Utils.findRequiredView(source, R.id.btn_login_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_login_get_code, "field 'mBtnGetCode'", Button.class);
    viewBtnLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "method 'onViewClicked'");
    viewTvLoginAgreement = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;

    // Removing the listeners stops the views from holding the activity, which each listener
    // captures.
    viewIvLoginLogo.setOnClickListener(null);
    viewIvLoginLogo = null;
    viewBtnLoginGetCode.setOnClickListener(null);
    viewBtnLoginGetCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvLoginAgreement.setOnClickListener(null);
    viewTvLoginAgreement = null;
  }
}
