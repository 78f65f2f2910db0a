/*
 * Binds the toolbar, StateLayout and IRecyclerView of MyStudentActivity into its fields, and sets
 * them back to null on unbind. The recycler is found under the id state_layout and the StateLayout
 * under state_layout_root, matching the activity's @BindView annotations.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class MyStudentActivity_ViewBinding implements Unbinder {
  private MyStudentActivity target;

  @UiThread
  public MyStudentActivity_ViewBinding(MyStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudentActivity_ViewBinding(MyStudentActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_my_student, "field 'mToolBar'", GuaguaToolBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudentActivity target = this.target;
    // target is cleared just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
