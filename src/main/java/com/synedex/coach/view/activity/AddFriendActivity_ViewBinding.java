/*
 * Fills the add-friend screen's search box, search button, toolbar, state layout and result list
 * from its layout, and sets each of them back to null on unbind.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.SearchEditText;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
    target.toolCarAddFriend = Utils.findRequiredViewAsType(source, R.id.tool_car_add_friend, "field 'toolCarAddFriend'", GuaguaToolBar.class);
    // The state layout is found by id state_search_friend, while the list below uses state_layout.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_search_friend, "field 'stateLayout'", StateLayout.class);
    // The list is looked up by id state_layout, the same id StateLayout looks up by default as its
    // content child; findRequiredViewAsType throws if that view is not a RecyclerView.
    target.recyclerSearchFriend = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerSearchFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.etSearch = null;
    target.btSearch = null;
    target.toolCarAddFriend = null;
    target.stateLayout = null;
    target.recyclerSearchFriend = null;
  }
}
