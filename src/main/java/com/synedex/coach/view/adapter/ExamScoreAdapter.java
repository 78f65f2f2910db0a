/*
 * Shows one exam subject per row, with its name and a score cell whose text and color follow the
 * pass status. convert sets the name, then for each of the four listed subjects hands off to
 * setScore. setScore reads the score and pass status, and it marks the subject view selected only
 * on a pass.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.ExamScoreBean;
import com.synedex.coach.bean.Subject;

public class ExamScoreAdapter extends BaseQuickAdapter<ExamScoreBean, BaseViewHolder> {
    public ExamScoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamScoreBean item) {
       Subject subject = item.getPart();
        helper.setText(R.id.tv_student_info_subject, subject.getName());
        // All four cases make the same call, so a Subject value outside these four sets only the
        // name and leaves the score cell as last bound.
        switch (subject) {
            case ONE:
                setScore(helper,item);
                break;
            case TWO:
                setScore(helper,item);
                break;
            case THREE:
                setScore(helper,item);
                break;
            case FOUR:
                setScore(helper,item);
                break;

        }
    }

    private void setScore(BaseViewHolder helper, ExamScoreBean examScoreBean) {
        Integer score = examScoreBean.getScore();
        ExamScoreBean.PassStatus isPass = examScoreBean.getPassStatus();
        TextView subjectTV = helper.getView(R.id.tv_student_info_subject);
        // YES shows the score followed by a unit character in the main color. NO shows a no-score
        // text in the weak color when the score is null, and otherwise a not-passed text in red.
        // For example, score 85 with YES reads 85分.
        switch (isPass){
            case YES:
                helper.setText(R.id.tv_student_info_score,score+"分");
                helper.setTextColor(R.id.tv_student_info_score,mContext.getResources().getColor(R.color.old_coach_main_color));
                subjectTV.setSelected(true);
                break;
            case NO:
                subjectTV.setSelected(false);
                if (score==null) {
                    helper.setText(R.id.tv_student_info_score,"暂无成绩");
                    helper.setTextColor(R.id.tv_student_info_score,mContext.getResources().getColor(R.color.text_weak));
                }else {
                    helper.setText(R.id.tv_student_info_score,"未通过");
                    helper.setTextColor(R.id.tv_student_info_score,mContext.getResources().getColor(R.color.red_color));
                }
                break;
        }
    }
}
