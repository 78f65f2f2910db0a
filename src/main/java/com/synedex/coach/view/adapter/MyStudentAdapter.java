/*
 * Fills each student row with name, lessons learned, avatar and study state from a
 * MyStudentContentBean.
 */
package com.synedex.coach.view.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synedex.coach.R;
import com.synedex.coach.bean.MyStudentContentBean;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.CircleImageView;

/**
 * Describe: 我的学员 适配器
 */

public class MyStudentAdapter extends BaseQuickAdapter<MyStudentContentBean,BaseViewHolder> {

    public MyStudentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyStudentContentBean item) {
        int costTime  ;
        // A missing cost time counts as zero, so the line reads 已学0个课时 instead of failing on
        // unboxing null.
        if (item.getCostTime() == null) {
            costTime = 0 ;
        } else {
            costTime = item.getCostTime() ;
        }
        // When VerifyUtil.isEmpty reports the name empty, the fixed text 小蝌蚪 shows instead.
        holder.setText(R.id.tv_my_student_name, VerifyUtil.isEmpty(item.getName()) ?"小蝌蚪" :item.getName())
                .setText(R.id.tv_my_student_learn,"已学"+ costTime +"个课时")
               ;
        CircleImageView headView = holder.getView(R.id.iv_my_student_head);
        GlideImgManager.getInstance()
                .loadHeadImageView(mContext,item.getLogo(),headView,item.getSex() == null ? null :item.getSex().toString());
        holder.setText(R.id.tv_my_student_done,item.getStudyState());
    }
}
