/*
 * Registers this device with the server and, on success, replays the call that failed for lack of
 * registration. EcarErrorHandlerImpl looks the service up through ARouter when it sees code 401,
 * and passes in the failed call. The service cancels every tracked call, posts the registration
 * request, stores the returned token and login flag, then re-enqueues a copy of the failed call
 * with the callback that HttpUtils tracked for it. init must run first because every step uses
 * mContext.
 */
package com.synedex.coach.network;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.DeviceRegiter;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.interfaces.IDeviceRegistService;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.log.L;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The route path is how EcarErrorHandlerImpl finds this class; as an ARouter IProvider it has
 * init(Context) called before it is handed out.
 */
@Route(path = Const.SERVICE_DEVICE_REGIST, name = "设备注册服务")
public class DeviceRegistServiceImpl implements IDeviceRegistService {

    private static final String TAG = DeviceRegistServiceImpl.class.getSimpleName();

    /**
     * Set only by init; used for preferences, toasts and the version lookup.
     */
    private Context mContext;

    @Override
    public void doDeviceRegist(final Call call) {

        // With no call under way there is nothing to cancel.
        if (!HttpUtils.getCallMap().isEmpty()) {
            Map<Call, Callback> map = HttpUtils.getCallMap();
            Set<Map.Entry<Call, Callback>> entries = map.entrySet();
            for (Map.Entry<Call, Callback> entry : entries) {
                Call callKey = entry.getKey();
                // Only calls that are already cancelled and were never executed are skipped; every
                // other tracked call is cancelled. Entries stay in the map, so the callback lookup
                // in onSucess still finds them.
                if (!callKey.isCanceled() || callKey.isExecuted()) {
                    callKey.cancel();
                }
            }
        }
        Map<String, Object> reqMap = new HashMap<>();
        // The request always sends token "0", and a "0" token in the reply is treated as not
        // registered.
        reqMap.put("token", "0");
        reqMap.put("deviceToken", EcarCoachApplication.getUDID());
        reqMap.put("deviceType", "ANDROID");
        reqMap.put("requestVersion", 1);
        reqMap.put("clientVersion", PackageUtils.getVersionName(new SoftReference<Context>(mContext)));
        reqMap.put("clientType", "COACH");

        // The map is serialised to JSON and posted to the DEVICEREGIST path.
        HttpUtils.getInstance().getCall(NetConst.DEVICEREGIST, GsonUtil.Map2Json(reqMap), new EcarCallBack<BaseBean, DeviceRegiter>() {
            @Override
            protected void onSucess(DeviceRegiter data) {
                String token = data.getToken();
                // Any token other than "0" counts as a registration, and it replaces the stored
                // token that later requests read.
                if (!"0".equals(token)) {
                    PreferenceManager.putBoolean(mContext, Const.SP_IS_LOGIN, data.isLoginFlag());
                    PreferenceManager.putString(mContext, Const.SP_TOKEN, token);
                    if (call != null && HttpUtils.getCallMap().get(call) != null) {
                        // A Retrofit Call runs only once, and it may have been cancelled above.
                        // clone gives a fresh copy of the same request, so the original callback
                        // sees the retried result.
                        call.clone().enqueue(HttpUtils.getCallMap().get(call));
                    }
                } else {
                    ToastUtil.showToast(mContext, "设备未注册");
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                // A failed registration is only logged; the call that triggered it is not
                // replayed.
                L.t(TAG).e(t.getMessage());
            }
        });
    }

    @Override
    public void init(Context context) {

        mContext = context;
    }
}
