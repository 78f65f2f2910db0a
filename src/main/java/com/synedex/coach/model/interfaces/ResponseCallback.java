/*
 * Single-method callback that gets a result together with an error code and message.
 */
package com.synedex.coach.model.interfaces;

/**
 * 数据请求接口
 */
public interface ResponseCallback<T> {

    void response(T baseBean, int errorCode, String errorMsg);
}
