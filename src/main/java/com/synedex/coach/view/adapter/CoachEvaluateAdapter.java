/*
 * Fills an evaluation row with its text, a creation time converted with Long.valueOf and formatted
 * by DateUtil, and a star count set on the custom RatingBar.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.CoachEvaluateListBean;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.widget.RatingBar;

public class CoachEvaluateAdapter extends BaseQuickAdapter<CoachEvaluateListBean, BaseViewHolder> {
    public CoachEvaluateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachEvaluateListBean item) {
        helper.setText(R.id.tv_evaluate_content,item.getContent())
                .setText(R.id.tv_evaluate_date, DateUtil.timestampStr17(Long.valueOf(item.getCreatedAt())));
        RatingBar ratingBar = helper.getView(R.id.rb_rating_star);
        ratingBar.setStar(item.getStarLevel());
    }
}
