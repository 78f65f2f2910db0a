/*
 * Binds HomeActivity's radio group, its coach and account buttons and its state layout by id,
 * under the window's decor view or a given root. unbind nulls those four fields and refuses a
 * second call.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails as soon as the screen is bound.
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioGroup.class);
    target.rbHomeCoach = Utils.findRequiredViewAsType(source, R.id.rb_home_coach, "field 'rbHomeCoach'", RadioButton.class);
    target.rbHomeAccount = Utils.findRequiredViewAsType(source, R.id.rb_home_account, "field 'rbHomeAccount'", RadioButton.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind hits the null check above.
    this.target = null;

    target.rbHome = null;
    target.rbHomeCoach = null;
    target.rbHomeAccount = null;
    target.stateLayout = null;
  }
}
