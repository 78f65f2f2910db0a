/*
 * Start-up dispatcher with no layout of its own: it reads the stored login flag and routes to the
 * home screen when the flag is set, or to login otherwise.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sylatia.utils.PreferenceManager;
import com.synedex.coach.global.Const;

public class MainActivity extends BaseActivity implements NavigationCallback {



    @Override protected int getLayoutId() {
        return 0;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        if (PreferenceManager.getBoolean(this, Const.SP_IS_LOGIN, false)) {
            ARouter.getInstance().build(Const.ACTIVITY_HOME).navigation(this, this);
        } else {
            ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation(this, this);
        }
    }

    @Override protected void initData() {

    }

    @Override public void onFound(Postcard postcard) {

    }

    @Override public void onLost(Postcard postcard) {

    }

    /**
     * Finishes only once the target screen arrives; if the route is lost or interrupted, this
     * screen stays open.
     */
    @Override public void onArrival(Postcard postcard) {
        finish();
    }

    @Override public void onInterrupt(Postcard postcard) {

    }
}
