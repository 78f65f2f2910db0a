/*
 * Opens the gold store in the shared web view screen, setting its toolbar title before the
 * parent's initData runs and taking the page URL from the intent's "url" extra.
 */
package com.synedex.coach.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.global.Const;

/**
 * 金币商城：在网页中打开 String extra "url"
 */
@Route(path = Const.ACTIVITY_CREDIT, extras = Const.IS_SHOULD_LOGIN)
public class CreditActivity extends MyWebViewActivity {

    @Override
    protected void initData() {
        toolCarMyWebview.setTitle(R.string.gold_store_title);
        super.initData();
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
