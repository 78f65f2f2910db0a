/*
 * Turns network failure codes into app-wide reactions. Every failure first dismisses the shared
 * loading dialog; the switch then picks one action per code. The actions are a toast, device
 * re-registration with a replay, a forced logout to the login screen, a server-busy message, or a
 * persisted force-update flag plus a sticky event. Codes not listed get only the dialog dismissal.
 */
package com.synedex.coach.network;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.interfaces.EcarErrorHandler;
import com.synedex.coach.network.interfaces.IDeviceRegistService;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.dialog.DialogManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EcarErrorHandlerImpl implements EcarErrorHandler {

    public static String TAG = EcarErrorHandlerImpl.class.getSimpleName();


    /**
     * Supplies toasts and preference writes, so it must be an Android Context that outlives
     * pending requests.
     */
    private Context mContext;

    /**
     * These are the codes the switch handles; any other value skips every case.
     */
    private static final int ERROR_1 = -1;
    private static final int ERROR_401 = 401;
    private static final int ERROR_402 = 402;
    private static final int ERROR_601 = 601;
    private static final int ERROR_502 = 502;
    private static final int ERROR_503 = 503;
    private static final int ERROR_403 = 403;
    private static final int ERROR_406 = 406;
    private static final int ERROR_417 = 417;

    public EcarErrorHandlerImpl(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public void onFailure(Call call, int errorCode, String errorMsg) {
        //取消动画框
        DialogManager.getInstance().dismissDialog();
        switch (errorCode) {
            case ERROR_1:
            case ERROR_503:
            case ERROR_403:
            case ERROR_406:
            case ERROR_417:
                // The call is dropped from HttpUtils tracking because nothing will replay it. The
                // 401 branch keeps it tracked because doDeviceRegist looks it up there to retry.
                HttpUtils.getInstance().removeCall(call);
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                break;
            case ERROR_401:
                // navigation returns the provider registered at that path, or null if none is
                // registered, which the next check handles.
                IDeviceRegistService service = (IDeviceRegistService) ARouter.getInstance().build(Const.SERVICE_DEVICE_REGIST).navigation();
                if (service != null) {
                    // Registration then re-enqueues a copy of this call if it is still tracked.
                    service.doDeviceRegist(call);
                }
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                break;
            // Clears the cached user and the login flag, then opens login with its login tip.
            // greenChannel skips ARouter interceptors.
            case ERROR_402:
                HttpUtils.getInstance().removeCall(call);
                // The cached user is deleted only when one exists.
                UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
                if (userBasicInfoBean != null) {
                    DaoManager.getInstance().deleteUserBasicInfoBean();
                }
                PreferenceManager.putBoolean(mContext, Const.SP_IS_LOGIN, false);
                ARouter.getInstance().build(Const.ACTIVITY_LOGIN).withInt("loginTip", Const.LOGIN_TIP).greenChannel().navigation();
                break;
            case ERROR_502:
                HttpUtils.getInstance().removeCall(call);
                Toast.makeText(mContext, "服务器忙，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case ERROR_601:
                // The flag is persisted, so the update demand survives a restart. The sticky post
                // is also delivered to subscribers that register after it was sent.
                PreferenceManager.putBoolean(mContext, Const.IS_FORCE_UPDATE, true);
                EventBus.getDefault().postSticky(Const.APP_FORCE_UPDATE_EVENT);
                break;
        }
    }
}
