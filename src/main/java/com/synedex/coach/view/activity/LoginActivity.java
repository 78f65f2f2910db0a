/*
 * Logs a coach in with a phone number and an SMS code. Get-code checks the number and asks the
 * presenter for a code, and a successful send starts a 60-second countdown on the button. Login
 * sends the number and code, stores the returned token, then fetches basic user info. Only that
 * second success saves the user, marks the app logged in and opens home. The logo tap goes to the
 * presenter, whose answer shows or hides the get-code button, and the agreement link opens a web
 * view at a URL the presenter fetches.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.UserInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.LoginPresenter;
import com.synedex.coach.view.inter.ILoginView;
import com.sylatia.utils.GetVerifyCodeUtil;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.RegExpUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 登录：手机号 + 短信验证码
 */
@Route(path = Const.ACTIVITY_LOGIN)
public class LoginActivity extends BaseActivity<LoginPresenter, ILoginView> implements ILoginView {

    /** The business type of the login code. */
    private static final String VERIFY_TYPE = "LOGIN";
    /** The position of the user agreement among the server's links. */
    private static final String AGREEMENT_POSITION = "COACH_AGREEMENT";

    @BindView(R.id.tv_login_tip)
    TextView mTvTip;
    @BindView(R.id.et_login_phone)
    EditText mEtPhone;
    @BindView(R.id.et_login_code)
    EditText mEtCode;
    @BindView(R.id.btn_login_get_code)
    Button mBtnGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 402: the session ended and the user was sent back here.
        if (getIntent().getIntExtra("loginTip", 0) == Const.LOGIN_TIP) {
            mTvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_login_logo, R.id.btn_login_get_code, R.id.btn_login, R.id.tv_login_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_logo:
                presenter.fastClickLogo();
                break;
            case R.id.btn_login_get_code:
                String phone = mEtPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    // The button is disabled before the request so repeated taps send no second
                    // code; the failure and error paths enable it again.
                    mBtnGetCode.setEnabled(false);
                    showLoading();
                    presenter.getLoginVerifyCode(phone, VERIFY_TYPE);
                }
                break;
            case R.id.btn_login:
                String loginPhone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                if (checkPhone(loginPhone)) {
                    // The code is only checked for being empty.
                    if (VerifyUtil.isEmpty(code)) {
                        ToastUtil.showToast(this, "请输入验证码");
                    } else {
                        showLoading();
                        presenter.login(loginPhone, code, VERIFY_TYPE);
                    }
                }
                break;
            case R.id.tv_login_agreement:
                presenter.getUserAgreement(AGREEMENT_POSITION);
                break;
        }
    }

    /**
     * Returns true only for a non-empty number that RegExpUtil accepts; otherwise it shows a toast
     * for whichever check failed.
     */
    private boolean checkPhone(String phone) {
        if (VerifyUtil.isEmpty(phone)) {
            ToastUtil.showToast(this, R.string.login_phone_null_tip);
            return false;
        }
        if (!RegExpUtil.checkMobliephone(phone)) {
            ToastUtil.showToast(this, R.string.login_phone_error_tip);
            return false;
        }
        return true;
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Re-enabling the button lets the user ask for a code again after a network error.
        showToast(Const.NET_WORK_TIPS);
        mBtnGetCode.setEnabled(true);
    }

    @Override
    public void fastClickLogoResult(Boolean isShow) {
        mBtnGetCode.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getVerifyCodeSucceed(Object data) {
        hideLoading();
        showToast("验证码发送成功");
        // Counts down 60000 ms in 1000 ms ticks; with 45300 ms left, integer division makes the
        // button read "45s". The callbacks leave the button alone once the screen is finishing,
        // and onDestroy cancels this shared timer.
        GetVerifyCodeUtil.getInstance().start(60000, 1000, new GetVerifyCodeUtil.CountDownTimerListener() {
            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    mBtnGetCode.setEnabled(true);
                    mBtnGetCode.setText(R.string.login_get_code_again);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    mBtnGetCode.setEnabled(false);
                    mBtnGetCode.setText(millisUntilFinished / 1000 + "s");
                }
            }
        });
    }

    @Override
    public void getVerifyCodeFailed(int errorCode, String msg) {
        hideLoading();
        mBtnGetCode.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void loginSucceed(UserInfoBean userInfo) {
        // An empty token leaves any stored token in place; the loading dialog stays up through the
        // basic-info request.
        if (!VerifyUtil.isEmpty(userInfo.getToken())) {
            PreferenceManager.putString(this, Const.SP_TOKEN, userInfo.getToken());
        }
        presenter.getUniversalBasicInfo();
    }

    @Override
    public void loginFailed(int errorCode, String msg) {
        hideLoading();
        showToast(VerifyUtil.isEmpty(msg) ? Const.NET_WORK_TIPS : msg);
    }

    @Override
    public void getUserAgreementSucceed(String url) {
        ARouter.getInstance().build(Const.ACTIVITY_MY_WEBVIEW)
                .withString(Const.WEBVIEW_URL, url)
                .withString("viewTitle", getString(R.string.login_agreement_title))
                .navigation();
    }

    @Override
    public void getUniversalBasicInfoSucceed(UserBasicInfoBean basicInfoBean) {
        hideLoading();
        // Login finishes only after this store, so a basic-info failure leaves the token saved
        // without SP_IS_LOGIN being set here.
        DaoManager.getInstance().insertUserBasicInfoBean(basicInfoBean);
        PreferenceManager.putBoolean(this, Const.SP_IS_LOGIN, true);
        PreferenceManager.putString(this, Const.SP_LOGIN_LAST_PHONE, basicInfoBean.getPhone());
        ARouter.getInstance().build(Const.ACTIVITY_HOME).navigation();
        // Finishing removes the login screen, so back from home does not return to it.
        finish();
    }

    @Override
    public void getUniversalBasicInfoFailed(int errorCode, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the shared countdown from calling into this screen after it is gone.
        GetVerifyCodeUtil.getInstance().cancel();
    }
}
