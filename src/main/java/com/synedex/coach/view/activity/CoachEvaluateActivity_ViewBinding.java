/*
 * Finds CoachEvaluateActivity's toolbar, state layout and recycler view by id when constructed,
 * and nulls those three fields in unbind.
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

public class CoachEvaluateActivity_ViewBinding implements Unbinder {
  private CoachEvaluateActivity target;

  @UiThread
  public CoachEvaluateActivity_ViewBinding(CoachEvaluateActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachEvaluateActivity_ViewBinding(CoachEvaluateActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_coach_evaluate, "field 'mToolBar'", GuaguaToolBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    // The recycler view field is looked up under R.id.state_layout, while stateLayout uses
    // R.id.state_layout_root.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachEvaluateActivity target = this.target;
    // Throws if unbind is called a second time, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
