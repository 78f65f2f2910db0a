package com.synedex.coach.model.interfaces;

import retrofit2.Call;

/**
 * Callback pair for one data request; E is the parsed success bean type.
 */
public interface GetDatasResponseCallBack<E> {

    /**
     * 成功回调
     */
    void successed(E bean);

    /**
     * 失败回调
     *
     * @param errorCode
     * @param errorMsg
     */
    void failed(Call call, Throwable t, int errorCode, String errorMsg);
}
