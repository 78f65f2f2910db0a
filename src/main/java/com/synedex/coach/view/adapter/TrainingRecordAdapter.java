/*
 * Fills each training-record row from a TrainingRecordContentBean through BaseQuickAdapter's
 * convert hook. The subject enum becomes a Chinese label, and the order status picks the pay-state
 * text color and the left and right backgrounds. The course date, time, student, site and status
 * text are then set in one chained call.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.TrainingRecordContentBean;
import com.sylatia.utils.DateUtil;

public class TrainingRecordAdapter extends BaseQuickAdapter<TrainingRecordContentBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain every view id used in convert.
     */
    public TrainingRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingRecordContentBean item) {
        // 科目二 is the fallback label when the part matches none of the four cases.
        String mSubject = "科目二";
        switch (item.getPart()) {
            case ONE:
                mSubject = "科目一";
                break;
            case TWO:
                mSubject = "科目二";
                break;
            case THREE:
                mSubject = "科目三";
                break;
            case FOUR:
                mSubject = "科目四";
                break;
        }
        // PAID is drawn blue, while REFUND and DONE share orange. Any other status sets no color
        // or background here, so a recycled row keeps what its previous item set.
        switch (item.getOrderOrderStatus()) {
            case PAID:
                helper.setTextColor(R.id.tv_training_record_pay_state, ContextCompat.getColor(mContext, R.color.old_coach_main_color));
                helper.setBackgroundRes(R.id.ll_left, R.drawable.shape_student_info_training_record_left_blue);
                helper.setBackgroundRes(R.id.ll_right, R.drawable.shape_student_info_training_record_right_blue);
                break;
            case REFUND:
            case DONE:
                helper.setTextColor(R.id.tv_training_record_pay_state, ContextCompat.getColor(mContext, R.color.education_plan_two));
                helper.setBackgroundRes(R.id.ll_left, R.drawable.shape_student_info_training_record_left_orange);
                helper.setBackgroundRes(R.id.ll_right, R.drawable.shape_student_info_training_record_right_orange);
                break;
        }
        // courseDate holds a numeric timestamp as a string. Long.valueOf throws
        // NumberFormatException if it is not numeric, and DateUtil.timestampStr17 formats the
        // parsed value.
        helper.setText(R.id.tv_course_date, DateUtil.timestampStr17(Long.valueOf(item.getCourseDate())))
                .setText(R.id.tv_course_time, item.getCourseTime())
                .setText(R.id.tv_training_record_subject, mSubject)
                .setText(R.id.tv_training_record_name, item.getStudentName())
                .setText(R.id.tv_training_record_training_place, item.getTrainningSiteName())
                .setText(R.id.tv_training_record_pay_state, item.getOrderOrderStatusDescription());
    }
}
