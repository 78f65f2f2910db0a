/*
 * Looks up the practice-car detail screen's toolbar, time, field, status and name labels, header
 * and footer layouts, order log list and confirm icon under a root view and stores them in the
 * activity's fields. No click listeners are set here, so unbind only has to clear the fields. The
 * single-argument constructor uses the window's decor view as the root. unbind may run once per
 * binding; a second call throws.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class PracticeCarDetailActivity_ViewBinding implements Unbinder {
  private PracticeCarDetailActivity target;

  @UiThread
  public PracticeCarDetailActivity_ViewBinding(PracticeCarDetailActivity target) {
    // Relies on the activity's content view being set already, because every lookup below is
    // required and fails if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCarDetailActivity_ViewBinding(PracticeCarDetailActivity target, View source) {
    this.target = target;

    target.toolCarPracticeDetail = Utils.findRequiredViewAsType(source, R.id.tool_car_practice_detail, "field 'toolCarPracticeDetail'", GuaguaToolBar.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailField = Utils.findRequiredViewAsType(source, R.id.tv_detail_field, "field 'tvDetailField'", TextView.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    target.rlDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_detail_top, "field 'rlDetailTop'", RelativeLayout.class);
    target.tvDetailSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_detail_school_name, "field 'tvDetailSchoolName'", TextView.class);
    target.tvDetailClassStyle = Utils.findRequiredViewAsType(source, R.id.tv_detail_class_style, "field 'tvDetailClassStyle'", TextView.class);
    target.tvDetailSubject = Utils.findRequiredViewAsType(source, R.id.tv_detail_subject, "field 'tvDetailSubject'", TextView.class);
    target.tvDetailStudentName = Utils.findRequiredViewAsType(source, R.id.tv_detail_student_name, "field 'tvDetailStudentName'", TextView.class);
    // The order log list is only assigned here; its adapter and layout manager must be set by the
    // activity.
    target.recyclerOrderLogs = Utils.findRequiredViewAsType(source, R.id.recycler_order_logs, "field 'recyclerOrderLogs'", RecyclerView.class);
    // Both bottom containers are typed as LinearLayout despite their names, so the layout must
    // declare them as LinearLayout or the typed lookup fails.
    target.rlDetailBottomLeft = Utils.findRequiredViewAsType(source, R.id.rl_detail_bottom_left, "field 'rlDetailBottomLeft'", LinearLayout.class);
    target.rlDetailBottomRight = Utils.findRequiredViewAsType(source, R.id.rl_detail_bottom_right, "field 'rlDetailBottomRight'", LinearLayout.class);
    target.ivConfirmGeton = Utils.findRequiredViewAsType(source, R.id.iv_confirm_geton, "field 'ivConfirmGeton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeCarDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity afterwards.
    this.target = null;

    target.toolCarPracticeDetail = null;
    target.tvDetailTime = null;
    target.tvDetailField = null;
    target.tvDetailStatus = null;
    target.rlDetailTop = null;
    target.tvDetailSchoolName = null;
    target.tvDetailClassStyle = null;
    target.tvDetailSubject = null;
    target.tvDetailStudentName = null;
    target.recyclerOrderLogs = null;
    target.rlDetailBottomLeft = null;
    target.rlDetailBottomRight = null;
    target.ivConfirmGeton = null;
  }
}
