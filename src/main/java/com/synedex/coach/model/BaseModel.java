/*
 * Base for the data models: holds the shared callBack set by setResponseCallBack and checks
 * connectivity against the application context.
 */
package com.synedex.coach.model;

import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.model.interfaces.IBaseModel;
import com.sylatia.utils.NetworkUtil;

public class BaseModel implements IBaseModel {

    public String TAG = getClass().getSimpleName();
    /**
     * Raw-typed so one field can carry any result type; subclasses read it when a response
     * arrives, so it must be set beforehand.
     */
    public GetDatasResponseCallBack callBack;

    @Override
    public void cancelNetRequest() {

    }

    @Override
    public boolean isNetWorkAvailable() {
        return NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext);
    }

    @Override
    public <E> void setResponseCallBack(GetDatasResponseCallBack<E> callBack) {
        this.callBack = callBack;
    }
}
