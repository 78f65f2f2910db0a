/*
 * Reports whether the stored login flag is set, defaulting to false. When the flag is not set, it
 * also opens the login screen through ARouter before returning.
 */
package com.synedex.coach.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.global.Const;
import com.sylatia.utils.PreferenceManager;

public class LoginUtil {
    public static boolean isLogin(Context context){
        boolean isLogin=PreferenceManager.getBoolean(context, Const.SP_IS_LOGIN, false);
        if(!isLogin){
            ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation();
        }
        return isLogin;
    }
}
