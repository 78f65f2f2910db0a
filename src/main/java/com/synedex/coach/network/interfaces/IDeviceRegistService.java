/*
 * ARouter provider contract that registers the device and replays a failed call.
 */
package com.synedex.coach.network.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

import retrofit2.Call;

/**
 * Extending IProvider lets ARouter return the implementation by route path and call init(Context)
 * on it first.
 */
public interface IDeviceRegistService extends IProvider {

    /**
     * call may be null; registration still runs, and no call is replayed.
     */
    void doDeviceRegist(Call call);
}
