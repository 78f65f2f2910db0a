/*
 * Drives the login screen's server calls and a hidden logo gesture. login and getLoginVerifyCode
 * send the phone number with the verification type, and getUniversalBasicInfo fetches general info
 * with no parameters. Every outcome, including the gesture's show/hide flag, goes through the
 * inherited callBack, so it must be set before any call. fastClickLogo keeps a sliding window of
 * tap times and toggles the flag when the taps come close enough together.
 */
package com.synedex.coach.model;

import android.os.SystemClock;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.UserInfoBean;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.log.L;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 登录界面的数据管理类
 */
public class LoginModel extends BaseModel {

    /**
     * Shadows the TAG field from BaseModel with the same simple name; logging in this class uses
     * this copy.
     */
    private String TAG = LoginModel.class.getSimpleName();

    /**********点击登录Logo触发部分************************/
    //记录最近几次点击Logo的时间
    private long mHints[] = new long[6];
    //判断显示或者隐藏获取验证码标识
    private boolean isShowGetCode = true;

    /**
     * 动态密碼登录
     *
     * @param verifyType 业务类型
     */
    public void login(String phone, String verifyCode, String verifyType) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyType", verifyType);
        map.put("code", verifyCode);
        // The push device id and channel name are read from static application fields at call
        // time, so each login carries their current values.
        map.put("pushDeviceId", EcarCoachApplication.pushDeviceId);
        map.put("channel", EcarCoachApplication.channelName);

        EcarCallBack<BaseBean, UserInfoBean> ecarCallBack = new EcarCallBack<BaseBean, UserInfoBean>() {
            @Override
            protected void onSucess(UserInfoBean data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.LOGIN, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 获取验证码
     *
     * @param verifyType 业务类型
     */
    public void getLoginVerifyCode(String phone, String verifyType) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyType", verifyType);
        // Raw EcarCallBack: the response arrives untyped as Object and is forwarded unchanged.
        EcarCallBack ecarCallBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.LOGINSEND, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /*****************************************点击登录Logo触发部分*****************************************/

    /**
     * 点击logo 控制是否显示获取验证码
     */
    public void fastClickLogo() {
        // Shifts the window left by one to drop the oldest time, then stores the current uptime in
        // the last slot, so the six slots hold the latest taps oldest first. The check then passes
        // when the oldest of those six is at most 1000 ms old: taps at 0, 150, 300, 450, 600 and
        // 800 ms trigger it.
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        mHints[mHints.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHints[0] <= 1000) {
            L.t(TAG).i("点击了五次Logo");
            //显示或隐藏获取验证码
            if (!isShowGetCode) {
                callBack.successed(true);
            } else {
                callBack.successed(false);
            }
            // After the flip, the window is cleared so another toggle needs six fresh taps rather
            // than one more.
            isShowGetCode = !isShowGetCode;

            //重置计算时间数组
            mHints = new long[6];
        }
    }

    /************************** 此接口是各类通用 存放通用信息 还有 - 版本信息************************/
    public void getUniversalBasicInfo() {

        Map<String, Object> map = new HashMap<>();

        EcarCallBack<BaseBean, UserBasicInfoBean> ecarCallBack = new EcarCallBack<BaseBean, UserBasicInfoBean>() {
            @Override
            protected void onSucess(UserBasicInfoBean data) {
                callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String errorMsg) {
                callBack.failed(call, t, code, errorMsg);
            }
        };
        HttpUtils.getInstance().getCall(NetConst.SYS_UNIVERSAL_BASIC, GsonUtil.Map2Json(map), ecarCallBack);
    }

}
