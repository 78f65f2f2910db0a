/*
 * Base contract the other view interfaces extend: toast, loading and error display, listener
 * setup, network check.
 */
package com.synedex.coach.view.inter;

/**
 * 定义BaseView
 */
public interface IMvpView {

    void showToast(String content);

    void showLoading();

    void hideLoading();

    void showErrorView();

    void setListener();

    boolean isNetWorkAvailable();

}
