/*
 * Hosts a QR scanning fragment and routes each decoded text. Links with the download prefix are
 * parsed for three values that the presenter sends to the server. Other http or https links open
 * in the in-app web view, and anything else gets an error dialog. The presenter answers through
 * getScanResultSucceed or getScanResultFailed. The key, param and typeStr fields carry the parsed
 * values from dealWithResult to the success callback, which forwards them with the server message
 * to the scan result screen. The error dialog either closes the screen or installs a fresh
 * scanning fragment.
 */
package com.synedex.coach.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.ScanCodeBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.CapturePresenter;
import com.synedex.coach.view.inter.ICaptureView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.sylatia.zxing.activity.CaptureFragment;
import com.sylatia.zxing.activity.CodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = Const.ACTIVITY_CAPTURE, extras = Const.IS_SHOULD_LOGIN)
public class CaptureActivity extends BaseActivity<CapturePresenter,ICaptureView> implements ICaptureView{

    @BindView(R.id.choose_school_tool_bar)
    GuaguaToolBar mToolBar;

    private CaptureFragment captureFragment;
    /**
     * Shared by the first fragment and each rescan fragment. Only a successful decode reaches
     * dealWithResult, and a failed one leaves the screen as it is.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            dealWithResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
        }
    };

    /**
     * These fields outlive a single scan: dealWithResult writes them, and getScanResultSucceed
     * reads them after the presenter replies.
     */
    String key = "";//验证码秘钥
    String param = "";//验证码入参
    String typeStr = "";//验证码类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mobclickAgentCode  = "CH32";//统计代码

        mToolBar.finish(this);
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace rather than add keeps a single scanning fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        super.setListener();
        // The toolbar's right button opens the screen for entering a verification code without
        // scanning.
        mToolBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobclickAgentEvent("CH321");
                ARouter.getInstance().build(Const.ACTIVITY_SCANNER_VERIFY_CODE).navigation();
            }
        });
    }

    /**
     * 处理扫码得到的结果
     * @param result 扫码得到的文本
     */
    private void dealWithResult(String result) {
        if (result.startsWith("http://m.drivingschool.example/download")){
            int count = 0;
            // Captures the text between each '=' and the next '&'. For "...?k=A1&p=B2&t=C3&" this
            // gives key A1, param B2, typeStr C3. A last value with no trailing '&' is not
            // captured, so that field keeps its earlier value.
            String regex = "=([^&]+)&";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                switch (count){
                    case 0:
                        key = matcher.group(1);
                        count += 1;
                        break;
                    case 1:
                        param = matcher.group(1);
                        count += 1;
                        break;
                    case 2:
                        typeStr = matcher.group(1);
                        count += 1;
                        break;
                    // Any match after the third is ignored.
                    default:
                        break;
                }
            }
            L.t(TAG).i("取到的参数 ; " +key + " --- " + param + " --- " + typeStr);
            // Hidden again in whichever presenter callback answers.
            showLoading();
            presenter.getScanResult(key,param,typeStr);
        }else if (result.startsWith("http://") || result.startsWith("https://")){
            ARouter.getInstance().build(Const.ACTIVITY_MY_WEBVIEW)
                    .withString(Const.WEBVIEW_URL,result)
                    .navigation();
        }else {
            showScanErrorTip("非蓝鲸驾培专属二维码");
        }
    }

    @Override
    public void getScanResultSucceed(ScanCodeBean responseBody) {
        hideLoading();
        // Even a successful response can be rejected by its success flag, and then the server's
        // message is shown in the rescan dialog.
        if (responseBody.isSuccess()) {
            ARouter.getInstance().build(Const.ACTIVITY_SCANCODERESULT)
                    .withString("key",key)
                    .withString("param",param)
                    .withString("typeStr",typeStr)
                    .withString("msg",responseBody.getMsg())
                    .navigation();
        } else {
            showScanErrorTip(responseBody.getMsg());
        }
    }

    @Override
    public void getScanResultFailed(int code, String errorMsg) {
        hideLoading();
        showScanErrorTip(errorMsg);
    }

    private void showScanErrorTip(String errorMsg) {
        // Two choices: the left "cancel" button closes the scanner, and the right "scan again"
        // button restarts scanning.
        final NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setContentText(errorMsg);
        builder.setLeftButtonText("取消");
        builder.setRightButtonText("再扫一次");
        builder.setLeftButtonTextColor(R.color.black);
        builder.setRightButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view) {
                DialogManager.getInstance().dismissDialog();
                finish();
            }

            @Override
            public void clickRightButton(View view) {
                DialogManager.getInstance().dismissDialog();
                /**
                 * 执行扫面Fragment的初始化操作
                 */
                captureFragment = new CaptureFragment();
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

            }
        });
    }

}
