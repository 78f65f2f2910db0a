/*
 * Forwards an in-app link: initView parses the "url" extra into a Uri, asks ARouter to open the
 * matching screen, and then finishes this activity at once.
 */
package com.synedex.coach.view.activity;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.global.Const;

/**
 * 应用内跳转：String extra "url" 是一个应用内链接，交给 ARouter 打开
 */
@Route(path = Const.ACTIVITY_SCHEME_FILTER)
public class SchemeFilterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url only closes this screen.
        if (url != null && !url.isEmpty()) {
            ARouter.getInstance().build(Uri.parse(url)).navigation(this);
        }
        finish();
    }

    @Override
    protected void initData() {
    }
}
