/*
 * Requests the coach's student list one page at a time and forwards each result or failure to the
 * callBack inherited from BaseModel. pageNum persists between calls so that load-more can advance
 * it.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.MyStudentBean;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MyStudentModel extends BaseModel {

    private int pageNum = 0;

    /**
     * 获取我的学员列表
     */
    public void getMyStudentData(final boolean isLoadMore)  {

        // A refresh restarts at page 0, while load-more advances the page before the request is
        // built, e.g. 2 becomes 3.
        if(isLoadMore){
            pageNum++;
        }else{
            pageNum = 0;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);

        EcarCallBack<BaseBean, MyStudentBean> ecarCallBack = new EcarCallBack<BaseBean, MyStudentBean>() {
            @Override
            protected void onSucess(MyStudentBean data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
                // Undoes the advance so the next load-more asks for the same page again, e.g. 3
                // goes back to 2.
                if(isLoadMore){
                    pageNum--;
                }
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_MYSTUDENT, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
