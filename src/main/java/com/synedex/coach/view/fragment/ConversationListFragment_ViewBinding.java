/*
 * Connects ConversationListFragment's StateLayout and list fields to views found by id under a
 * root view, and clears them again on unbind. The fragment's views can be used only between the
 * two calls.
 */
package com.synedex.coach.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;

@UiThread
public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The StateLayout comes
    // from notice_center_root and the list from state_layout.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.notice_center_root, "field 'stateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
