/*
 * Connects a CharacterHolder to its layout. The constructor finds the required character TextView
 * in the source view and stores it on the holder, and unbind drops that reference again.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class FriendsListAdapter$CharacterHolder_ViewBinding implements Unbinder {
  private FriendsListAdapter.CharacterHolder target;

  @UiThread
  public FriendsListAdapter$CharacterHolder_ViewBinding(FriendsListAdapter.CharacterHolder target,
      View source) {
    this.target = target;

    target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListAdapter.CharacterHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.character = null;
  }
}
