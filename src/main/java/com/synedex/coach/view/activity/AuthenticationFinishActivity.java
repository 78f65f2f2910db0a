/*
 * Shows the result screen after identity verification, filling the name and card number from the
 * locally stored basic user info. initView loads the stored bean, tints the status bar, and sets
 * both text views only when the bean exists. The toolbar's left button closes the screen.
 */
package com.synedex.coach.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.StringUtils;

@Route(path = Const.ACTIVITY_AUTHENTICATION_FINISH)
public class AuthenticationFinishActivity extends BaseActivity {

    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_authentication_name)
    TextView mTvName;
    @BindView(R.id.tv_authentication_number)
    TextView mTvNumber;
    private UserBasicInfoBean userBasicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_finish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "CH1212111";
        setWindowStatusBarColor(R.color.authentication_title_color);
        // If no stored info is found, the two text views keep their layout text.
        userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();

        if (userBasicInfo != null) {
            String name = userBasicInfo.getName();
            String number = userBasicInfo.getCardCode();
            // Name and card number pass through StringUtils formatting before display rather than
            // being shown as stored.
            mTvName.setText(StringUtils.replaceName(name));
            mTvNumber.setText(StringUtils.replaceCardCode(number));
        }
    }

    public void setWindowStatusBarColor(int colorResId) {
        // The status bar colour can only be set from Lollipop on and needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; on older releases the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorResId));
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
}
