/*
 * Contract every presenter meets: lifecycle hooks, attachView to bind a view and detachView to
 * release it.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.view.inter.IMvpView;

public interface IPresenter<V extends IMvpView> {

  void onStart();

  void onStop();

  void onPause();

  void onResume();

  void onDestroy();

  public void attachView(V t);

  /**
   * 释放引用
   */
  public void detachView();
}
