/*
 * Receives network failures as the failed call with its error code and message.
 */
package com.synedex.coach.network.interfaces;

import retrofit2.Call;

public interface EcarErrorHandler {

    /**
     * The call is passed so an implementation can drop it from tracking or replay it later.
     */
    void onFailure(Call call, int errorCode, String errorMsg);
}
