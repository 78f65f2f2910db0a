package com.synedex.coach.view.inter;

import com.synedex.coach.bean.ExamScoreBean;
import com.synedex.coach.bean.IsFriendBean;
import com.synedex.coach.bean.TrainingRecordBean;

import java.util.List;

/**
 * 学员信息
 *
 */

public interface IStudentInfoView extends IMvpView {

    /** 获取培训记录数据成功 */
    void getTrainingRecordDataSucceed(TrainingRecordBean mTrainingRecordBean);
    /** 获取考试成绩数据成功 */
    void getExamScoreDataSucceed(List<ExamScoreBean> mExamScoreBeanList);
    /** 获取是否是教练的好友成功 */
    void getIsFriendSucceed(IsFriendBean mIsFriendBean);

}
