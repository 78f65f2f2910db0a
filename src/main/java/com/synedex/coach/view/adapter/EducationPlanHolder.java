/*
 * Holds a plan title row's subject, location and title container. ButterKnife fills these fields
 * in the constructor, and the adapter then sets the container background and both texts.
 */
package com.synedex.coach.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synedex.coach.R;

class EducationPlanHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_plan_subject)
    TextView tvPlanSubject;
    @BindView(R.id.tv_plan_location)
    TextView tvPlanLocation;
    @BindView(R.id.ll_education_title)
    LinearLayout llEducationTitle;

    public EducationPlanHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
