/*
 * Shows the outcome of a scanned QR code or an entered verification code, and lets the user
 * confirm it with the server. initView fills the routed fields from the intent and loads the
 * stored user info. initData shows the user's logo and name and the passed message. The button
 * sends either the verification code alone or the key, param and typeStr to the QR login endpoint.
 * On a successful reply it closes the capture screen, the verification-code screen and itself.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.ScanCodeBean;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.ui.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Description：扫码结果Activity
 */
@Route(path = Const.ACTIVITY_SCANCODERESULT)
public class ScanCodeResultActivity extends BaseActivity {

    @BindView(R.id.scan_code_result_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_scan_code_name)
    TextView mTvName;
    @BindView(R.id.tv_scan_code_msg)
    TextView mTvMsg;
    @BindView(R.id.btn_start_practice_car)
    Button mBtnStart;

    @Autowired
    String key;
    @Autowired
    String param;
    @Autowired
    String typeStr;
    @Autowired
    String msg;
    @Autowired
    String validCode;

    /**
     * Read from the local DAO in initView; when it is null the avatar and name keep their layout
     * defaults.
     */
    private UserBasicInfoBean useeBasicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets key, param, typeStr, msg and validCode from the intent extras; initData and the
        // click handler read them, so this must come before either.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        useeBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
    }

    @Override
    protected void initData() {
        if (useeBasicInfo != null) {
            String logo = useeBasicInfo.getLogo();
            // An empty logo skips loading, so the avatar keeps whatever image the layout gives it.
            if (!VerifyUtil.isEmpty(logo)) {
                GlideImgManager.getInstance().loadImageView(mActivity, logo, mIvHead);
            }
            mTvName.setText(useeBasicInfo.getName());
        }
        mTvMsg.setText(msg);
    }

    @OnClick(R.id.btn_start_practice_car)
    public void onViewClicked() {
        Map<String, Object> map = new HashMap<>();
        // A verification code takes priority; when it is sent, the other three values are left
        // out. Coming from ScannerVerifyCodeActivity, only msg and validCode are passed, so the
        // body becomes {"validCode": code}. Without a code, all three scan fields are put in the
        // map, even null ones.
        if (!VerifyUtil.isEmpty(validCode)) {
            map.put("validCode", validCode);
        } else {
            map.put("key", key);
            map.put("param", param);
            map.put("typeStr", typeStr);
        }
        EcarCallBack<BaseBean, ScanCodeBean> ecarCallBack = new EcarCallBack<BaseBean, ScanCodeBean>() {
            @Override
            protected void onSucess(ScanCodeBean scanCodeBean) {
                // The server can reply and still refuse. In that case its message is shown and
                // this page stays open for another try.
                if (scanCodeBean.isSuccess()) {
                    AppManager.getAppManager().finishActivity(CaptureActivity.class);
                    //关闭掉验证码页面
                    AppManager.getAppManager().finishActivity(ScannerVerifyCodeActivity.class);
                    finish();
                } else {
                    ToastUtil.showCenterToast(mActivity, scanCodeBean.getMsg());
                }

            }

            @Override
            protected void onEcarFailure(Call call, Throwable throwable, int code, String errorInfo) {

            }
        };
        // The map is turned into a JSON string and sent to the QR login endpoint; the reply
        // arrives in the callback above.
        HttpUtils.getInstance().getCall(NetConst.SYS_QRCODE_QRLOGIN, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
