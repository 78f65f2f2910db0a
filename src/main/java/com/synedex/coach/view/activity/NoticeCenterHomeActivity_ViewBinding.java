/*
 * Looks up the notice center's toolbar, red-point icons, order/system/chat frames, container and
 * labels under a root view and stores them in the activity's fields. Each of the three frames also
 * gets a debounced click listener that forwards to the activity's single onViewClicked method. The
 * frames are also kept in this object's own fields so that unbind can remove those listeners after
 * clearing the activity's fields. unbind may run only once per binding; a second call throws.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class NoticeCenterHomeActivity_ViewBinding implements Unbinder {
  private NoticeCenterHomeActivity target;

  /**
   * Kept only so unbind can detach the order frame's listener, because the activity's own field is
   * nulled before that step.
   */
  private View viewOrder;

  private View viewSystem;

  private View viewChat;

  @UiThread
  public NoticeCenterHomeActivity_ViewBinding(NoticeCenterHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCenterHomeActivity_ViewBinding(final NoticeCenterHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.choose_school_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mIvOrderRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_notice_center_order_point, "field 'mIvOrderRedPoint'", ImageView.class);
    // One lookup serves both the field and the click listener, so the error text names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.fl_notice_center_order, "field 'mOrder' and method 'onViewClicked'");
    target.mOrder = Utils.castView(view, R.id.fl_notice_center_order, "field 'mOrder'", FrameLayout.class);
    viewOrder = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not open the same section twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three frames call the same method, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mIvSystemRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_notice_center_system_point, "field 'mIvSystemRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_notice_center_system, "field 'mSystem' and method 'onViewClicked'");
    target.mSystem = Utils.castView(view, R.id.fl_notice_center_system, "field 'mSystem'", FrameLayout.class);
    viewSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvChatRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_notice_center_chat_point, "field 'mIvChatRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_notice_center_chat, "field 'mChat' and method 'onViewClicked'");
    target.mChat = Utils.castView(view, R.id.fl_notice_center_chat, "field 'mChat'", FrameLayout.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_notice_center_container, "field 'mContainer'", FrameLayout.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_notice_center_order, "field 'mTvOrder'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_notice_center_system, "field 'mTvSystem'", TextView.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_notice_center_chat, "field 'mTvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCenterHomeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of clearing
    // an empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvOrderRedPoint = null;
    target.mOrder = null;
    target.mIvSystemRedPoint = null;
    target.mSystem = null;
    target.mIvChatRedPoint = null;
    target.mChat = null;
    target.mContainer = null;
    target.mTvOrder = null;
    target.mTvSystem = null;
    target.mTvChat = null;

    // The anonymous listeners capture the activity, so they are removed to stop the retained frame
    // views from holding it after unbind.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewSystem.setOnClickListener(null);
    viewSystem = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
  }
}
