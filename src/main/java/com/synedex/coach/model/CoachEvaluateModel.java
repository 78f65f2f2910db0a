package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.CoachEvaluateBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 教练评价 -数据管理类
 */
public class CoachEvaluateModel extends BaseModel {

    /**
     * Zero-based page index. Pull-to-refresh resets it to 0 and load-more moves it up by one.
     */
    private int pageNum = 0;

    public void getCoachEvaluateData(final boolean isPull) {

        if (isPull) {
            pageNum = 0; //下拉刷新时页数重置为0
        } else {
            pageNum++; //上拉加载则页数加一
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        EcarCallBack<BaseBean, CoachEvaluateBean> ecarCallBack = new EcarCallBack<BaseBean, CoachEvaluateBean>() {
            @Override
            protected void onSucess(CoachEvaluateBean data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
                // A failed load-more rolls the counter back, so the next load-more asks for the
                // same page again. If page 2 fails, the counter returns to 1 and the next request
                // asks for 2. A refresh in between has already set it to 0, where it stays.
                if (!isPull && pageNum > 0) {
                    pageNum--;
                }
            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_ORDERCOMMENT_COACHCOMMENT, GsonUtil.Map2Json(map), ecarCallBack);
    }

}
