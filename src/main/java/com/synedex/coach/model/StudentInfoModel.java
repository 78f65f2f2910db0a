/*
 * Loads a student's details for the coach: exam scores, paged training records and whether the
 * student is a friend. Each method sends the student id in its own JSON request and reports to the
 * GetDatasResponseCallBack supplied with that call, not to the inherited callBack. Only the
 * training records are paged, through the pageNum field that lasts between calls.
 */
package com.synedex.coach.model;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.ExamScoreBean;
import com.synedex.coach.bean.IsFriendBean;
import com.synedex.coach.bean.TrainingRecordBean;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 学员详情model
 *
 */

public class StudentInfoModel extends BaseModel {

    /**
     * Used only by getTrainingRecordData; it starts at 0 and is moved forward or back by that
     * method's load-more flag.
     */
    private int pageNum = 0;

    /**
     * 成绩
     */
    public void getExamScoreData(Long studentId, final GetDatasResponseCallBack<List<ExamScoreBean>> responseCallBack)  {

        Map<String, Object> map = new HashMap<>();
        // The student id goes under the key id, and the reply is decoded as a list of
        // ExamScoreBean.
        map.put("id", studentId);

        EcarCallBack<BaseBean, List<ExamScoreBean>> ecarCallBack = new EcarCallBack<BaseBean, List<ExamScoreBean>>() {
            @Override
            protected void onSucess(List<ExamScoreBean> data) {
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_STUDENT_SCORE, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 训练记录
     */
    public void getTrainingRecordData(final boolean isLoadMore, Long studentId, final GetDatasResponseCallBack<TrainingRecordBean> responseCallBack)  {

        // A refresh resets to page 0, while load-more advances first, e.g. from 0 to 1.
        if(isLoadMore){
            pageNum++;
        }else{
            pageNum = 0;
        }

        Map<String, Object> map = new HashMap<>();
        // pageNum is not tied to studentId, so only a refresh returns it to 0 when another student
        // is loaded.
        map.put("id", studentId);
        map.put("pageNum", pageNum);

        EcarCallBack<BaseBean, TrainingRecordBean> ecarCallBack = new EcarCallBack<BaseBean, TrainingRecordBean>() {
            @Override
            protected void onSucess(TrainingRecordBean data) {
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
                // Rolls a failed load-more back so that retrying asks for the same page, e.g. 1
                // returns to 0; a failed refresh leaves the page at 0.
                if(isLoadMore){
                    pageNum--;
                }
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_STUDENT_COURSELIST, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 是否是好友
     */
    public void getIsFriend(Long studentId, final GetDatasResponseCallBack<IsFriendBean> responseCallBack)  {

        Map<String, Object> map = new HashMap<>();
        // Here the same student id is sent as friendId, with the role fixed to STUDENT.
        map.put("friendId", studentId);
        map.put("role", "STUDENT");

        EcarCallBack<BaseBean, IsFriendBean> ecarCallBack = new EcarCallBack<BaseBean, IsFriendBean>() {
            @Override
            protected void onSucess(IsFriendBean isFriendBean) {
                responseCallBack.successed(isFriendBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                responseCallBack.failed(call, t, code, errorMsg);
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_FRIEND_ISFRIEND, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
