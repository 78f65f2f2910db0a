package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.AchievementBean;

public class AchievementAdapter extends BaseQuickAdapter<AchievementBean, BaseViewHolder> {
    public AchievementAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementBean item) {
        int position = helper.getLayoutPosition();
        // The row at layout position 0 is a header: its item data is never shown, only fixed
        // column titles in white on the main color. The other rows are plain, also where a row
        // showed the header before.
        int textColor = mContext.getResources().getColor(position == 0 ? R.color.white : R.color.text_normal);
        int backgroundColor = mContext.getResources().getColor(position == 0 ? R.color.coach_main_color : R.color.white);
        helper.setTextColor(R.id.tv_achievement_date,textColor)
                .setTextColor(R.id.tv_achievement_class_time,textColor)
                .setTextColor(R.id.tv_achievement_finish,textColor);
        helper.setBackgroundColor(R.id.tv_achievement_date,backgroundColor)
                .setBackgroundColor(R.id.tv_achievement_class_time,backgroundColor)
                .setBackgroundColor(R.id.tv_achievement_finish,backgroundColor);
        if (position==0) {
            helper.setText(R.id.tv_achievement_date,"日期")
                    .setText(R.id.tv_achievement_class_time,"安排课时")
                    .setText(R.id.tv_achievement_finish,"完成课时");
        }else {
            // The counts are joined to "" so setText gets text, not an int that could be read as a
            // string resource id.
            helper.setText(R.id.tv_achievement_date,item.getTime())
                    .setText(R.id.tv_achievement_class_time,""+item.getPlanTime())
                    .setText(R.id.tv_achievement_finish,""+item.getFinishTime());
        }
    }
}
