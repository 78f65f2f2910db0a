/*
 * Holds a plan detail row's time, student count, course hours and class type views, filled by
 * ButterKnife in the constructor. The adapter writes both counts as text by appending an empty
 * string.
 */
package com.synedex.coach.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synedex.coach.R;

class EducationPlanLineHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan_student_num)
    TextView tvPlanStudentNum;
    @BindView(R.id.tv_plan_course_num)
    TextView tvPlanCourseNum;
    @BindView(R.id.tv_plan_class_type)
    TextView tvPlanClassType;

    public EducationPlanLineHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
