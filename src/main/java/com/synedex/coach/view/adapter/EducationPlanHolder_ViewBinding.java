/*
 * Connects EducationPlanHolder's three fields to views in the row by id and later releases them.
 * The constructor looks each view up in source and requires it to exist with the stated type.
 * unbind clears the fields and the stored target.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;

public class EducationPlanHolder_ViewBinding implements Unbinder {
  private EducationPlanHolder target;

  @UiThread
  public EducationPlanHolder_ViewBinding(EducationPlanHolder target, View source) {
    this.target = target;

    target.tvPlanSubject = Utils.findRequiredViewAsType(source, R.id.tv_plan_subject, "field 'tvPlanSubject'", TextView.class);
    target.tvPlanLocation = Utils.findRequiredViewAsType(source, R.id.tv_plan_location, "field 'tvPlanLocation'", TextView.class);
    target.llEducationTitle = Utils.findRequiredViewAsType(source, R.id.ll_education_title, "field 'llEducationTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationPlanHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanSubject = null;
    target.tvPlanLocation = null;
    target.llEducationTitle = null;
  }
}
