/*
 * Looks up ChatActivity's seven view fields by id in a root view when constructed, and sets all of
 * them back to null in unbind.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.XListView;
import com.sylatia.utils.emoji.EmojiBorad;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind.
   */
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent from source
    // or the view has another type, so a layout that drops one of these ids stops binding here.
    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.chatListview = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chatListview'", XListView.class);
    target.chatEtInput = Utils.findRequiredViewAsType(source, R.id.chat_et_input, "field 'chatEtInput'", EditText.class);
    target.btnSelectEmoji = Utils.findRequiredViewAsType(source, R.id.btn_select_emoji, "field 'btnSelectEmoji'", ImageView.class);
    target.chatBtSend = Utils.findRequiredViewAsType(source, R.id.chat_bt_send, "field 'chatBtSend'", Button.class);
    target.emojiview = Utils.findRequiredViewAsType(source, R.id.emojiview, "field 'emojiview'", EmojiBorad.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.chatListview = null;
    target.chatEtInput = null;
    target.btnSelectEmoji = null;
    target.chatBtSend = null;
    target.emojiview = null;
    target.selectLayout = null;
  }
}
