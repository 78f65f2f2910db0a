/*
 * Connects AchievementActivity's annotated fields to views found by id under a source view, and
 * wires a debounced click on the rating text to onViewClicked. unbind clears each bound field and
 * the click listener. It may run only once; a second call throws IllegalStateException.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.github.mikephil.charting.charts.LineChart;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  private View tvAchievementStoreView;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // Searches from the activity's window decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_achievement, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvAchievementPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_achievement_person_count, "field 'tvAchievementPersonCount'", TextView.class);
    // The rating view is looked up once and also kept in tvAchievementStoreView so unbind can
    // detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_achievement_store, "field 'tvAchievementStore' and method 'onViewClicked'");
    target.tvAchievementStore = Utils.castView(view, R.id.tv_achievement_store, "field 'tvAchievementStore'", TextView.class);
    tvAchievementStoreView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the evaluation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lchart_achievement, "field 'mChart'", LineChart.class);
    target.tvAchievementTitle = Utils.findRequiredViewAsType(source, R.id.tv_achievement_date, "field 'tvAchievementTitle'", TextView.class);
    target.tvOverClassCount = Utils.findRequiredViewAsType(source, R.id.tv_over_class_count, "field 'tvOverClassCount'", TextView.class);
    target.tvHasClassCount = Utils.findRequiredViewAsType(source, R.id.tv_has_class_count, "field 'tvHasClassCount'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails the null check above instead
    // of touching the activity again.
    this.target = null;

    target.mToolBar = null;
    target.tvAchievementPersonCount = null;
    target.tvAchievementStore = null;
    target.mChart = null;
    target.tvAchievementTitle = null;
    target.tvOverClassCount = null;
    target.tvHasClassCount = null;
    target.stateLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    tvAchievementStoreView.setOnClickListener(null);
    tvAchievementStoreView = null;
  }
}
