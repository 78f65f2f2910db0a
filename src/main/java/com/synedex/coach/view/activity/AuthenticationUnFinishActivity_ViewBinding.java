/*
 * Wires an AuthenticationUnFinishActivity's toolbar, camera mask surface and shutter image button
 * from a view tree, and sends debounced shutter clicks to onViewClicked. The one-argument
 * constructor looks the views up in the window's decor view, and a missing id or wrong view type
 * fails the lookup. unbind runs once: it nulls the activity's three fields, detaches the click
 * listener and then throws on any repeat call.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.photo.camera.MaskSurfaceView;

public class AuthenticationUnFinishActivity_ViewBinding implements Unbinder {
  private AuthenticationUnFinishActivity target;

  /**
   * Held so unbind can still remove the click listener after the activity's fields have been
   * cleared.
   */
  private View btnTakePhotoView;

  @UiThread
  public AuthenticationUnFinishActivity_ViewBinding(AuthenticationUnFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationUnFinishActivity_ViewBinding(final AuthenticationUnFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", MaskSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_take_photo, "field 'mBtnTakePhoto' and method 'onViewClicked'");
    target.mBtnTakePhoto = Utils.castView(view, R.id.iv_btn_take_photo, "field 'mBtnTakePhoto'", ImageButton.class);
    btnTakePhotoView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onViewClicked, on top of
    // the activity's own setClickable guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationUnFinishActivity target = this.target;
    // Reaching here with null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mSurfaceView = null;
    target.mBtnTakePhoto = null;

    // The listener captures the activity, so detaching it ends the button's reference to it.
    btnTakePhotoView.setOnClickListener(null);
    btnTakePhotoView = null;
  }
}
