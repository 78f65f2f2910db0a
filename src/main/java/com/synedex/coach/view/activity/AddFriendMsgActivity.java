/*
 * Lets the user write the message of a friend request to the user whose id comes in the "userId"
 * extra, with the box prefilled as "我是" plus the stored user's name. Send posts friendId and
 * message to the friend-add call; on success the screen toasts, sets RESULT_SENT and closes, and
 * on failure it only hides the loading and stays open for another try, any other report of the
 * error being left to the error handler registered with HttpUtils.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.synedex.coach.view.widget.SearchEditText;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;

/**
 * 好友验证信息：long extra "userId"；发送成功后以结果码 10012 返回
 */
@Route(path = Const.ACTIVITY_ADDFRIEND_MSG, extras = Const.IS_SHOULD_LOGIN)
public class AddFriendMsgActivity extends BaseActivity {

    /** The result that tells the screen before that the request was sent. */
    public static final int RESULT_SENT = 10012;

    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.et_add_friend_msg)
    SearchEditText etAddFriendMsg;
    @BindView(R.id.btSend)
    Button btSend;

    /**
     * Read once in initView; it is 0 when the extra is missing and is sent unchanged as friendId.
     */
    private long userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        guaguaToolBar.finish(this);
        userId = getIntent().getLongExtra("userId", 0);
    }

    @Override
    protected void initData() {
        UserBasicInfoBean user = DaoManager.getInstance().getUserBasicInfoBean();
        // With no stored user the box stays empty and the user types the whole message.
        if (user != null) {
            etAddFriendMsg.setText("我是" + user.getName());
        }
    }

    @Override
    public void setListener() {
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops leading and trailing spaces; an empty message is still sent.
                sendRequest(etAddFriendMsg.getText().toString().trim());
            }
        });
    }

    private void sendRequest(String message) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // The map's keys become the fields of the JSON body that GsonUtil builds.
        map.put("friendId", userId);
        map.put("message", message);
        // The data type is Object because the reply's data is not used; only a success code
        // matters here.
        HttpUtils.getInstance().getCall(NetConst.CRM_FRIEND_ADDFRIEND, GsonUtil.Map2Json(map), new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object data) {
                hideLoading();
                ToastUtil.showToast(mActivity, "好友请求已发送");
                // The result is set before finish so that the screen that started this one
                // receives 10012.
                setResult(RESULT_SENT);
                finish();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                // The loading is hidden on this path as well, since otherwise it would stay up
                // after a failed send.
                hideLoading();
            }
        });
    }
}
