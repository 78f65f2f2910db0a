/*
 * Posts the text typed on this screen as a content field to the opinion-save endpoint when the
 * submit button is pressed. Empty text is refused with a toast before any request is made. A
 * successful response shows a confirmation toast and finishes the activity, while a failed one
 * leaves the screen and the text unchanged.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * @desc: 吐吐苦水
 */
@Route(path = Const.ACTIVITY_CONFIDE,extras = Const.IS_SHOULD_LOGIN)
public class ConfideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tool_car_confide)
    GuaguaToolBar toolCarConfide;
    @BindView(R.id.clearet_confide)
    EditText clearetConfide;
    @BindView(R.id.bt_submit_confide)
    Button btSubmitConfide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST5J1";
        toolCarConfide.finish(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        // Only the submit button is wired to onClick, so any other id falls to the default branch.
        btSubmitConfide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit_confide:
                String content = clearetConfide.getText().toString();
                // Checked here so subMit never receives empty text; the text is sent as typed,
                // without trimming.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(ConfideActivity.this, "反馈内容不能为空");
                } else {
                    subMit(content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    private void subMit(String content) {
        // Offline, the request is skipped and the error view is shown, with the text left in the
        // box.
        if (!NetworkUtil.isNetworkAvaliable(ConfideActivity.this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        EcarCallBack<BaseBean, Boolean> ecarCallBack = new EcarCallBack<BaseBean, Boolean>() {
            @Override
            protected void onSucess(Boolean data) {
                ToastUtil.showToast(ConfideActivity.this, "吐槽成功");
                // The screen closes only after a successful response; until then the user stays on
                // it.
                finish();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {


            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_OPINION_SAVE, GsonUtil.Map2Json(map), ecarCallBack);
    }
}
