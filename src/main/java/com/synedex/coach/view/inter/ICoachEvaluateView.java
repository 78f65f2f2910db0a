package com.synedex.coach.view.inter;

import com.synedex.coach.bean.CoachEvaluateBean;

/**
 * 教练评述
 *
 */

public interface ICoachEvaluateView extends IMvpView{

    /** 获取教练评述数据成功 */
    void getCoachEvaluateDataSucceed(CoachEvaluateBean mCoachEvaluateBean);
    /** 获取教练评述数据失败, 失败结果错误码和错误信息 */
    void getCoachEvaluateDataFailed(int errorCode, String msg);
}
