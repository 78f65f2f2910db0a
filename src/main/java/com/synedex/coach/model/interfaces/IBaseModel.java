/*
 * Contract for a network-backed model: a typed result callback, a connectivity check and request
 * cancellation.
 */
package com.synedex.coach.model.interfaces;

/**
 * The type parameter is fixed per call, so one model can be given callbacks for different result
 * types.
 */
public interface IBaseModel {
    <E> void setResponseCallBack(GetDatasResponseCallBack<E> getDatasResponseCallBack);

    boolean isNetWorkAvailable();

    void cancelNetRequest();

}
