package com.synedex.coach.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.network.interfaces.EcarErrorHandler;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the reply envelope: code {@link NetConst#SUCESS_CODE} hands the data, parsed into the
 * subclass's type argument D, to onSucess; any other code, an HTTP error or a failed call goes to
 * the error handler and then to onEcarFailure. Code -1 stands for a call that got no reply.
 */
public abstract class EcarCallBack<T extends BaseBean, D> implements Callback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            failure(call, new IOException("HTTP " + response.code()), response.code(), response.message());
        } else if (body.getCode() != NetConst.SUCESS_CODE) {
            failure(call, new IOException(body.getMessage()), body.getCode(), body.getMessage());
        } else {
            D data;
            try {
                data = GSON.fromJson(body.getData(), dataType());
            } catch (JsonParseException e) {
                failure(call, e, -1, e.getMessage());
                return;
            }
            HttpUtils.getInstance().removeCall(call);
            onSucess(data);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A call cancelled on purpose, as while the device registers again, reports nothing.
        if (!call.isCanceled()) {
            failure(call, t, -1, t.getMessage());
        }
    }

    private void failure(Call<T> call, Throwable t, int code, String errorMsg) {
        EcarErrorHandler handler = HttpUtils.getInstance().getEcarErrorHandler();
        if (handler != null) {
            handler.onFailure(call, code, errorMsg);
        }
        onEcarFailure(call, t, code, errorMsg);
    }

    /** D as the subclass gives it, or Object for a subclass without type arguments. */
    private Type dataType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[1];
        }
        return Object.class;
    }

    protected abstract void onSucess(D data);

    protected abstract void onEcarFailure(Call<T> call, Throwable t, int code, String errorMsg);
}
