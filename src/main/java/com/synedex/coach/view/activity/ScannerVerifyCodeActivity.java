/*
 * Collects a verification code typed into an AuthNumberView and checks it with the server through
 * CaptureModel. The code view's finish callback stores the code. The confirm button sends it with
 * the three scan values set to null. On success, it opens the scan result page with the server
 * message and the code. That page's own success path then closes this screen.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.ScanCodeBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.model.CaptureModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.AuthNumberView;

import retrofit2.Call;

/**
 * Description：扫码验证码输入Activity
 */
@Route(path = Const.ACTIVITY_SCANNER_VERIFY_CODE)
public class ScannerVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.scanner_verify_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.auth_number_view)
    AuthNumberView mAuthNumber;
    @BindView(R.id.btn_scanner_verify_code_sure)
    Button mBtnSure;

    /**
     * Set only when the code view reports that input is complete; until then it is null and
     * confirming just shows a toast.
     */
    private String verifyCode;
    private CaptureModel captureModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner_verify_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created here, before any click can reach getScanResult in onViewClicked.
        captureModel = new CaptureModel();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        super.setListener();

        // The toolbar's left button closes this screen without sending anything.
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /***
         * 验证码输入完毕监听
         */
        mAuthNumber.addCodeFinishListener(new AuthNumberView.CodeFinishListener() {
            @Override
            public void addCodeFinishListener(String msg) {
                // Overwritten each time input completes, so the latest full code is the one sent.
                verifyCode = msg;
            }
        });
    }

    @OnClick(R.id.btn_scanner_verify_code_sure)
    public void onViewClicked() {
        if (VerifyUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, "请输入正确验证码");
        } else {
            // The button stays disabled while the request runs, and both callbacks enable it
            // again, so only one check is in flight at a time.
            mBtnSure.setEnabled(false);
            captureModel.getScanResult(null, null, null, verifyCode, new GetDatasResponseCallBack<ScanCodeBean>() {
                @Override
                public void successed(ScanCodeBean scanCodeBean) {
                    mBtnSure.setEnabled(true);
                    if (scanCodeBean.isSuccess()) {
                        //跳转到扫码结果页面
                        ARouter.getInstance().build(Const.ACTIVITY_SCANCODERESULT)
                                .withString("msg", scanCodeBean.getMsg())
                                .withString("validCode", verifyCode)
                                .navigation();
                    } else {
                        ToastUtil.showCenterToast(mActivity, scanCodeBean.getMsg());
                    }
                }

                @Override
                public void failed(Call call, Throwable throwable, int code, String errorInfo) {
                    mBtnSure.setEnabled(true);
                    ToastUtil.showCenterToast(mActivity, errorInfo);
                }
            });
        }
    }
}
