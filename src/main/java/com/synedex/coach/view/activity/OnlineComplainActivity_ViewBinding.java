/*
 * Looks up the complaint screen's toolbar, two tab labels, list, text box and submit button under
 * a root view and assigns them to the activity's fields. No listeners are set here; the activity
 * attaches its own in setListener. unbind clears the fields once and throws if it is called again.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CustomListView;

public class OnlineComplainActivity_ViewBinding implements Unbinder {
  private OnlineComplainActivity target;

  @UiThread
  public OnlineComplainActivity_ViewBinding(OnlineComplainActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineComplainActivity_ViewBinding(OnlineComplainActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type stops binding with an
    // error naming the field.
    target.toolCarComplain = Utils.findRequiredViewAsType(source, R.id.tool_car_complain, "field 'toolCarComplain'", GuaguaToolBar.class);
    target.tvComplainSchool = Utils.findRequiredViewAsType(source, R.id.tv_complain_school, "field 'tvComplainSchool'", TextView.class);
    target.tvComplainCoach = Utils.findRequiredViewAsType(source, R.id.tv_complain_coach, "field 'tvComplainCoach'", TextView.class);
    target.lvCustom = Utils.findRequiredViewAsType(source, R.id.lvCustom, "field 'lvCustom'", CustomListView.class);
    target.etOnlineComplain = Utils.findRequiredViewAsType(source, R.id.etOnlineComplain, "field 'etOnlineComplain'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineComplainActivity target = this.target;
    // A null target shows the fields were already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCarComplain = null;
    target.tvComplainSchool = null;
    target.tvComplainCoach = null;
    target.lvCustom = null;
    target.etOnlineComplain = null;
    target.btSubmit = null;
  }
}
