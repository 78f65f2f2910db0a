/*
 * Generic callbacks delivering a typed result or a Retrofit call failure with code and message.
 */
package com.synedex.coach.view.inter;

import retrofit2.Call;

public interface ICurrencyView<T> extends IMvpView {

    void onBindView(T t);

    void onFaile(Call call, Throwable t, int code, String message);
}
