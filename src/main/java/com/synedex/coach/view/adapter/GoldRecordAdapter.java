/*
 * Fills each gold-record row from a GoldRecordBean: its description, its creation time formatted
 * with DateUtil.sf17, and the gold amount.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.GoldRecordBean;
import com.sylatia.utils.DateUtil;

/**
 * Describe: 个人金币档案 适配器
 */

public class GoldRecordAdapter extends BaseQuickAdapter<GoldRecordBean,BaseViewHolder> {

    public GoldRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldRecordBean item) {
        // The amount gets a 个 suffix, so a gold value of 5 shows as 5个.
        helper.setText(R.id.tv_gold_record_type,item.getDescription())
                .setText(R.id.tv_gold_record_time, DateUtil.timestampStr(item.getCreatedAt(),DateUtil.sf17))
                .setText(R.id.tv_gold_record_count,item.getGold()+"个");
    }
}
