/*
 * Shows the app's version name and the customer service phone number under a toolbar whose back
 * action closes the screen.
 */
package com.synedex.coach.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.global.Const;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.PackageUtils;

import java.lang.ref.SoftReference;

import butterknife.BindView;

/**
 * 关于我们：应用名称、版本和客服电话
 */
@Route(path = Const.ACTIVITY_ABOUT_US)
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tool_bar_about_us)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_about_version)
    TextView mTvVersion;
    @BindView(R.id.tv_about_phone)
    TextView mTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
    }

    @Override
    protected void initData() {
        // The version name comes from PackageUtils, given this screen wrapped in a SoftReference,
        // and fills the placeholder of the about_version string.
        mTvVersion.setText(getString(R.string.about_version, PackageUtils.getVersionName(new SoftReference<Context>(this))));
        // Const.CALL_PHONE fills the placeholder of about_phone.
        mTvPhone.setText(getString(R.string.about_phone, Const.CALL_PHONE));
    }
}
