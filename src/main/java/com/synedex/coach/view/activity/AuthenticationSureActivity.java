/*
 * Shows the identity-card data passed in by route and, on confirm, submits the name and card
 * number to the certification endpoint. initView first injects the authentication bean, then fills
 * the name, sex and number rows from it. A successful reply updates the stored basic user info,
 * opens the finished screen, and closes both the unfinished screen and this one. A null reply, a
 * failed reply or a network failure shows a one-button dialog whose button also closes this
 * screen.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.AuthenticationBean;
import com.synedex.coach.bean.AuthenticationSureBean;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.YNEnum;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@Route(path = Const.ACTIVITY_AUTHENTICATION_SURE)
public class AuthenticationSureActivity extends BaseActivity {

    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.btn_authentication_sure)
    Button mBtnSure;
    /**
     * Filled by the ARouter injection call in initView, not by view binding.
     */
    @Autowired
    AuthenticationBean authentication;
    @BindView(R.id.tv_authentication_name)
    TextView mTvName;
    @BindView(R.id.tv_authentication_sex)
    TextView mTvSex;
    @BindView(R.id.tv_authentication_number)
    TextView mTvNumber;
    private UserBasicInfoBean userBasicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection has to run before authentication is read below; the row texts are set only
        // when it is non-null.
        ARouter.getInstance().inject(this);
        // Loaded once here and updated in place after a successful certification.
        userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (authentication != null) {
            mTvName.setText("真实姓名  " + authentication.getCardName());
            mTvSex.setText("性   别  " + authentication.getCardSex());
            mTvNumber.setText("证件号码  " + authentication.getCardNo());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setListener() {
        super.setListener();
        //设置toolbar
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.btn_authentication_sure)
    public void onViewClicked() {
        mobclickAgentEvent("CH121211");
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // The request body carries only the name and card number from the injected bean.
        params.put("name", authentication.getCardName());
        params.put("cardCode", authentication.getCardNo());

       EcarCallBack<BaseBean, AuthenticationSureBean> ecarCallBack
                = new EcarCallBack<BaseBean, AuthenticationSureBean>() {
            @Override
            protected void onSucess(AuthenticationSureBean data) {
                hideLoading();
                // A null reply is treated like a network failure and shows the same retry message.
                if (data == null) {
                    showFailedTip("实名认证失败，请重新扫描");
                } else {
                    if (data.isSuccess()) {
                        // The local record is updated only if one was loaded. The finished screen
                        // reads this record, so without it that screen shows no name or number.
                        if (userBasicInfo != null) {
                            userBasicInfo.setName(authentication.getCardName());
                            userBasicInfo.setCardCode(authentication.getCardNo());
                            userBasicInfo.setAuthentication(YNEnum.YES.toString());
                            DaoManager.getInstance().updateUserBasicInfoBean(userBasicInfo);
                        }
                        ARouter.getInstance().build(Const.ACTIVITY_AUTHENTICATION_FINISH).navigation();

                        // Ends the unfinished-verification screen and this one after the finished
                        // screen has been started.
                        AppManager.getAppManager().finishActivity(AuthenticationUnFinishActivity.class);
                        finish();
                    } else {
                        // A reply with success false shows the server's message in the dialog.
                        showFailedTip(data.getMsg());
                    }
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
                showFailedTip("实名认证失败，请重新扫描");
            }
        };

        HttpUtils.getInstance().getCall(NetConst.CRM_ACCOUNT_CERTIFICATE,
                GsonUtil.Map2Json(params), ecarCallBack);
    }

    private void showFailedTip(String msg) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setTitleText("温馨提示");
        builder.setContentText(msg);
        builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
        builder.setTitleTextColor(R.color.main_color);
        builder.setSingleButtonText("确定");
        builder.setSingleButtonTextColor(R.color.main_color);
        // The dialog's button both dismisses it and finishes this activity, so every failure ends
        // the confirm screen.
        DialogManager.getInstance().showOneBtnDialog(builder, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                finish();
            }
        });
    }
}
