/*
 * Lets the signed-in coach change the bound phone number in two steps. The old number is read from
 * the local DaoManager store and shown masked. Tapping "get code" checks the new number's format
 * and asks the presenter for an SMS code. On success, a 60-second countdown holds the button
 * disabled. Tapping "bind" sends the number and code. On success, the user is sent to login, and
 * both the settings screen and this one are closed. Buttons disabled while a request is pending
 * are enabled again by showErrorView.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.UpdatePhonePresenter;
import com.synedex.coach.view.inter.IUpdatePhoneView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GetVerifyCodeUtil;
import com.sylatia.utils.RegExpUtil;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.ui.ClearEditText;

/**
 * Description: 修改绑定手机号
 */

public class UpDatePhoneActivity extends BaseActivity<UpdatePhonePresenter, IUpdatePhoneView>
        implements IUpdatePhoneView {
    @BindView(R.id.tool_bar_update_phone)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_update_phone)
    TextView mTvOldPhone;
    @BindView(R.id.et_update_new_phone)
    ClearEditText mEtNewPhone;
    @BindView(R.id.et_update_phone_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.btn_update_phone_get_verify_code)
    Button mBtnGetVerifyCode;
    @BindView(R.id.btn_update_phone_bind)
    Button mBtnBindPhone;

    /**
     * True until a code has been sent; read when the countdown ends, to pick the button label.
     */
    private boolean mIsFirstGetCode = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // With no stored user, the old-number label stays as laid out.
        UserBasicInfoBean userInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (userInfo != null) {
            String phone = userInfo.getPhone();
            mTvOldPhone.setText(StringUtils.replacePhone(phone));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpDatePhoneActivity.this.finish();
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Both buttons are disabled when their request starts. This is where a failed request
        // makes them tappable again.
        mBtnGetVerifyCode.setEnabled(true);
        mBtnBindPhone.setEnabled(true);
    }

    @Override
    public void getVerifyCodeResult() {
        hideLoading();
        ToastUtil.showToast(mActivity, "验证码发送成功");
        // Runs 60000 ms in ticks of 1000 ms. A tick with 45000 ms left labels the button "45s".
        GetVerifyCodeUtil.getInstance().start(60000, 1000, new GetVerifyCodeUtil.CountDownTimerListener() {
            @Override
            public void onFinish() {
                // The timer can fire after the screen has begun finishing, so the views are
                // skipped then.
                if (!isFinishing()) {
                    mBtnGetVerifyCode.setEnabled(true);
                    // Cleared before the label is chosen, so the button always reads "重新发送" once a
                    // countdown ends.
                    mIsFirstGetCode = false;
                    mBtnGetVerifyCode.setText(mIsFirstGetCode ? "获取验证码" : "重新发送");
                    mBtnGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_update_phone);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    mBtnGetVerifyCode.setEnabled(false);
                    mBtnGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_update_phone);
                    mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                }
            }
        });
    }

    @Override
    public void updatePhoneResult() {
        hideLoading();
        //手机号修改成功后需要重新登录
        ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation();
        // MySettingActivity is closed as well, so going back from login cannot return to the
        // settings of the old session.
        AppManager.getAppManager().finishActivity(MySettingActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on while the user reads the SMS elsewhere and stops with the screen.
        GetVerifyCodeUtil.getInstance().cancel();
    }

    @OnClick({R.id.btn_update_phone_get_verify_code, R.id.btn_update_phone_bind})
    public void onViewClicked(View view) {
        // Read for both buttons. Binding checks only that the number and code are non-empty, not
        // the number's format.
        String newPhone = mEtNewPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_update_phone_get_verify_code:
                checkPhoneStyle(newPhone);
                break;

            case R.id.btn_update_phone_bind:
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                if (VerifyUtil.isEmpty(newPhone)) {
                    ToastUtil.showToast(mActivity, "手机号不能为空");
                    return;
                }

                if (VerifyUtil.isEmpty(verifyCode)) {
                    ToastUtil.showToast(mActivity, "请输入验证码");
                    return;
                }
                showLoading();
                presenter.updatePhone(newPhone, verifyCode);
                // Stays disabled until showErrorView, or until this screen closes on success.
                mBtnBindPhone.setEnabled(false);
                break;
        }
    }

    /**
     * Empty input and a bad format each show a toast and send nothing. Only a valid number is
     * sent, and the button is then disabled until the countdown or an error.
     */
    private void checkPhoneStyle(String phone) {
        if (VerifyUtil.isEmpty(phone)) {
            //空输入
            ToastUtil.showToast(this, R.string.login_phone_null_tip);
        } else {
            //手机号格式验证
            boolean isPhone = RegExpUtil.checkMobliephone(phone);
            if (!isPhone) {
                ToastUtil.showToast(this, R.string.login_phone_error_tip);
            } else {
                showLoading();
                presenter.getVerifyCode(phone);
                mBtnGetVerifyCode.setEnabled(false);
            }
        }
    }
}
