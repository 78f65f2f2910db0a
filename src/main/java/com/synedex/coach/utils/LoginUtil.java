package com.synedex.coach.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sylatia.utils.PreferenceManager;

public class LoginUtil {
    public static boolean isLogin(Context context){
        boolean b=false;
        if(!PreferenceManager.getBoolean(context, "isLogin", false)){
            ARouter.getInstance().build("/activity/login").navigation();
        }else{
            b=true;
        }
        return b;
    }
}
