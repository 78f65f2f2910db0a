/*
 * Links the four detail-row fields of EducationPlanLineHolder to views in the row by id, and
 * undoes this on unbind. Each lookup requires the view to be present as a TextView, and the quoted
 * field name is what a failure message shows.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class EducationPlanLineHolder_ViewBinding implements Unbinder {
  private EducationPlanLineHolder target;

  @UiThread
  public EducationPlanLineHolder_ViewBinding(EducationPlanLineHolder target, View source) {
    this.target = target;

    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvPlanStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_student_num, "field 'tvPlanStudentNum'", TextView.class);
    target.tvPlanCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_course_num, "field 'tvPlanCourseNum'", TextView.class);
    target.tvPlanClassType = Utils.findRequiredViewAsType(source, R.id.tv_plan_class_type, "field 'tvPlanClassType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationPlanLineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as spent, so a repeat call throws at
    // the check above.
    this.target = null;

    target.tvPlanTime = null;
    target.tvPlanStudentNum = null;
    target.tvPlanCourseNum = null;
    target.tvPlanClassType = null;
  }
}
