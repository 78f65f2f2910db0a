/*
 * Looks up the toolbar, a text view, the message input and the send button of AddFriendMsgActivity
 * by id and stores them in its fields, then clears those fields on unbind. Each lookup fails if
 * the view is missing or has another type.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.SearchEditText;

public class AddFriendMsgActivity_ViewBinding implements Unbinder {
  private AddFriendMsgActivity target;

  @UiThread
  public AddFriendMsgActivity_ViewBinding(AddFriendMsgActivity target) {
    // Without an explicit source view, the views are searched under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendMsgActivity_ViewBinding(AddFriendMsgActivity target, View source) {
    this.target = target;

    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.etAddFriendMsg = Utils.findRequiredViewAsType(source, R.id.et_add_friend_msg, "field 'etAddFriendMsg'", SearchEditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btSend, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendMsgActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.textView1 = null;
    target.etAddFriendMsg = null;
    target.btSend = null;
  }
}
