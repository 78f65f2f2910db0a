/*
 * Renders a teaching plan as one flat list that mixes title rows and detail rows, all built from
 * TeachPlanFinalBean. Each item's own type field picks its row: getItemViewType reads it,
 * onCreateViewHolder turns it into a holder, and onBindViewHolder fills the holder according to
 * its class. The list is kept by reference and must not be null.
 */
package com.synedex.coach.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synedex.coach.R;
import com.synedex.coach.bean.TeachPlanFinalBean;

import java.util.List;

public class EducationPlanAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TeachPlanFinalBean> dataList;
    private LayoutInflater mLayoutInflater;

    public EducationPlanAdapter(Context context, List<TeachPlanFinalBean> datas) {
        this.mContext = context;
        this.dataList = datas;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 gives a title row, and any other value gives a detail row.
        if (viewType == 1) {
            return new EducationPlanHolder(mLayoutInflater.inflate(R.layout.item_education_plan_title, viewGroup, false));
        } else {
            return new EducationPlanLineHolder(mLayoutInflater.inflate(R.layout.item_education_plan_line, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EducationPlanHolder) {
            // Calling equals on the literal keeps a null part from throwing. Part "TWO" gets its
            // own background, and every other part, null included, gets the second one.
            if ("TWO".equals(dataList.get(position).getPart())) {
                ((EducationPlanHolder) viewHolder).llEducationTitle.setBackgroundResource(R.drawable.shape_education_plan_two);
            } else {
                ((EducationPlanHolder) viewHolder).llEducationTitle.setBackgroundResource(R.drawable.shape_education_plan_three);
            }
            ((EducationPlanHolder) viewHolder).tvPlanSubject.setText(dataList.get(position).getPartName());
            ((EducationPlanHolder) viewHolder).tvPlanLocation.setText(dataList.get(position).getTrainningSiteName());
        } else if (viewHolder instanceof EducationPlanLineHolder) {
            ((EducationPlanLineHolder) viewHolder).tvPlanTime.setText(dataList.get(position).getCourseTime());
            ((EducationPlanLineHolder) viewHolder).tvPlanStudentNum.setText(dataList.get(position).getUserCount() + "");
            ((EducationPlanLineHolder) viewHolder).tvPlanCourseNum.setText(dataList.get(position).getCostHour() + "");
            ((EducationPlanLineHolder) viewHolder).tvPlanClassType.setText(dataList.get(position).getClassTypeName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned must agree with the check in onCreateViewHolder, so a title item must
        // carry type 1.
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so a null list throws.
        return dataList.size();
    }
}
