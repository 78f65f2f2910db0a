/*
 * Binds the five views of one search-result row into a SearchFriendHolder and clears them again on
 * unbind. The constructor looks up each view by id in the row view and casts it to the field's
 * type, failing if a view is missing or has another type. unbind nulls the same fields and may be
 * called only once.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class AddFriendActivity$SearchFriendHolder_ViewBinding implements Unbinder {
  private AddFriendActivity.SearchFriendHolder target;

  @UiThread
  public AddFriendActivity$SearchFriendHolder_ViewBinding(AddFriendActivity.SearchFriendHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvFriendname = Utils.findRequiredViewAsType(source, R.id.tv_friendname, "field 'tvFriendname'", TextView.class);
    target.iconAddFriend = Utils.findRequiredViewAsType(source, R.id.icon_add_friend, "field 'iconAddFriend'", ImageView.class);
    target.btAddFriend = Utils.findRequiredViewAsType(source, R.id.bt_add_friend, "field 'btAddFriend'", Button.class);
    target.llAddFriends = Utils.findRequiredViewAsType(source, R.id.ll_addFriends, "field 'llAddFriends'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity.SearchFriendHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvFriendname = null;
    target.iconAddFriend = null;
    target.btAddFriend = null;
    target.llAddFriends = null;
  }
}
