/*
 * Stand-in for Alibaba cloud push's Huawei channel (not served): there is no vendor channel here,
 * so registering does nothing.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
