/*
 * Application entry point: it publishes a static context and, in onCreate, sets up process-wide
 * services. These are routing, the shared HTTP client's interceptors and error handler, push
 * registration, analytics, sharing and the QR-code library. Other classes read results from static
 * fields: mContext, the push device id once registration succeeds, and the distribution channel
 * name. Anything that reads these before onCreate finishes sees null.
 */
package com.synedex.coach.global;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.synedex.coach.network.EcarErrorHandlerImpl;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.interceptor.HeaderInterceptor;
import com.synedex.coach.network.interceptor.LoggingInterceptor;
import com.sylatia.utils.log.L;
import com.sylatia.utils.openudid.OpenUDIDManager;
import com.sylatia.zxing.activity.ZXingLibrary;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import okhttp3.logging.HttpLoggingInterceptor;

public class EcarCoachApplication extends MultiDexApplication {
    private String TAG = "EcarCoachApplication";
    /**
     * Stays null until the asynchronous push registration succeeds; a failed registration leaves
     * it null.
     */
    public static String pushDeviceId;
    /**
     * Assigned first in onCreate. DaoManager reads it while building its database fields, and
     * channelName is looked up with it, so both depend on this assignment coming first.
     */
    public static Context mContext;
    public static String channelName;

    /**
     * Returns null until OpenUDIDManager reports itself initialized, which depends on the sync
     * started in onCreate.
     */
    public static String getUDID() {
        if (OpenUDIDManager.isInitialized()) {
            return OpenUDIDManager.getOpenUDID();
        } else {
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        L.isPrint = false;
        OpenUDIDManager.sync(this);
        UMShareAPI.get(this);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode(false);
        initARouter();
        initHttpUtils();
        initCloudChannel(this);
        ZXingLibrary.initDisplayOpinion(this);
        // Runs after mContext is set; the channel value is logged under tag "channelName".
        channelName = AnalyticsConfig.getChannel(mContext);
        L.t("channelName").i(channelName);
    }


    private void initARouter() {
        ARouter.init(this);
    }

    private void initHttpUtils() {
        // The header interceptor is registered before the logging interceptor, and both go onto
        // the shared HttpUtils instance that every later request uses.
        HttpUtils.getInstance().addInterceptor(new HeaderInterceptor(this));
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
        // Level NONE makes the logging interceptor pass traffic through without writing anything;
        // raise the level here to see requests and responses.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        HttpUtils.getInstance().addInterceptor(httpLoggingInterceptor);
        HttpUtils.getInstance().setEcarErrorHandler(new EcarErrorHandlerImpl(this));
    }

    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext); //初始化CloudPushService，会触发注册
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The callback arrives asynchronously, so onCreate returns before the device id is known.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                L.t(TAG).d("init cloudchannel success");
                // The id is read back from the service inside the success callback, so
                // pushDeviceId fills in only after registration completes.
                pushDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged; nothing here retries registration.
                L.t(TAG).d("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // 小米厂商通道接入(开通小米PUSH服务并且申请对应的APPID和APPKEY之后才能使用该通道)
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // 华为厂商通道接入
        HuaWeiRegister.register(applicationContext);

    }
}
