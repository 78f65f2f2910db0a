/*
 * An ARouter interceptor that sends navigation to the login page when a route's extra equals
 * IS_SHOULD_LOGIN and the stored login flag is false. init stores the context that process uses to
 * read preferences.
 */
package com.synedex.coach.global;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sylatia.utils.PreferenceManager;

@Interceptor(priority = 8)
public class RouterInterceptor implements IInterceptor {

    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard.getExtra() == Const.IS_SHOULD_LOGIN && !(PreferenceManager.getBoolean(mContext, Const.SP_IS_LOGIN, false))) {
            // The original destination is dropped here: the login page opens in its place, and
            // nothing in this class reopens the first route afterwards.
            callback.onInterrupt(null);
            ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation();
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
