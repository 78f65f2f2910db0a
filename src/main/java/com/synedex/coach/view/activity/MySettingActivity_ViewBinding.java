/*
 * Binds MySettingActivity's views: the constructor looks up each view by id under the source view,
 * stores it in the activity's fields, and gives six of them a click listener that forwards to the
 * activity's single onViewClicked. Those six clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after it has nulled the activity's fields. The
 * layout must be in place before construction, and unbind may run only once.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CircleImageView;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MySettingActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View viewIvMySettingHead;

  private View viewReMySettingRealNameAuthentication;

  private View viewCbMySettingSexWoman;

  private View viewCbMySettingSexMan;

  private View viewReMySettingPhone;

  private View viewBtnMySettingLogout;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view found is of another class.
    target.mySettingToolBar = Utils.findRequiredViewAsType(source, R.id.my_setting_tool_bar, "field 'mySettingToolBar'", GuaguaToolBar.class);
    // The description names both the field and the method, so a missing view reports what depended
    // on it; the view is cast in a separate step because it also needs a listener.
    view = Utils.findRequiredView(source, R.id.btn_my_setting_logout, "field 'mLogout' and method 'onViewClicked'");
    target.mLogout = Utils.castView(view, R.id.btn_my_setting_logout, "field 'mLogout'", Button.class);
    viewBtnMySettingLogout = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap on logout reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so one handler can serve all six views by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_my_setting_sex_man, "field 'mCbSexMan' and method 'onViewClicked'");
    target.mCbSexMan = Utils.castView(view, R.id.cb_my_setting_sex_man, "field 'mCbSexMan'", CheckBox.class);
    viewCbMySettingSexMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_my_setting_sex_woman, "field 'mCbSexWoman' and method 'onViewClicked'");
    target.mCbSexWoman = Utils.castView(view, R.id.cb_my_setting_sex_woman, "field 'mCbSexWoman'", CheckBox.class);
    viewCbMySettingSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_my_setting_head, "field 'mIvHead'", CircleImageView.class);
    viewIvMySettingHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are only stored in fields and get no listener.
    target.mRealNameAuthen = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_real_name_authentication, "field 'mRealNameAuthen'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_my_setting_phone, "field 'reSettingPhone' and method 'onViewClicked'");
    target.reSettingPhone = Utils.castView(view, R.id.re_my_setting_phone, "field 'reSettingPhone'", RelativeLayout.class);
    viewReMySettingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_my_setting_real_name_authentication, "field 'rlSettingAuthen' and method 'onViewClicked'");
    target.rlSettingAuthen = Utils.castView(view, R.id.re_my_setting_real_name_authentication, "field 'rlSettingAuthen'", RelativeLayout.class);
    viewReMySettingRealNameAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields so it no longer holds the destroyed views, then detaches each
   * listener, since each anonymous listener holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // The first call sets target to null, so a second call fails here rather than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySettingToolBar = null;
    target.mLogout = null;
    target.mCbSexMan = null;
    target.mCbSexWoman = null;
    target.mIvHead = null;
    target.mRealNameAuthen = null;
    target.mTvPhone = null;
    target.reSettingPhone = null;
    target.rlSettingAuthen = null;

    // Removing the listener breaks the reference that runs from the view back to the activity
    // through the anonymous class.
    viewIvMySettingHead.setOnClickListener(null);
    viewIvMySettingHead = null;
    viewReMySettingRealNameAuthentication.setOnClickListener(null);
    viewReMySettingRealNameAuthentication = null;
    viewCbMySettingSexWoman.setOnClickListener(null);
    viewCbMySettingSexWoman = null;
    viewCbMySettingSexMan.setOnClickListener(null);
    viewCbMySettingSexMan = null;
    viewReMySettingPhone.setOnClickListener(null);
    viewReMySettingPhone = null;
    viewBtnMySettingLogout.setOnClickListener(null);
    viewBtnMySettingLogout = null;
  }
}
