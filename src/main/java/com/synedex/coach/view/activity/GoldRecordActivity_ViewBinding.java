/*
 * Fills GoldRecordActivity's toolbar, gold-count text and record list fields from its layout by
 * resource id, and nulls them on unbind. The one-argument constructor looks in the activity
 * window's decor view. Each required lookup throws if the view is absent or of another type. Only
 * the first unbind succeeds: it nulls target, so a repeat call throws.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class GoldRecordActivity_ViewBinding implements Unbinder {
  private GoldRecordActivity target;

  @UiThread
  public GoldRecordActivity_ViewBinding(GoldRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRecordActivity_ViewBinding(GoldRecordActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing view stops construction.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_gold_order, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_gold_order, "field 'mRecycler'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tvGoldCount = null;
    target.mRecycler = null;
  }
}
