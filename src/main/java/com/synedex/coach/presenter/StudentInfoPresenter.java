/*
 * Loads three pieces of data for a student detail screen: exam scores, training records, and
 * whether the student is a friend. Each request goes through the shared model with its own
 * callback. Successful results go to the attached view, and failures are not passed on to it. The
 * scores request is silently skipped when the attached view is offline, while the other two show
 * the error view in that case.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.ExamScoreBean;
import com.synedex.coach.bean.IsFriendBean;
import com.synedex.coach.bean.TrainingRecordBean;
import com.synedex.coach.model.StudentInfoModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.IStudentInfoView;

import java.util.List;

import retrofit2.Call;

/**
 * 学生详情界面P类
 */

public class StudentInfoPresenter extends BasePresenter<IStudentInfoView> {
    private StudentInfoModel mStudentInfoModel = new StudentInfoModel();

    /**
     * 得到 教练练习考试数据 列表
     * @param studentId
     */
    public void getExamScoreData(Long studentId){
        // This is the opposite test from the other two methods. An attached offline view makes
        // this method return quietly rather than show the error view.
        if( !isViewAttached() || mvpView.isNetWorkAvailable()) {
            mStudentInfoModel.getExamScoreData(studentId,new GetDatasResponseCallBack <List <ExamScoreBean>>() {
                @Override
                public void successed(List <ExamScoreBean> data) {
                    if(isViewAttached()){
                        mvpView.getExamScoreDataSucceed(data);
                    }
                }

                @Override
                public void failed(Call call, Throwable t,int httpCode, String msg) {}
            });
        }
    }

    /**
     * 得到 训练记录 数据
     * @param isLoadMore
     * @param studentId
     */
    public void getTrainingRecordData(boolean isLoadMore,Long studentId ){
        // The error view is shown only for an attached, offline view. With no view attached the
        // request is still sent, and success checks attachment again before touching the view.
        if(isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
        }else{
            mStudentInfoModel.getTrainingRecordData(isLoadMore,studentId,new GetDatasResponseCallBack <TrainingRecordBean>() {
                @Override
                public void successed(TrainingRecordBean data) {
                    if(isViewAttached() ) {
                        mvpView.getTrainingRecordDataSucceed(data);
                    }
                }

                @Override
                public void failed(Call call, Throwable t,int httpCode, String msg) {
                }
            });
        }
    }

    /**
     * 是否是教练的好友
     * @param studentId
     */
    public void getIsFriend(Long studentId){
        if( isViewAttached() &&!mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
        }else{
            mStudentInfoModel.getIsFriend(studentId,new GetDatasResponseCallBack <IsFriendBean>() {
                @Override
                public void successed(IsFriendBean data) {
                    if(isViewAttached()){
                        mvpView.getIsFriendSucceed(data);
                    }
                }

                @Override
                public void failed(Call call, Throwable t,int httpCode, String msg) {

                }
            });
        }
    }
}
