/*
 * Binds the fragment's seven view fields by resource id, requiring each view to exist with the
 * expected type, and on unbind nulls them all and drops the fragment reference. ButterKnife.bind
 * in CoachFragment.onCreateView creates it, and onDestroyView calls unbind.
 */
package com.synedex.coach.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.view.SecondStateLayout;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.HorizontalNavigationBar;
import com.flyco.tablayout.SegmentTabLayout;

public class CoachFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private CoachFragment target;

  @UiThread
  public CoachFragment_ViewBinding(CoachFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_fra_coach, "field 'mToolBar'", GuaguaToolBar.class);
    target.tabCoach = Utils.findRequiredViewAsType(source, R.id.tab_coach, "field 'tabCoach'", SegmentTabLayout.class);
    target.horizontalScrollBar = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_bar, "field 'horizontalScrollBar'", HorizontalNavigationBar.class);
    target.recyclerTrainOrder = Utils.findRequiredViewAsType(source, R.id.second_state_layout, "field 'recyclerTrainOrder'", IRecyclerView.class);
    target.recyclerTeachPlan = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerTeachPlan'", IRecyclerView.class);
    target.stateTrainOrder = Utils.findRequiredViewAsType(source, R.id.state_train_order, "field 'stateTrainOrder'", SecondStateLayout.class);
    target.stateTeachPlan = Utils.findRequiredViewAsType(source, R.id.state_teach_plan, "field 'stateTeachPlan'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the destroyed view tree.
    target.mToolBar = null;
    target.tabCoach = null;
    target.horizontalScrollBar = null;
    target.recyclerTrainOrder = null;
    target.recyclerTeachPlan = null;
    target.stateTrainOrder = null;
    target.stateTeachPlan = null;
  }
}
