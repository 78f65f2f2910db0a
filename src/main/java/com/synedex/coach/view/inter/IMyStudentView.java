/*
 * Single callback delivering the loaded student data to the view.
 */
package com.synedex.coach.view.inter;

import com.synedex.coach.bean.MyStudentBean;

/**
 * IMyStudentView
 *
 */

public interface IMyStudentView extends IMvpView {

    void getMyStudentDataSucceed(MyStudentBean mMyStudentBean);
}
