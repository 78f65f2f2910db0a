/*
 * Connects a GuaguaToolBar to its inflated children. The constructor looks up each of the seven
 * ids in the source view and stores the typed view in the toolbar's matching field. unbind clears
 * those fields again and drops the toolbar reference, so it can succeed only once.
 */
package com.synedex.coach.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class GuaguaToolBar_ViewBinding implements Unbinder {
  private GuaguaToolBar target;

  @UiThread
  public GuaguaToolBar_ViewBinding(GuaguaToolBar target) {
    // With no separate source, the ids are searched for within the toolbar itself.
    this(target, target);
  }

  @UiThread
  public GuaguaToolBar_ViewBinding(GuaguaToolBar target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is missing or the view
    // has another type.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", Button.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", Button.class);
    target.leftImageBtn = Utils.findRequiredViewAsType(source, R.id.left_image_btn, "field 'leftImageBtn'", ImageButton.class);
    target.leftTextNearImage = Utils.findRequiredViewAsType(source, R.id.left_text_near_image, "field 'leftTextNearImage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightImageButton1 = Utils.findRequiredViewAsType(source, R.id.right_image_button1, "field 'rightImageButton1'", ImageButton.class);
    target.rightImageButton2 = Utils.findRequiredViewAsType(source, R.id.right_image_button2, "field 'rightImageButton2'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaguaToolBar target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.leftImageBtn = null;
    target.leftTextNearImage = null;
    target.tvTitle = null;
    target.rightImageButton1 = null;
    target.rightImageButton2 = null;
  }
}
