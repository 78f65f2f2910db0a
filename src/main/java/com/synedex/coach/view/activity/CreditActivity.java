package com.synedex.coach.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;

/**
 * 金币商城：在网页中打开 String extra "url"
 */
@Route(path = "/activity/credit", extras = 1)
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
