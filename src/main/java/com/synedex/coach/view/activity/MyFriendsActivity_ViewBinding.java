/*
 * Binds four views from a MyFriendsActivity layout into the activity's fields, and sets those
 * fields back to null in unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches whatever root view it is given. Each lookup is required: if
 * the id is missing or the view has the wrong type, Utils.findRequiredViewAsType throws, and its
 * message names the field.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.SlidBar;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  private MyFriendsActivity target;

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
    this.target = target;

    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.recyclerMyFriends = Utils.findRequiredViewAsType(source, R.id.recycler_my_friends, "field 'recyclerMyFriends'", RecyclerView.class);
    target.slidbarSelcectFriends = Utils.findRequiredViewAsType(source, R.id.slidbar_selcect_friends, "field 'slidbarSelcectFriends'", SlidBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.sl_my_friend, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsActivity target = this.target;
    // Only one unbind is allowed per binding: target is cleared just below, so a second call finds
    // it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.recyclerMyFriends = null;
    target.slidbarSelcectFriends = null;
    target.stateLayout = null;
  }
}
