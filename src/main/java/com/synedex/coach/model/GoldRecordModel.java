/*
 * Pages through the gold coin order list. The page counter is kept between calls and is sent with
 * a fixed page size of 10 inside a Pageable.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.GoldOrderContent;
import com.synedex.coach.bean.Pageable;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 金币订单 -数据管理类
 */
public class GoldRecordModel extends BaseModel {

    int pageNumber = 0;
    int pageSize = 10;

    public void getGoldOrderList(final boolean isRefresh) {

        Map<String, Object> params = new HashMap<>();
        // A refresh resets pageNumber to 0 and requests page 0; otherwise the counter is
        // pre-incremented. After a refresh, the next load-more therefore asks for page 1.
        params.put("pageable", new Pageable(pageSize, isRefresh ? (pageNumber = 0) : ++pageNumber));

        EcarCallBack<BaseBean, GoldOrderContent> ecarCallBack = new EcarCallBack<BaseBean, GoldOrderContent>() {
            @Override
            protected void onSucess(GoldOrderContent data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                // A failed load-more steps the counter back, so a retry asks for the same page: if
                // page 3 fails, pageNumber returns to 2 and the next load-more requests 3 again.
                if (!isRefresh && pageNumber > 0) {
                    pageNumber--;
                }
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.ACT_GOLD_LIST, GsonUtil.Map2Json(params), ecarCallBack);
    }
}
