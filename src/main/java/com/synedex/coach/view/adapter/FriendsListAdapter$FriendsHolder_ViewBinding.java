/*
 * Connects a FriendsHolder to its row layout. The constructor looks up five required views (name,
 * content area, delete button, avatar, coach badge) in the source view and assigns them to the
 * holder's fields. Unbind detaches the target and then nulls all five.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class FriendsListAdapter$FriendsHolder_ViewBinding implements Unbinder {
  private FriendsListAdapter.FriendsHolder target;

  @UiThread
  public FriendsListAdapter$FriendsHolder_ViewBinding(FriendsListAdapter.FriendsHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the layout, so
    // the holder never gets a null view here.
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    target.friendContent = Utils.findRequiredViewAsType(source, R.id.friend_content, "field 'friendContent'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.friendAvatar = Utils.findRequiredViewAsType(source, R.id.friend_avatar, "field 'friendAvatar'", ImageView.class);
    target.ivCoach = Utils.findRequiredViewAsType(source, R.id.ivCoach, "field 'ivCoach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListAdapter.FriendsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.friendName = null;
    target.friendContent = null;
    target.btnDelete = null;
    target.friendAvatar = null;
    target.ivCoach = null;
  }
}
