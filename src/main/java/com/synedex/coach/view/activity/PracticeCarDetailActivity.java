/*
 * Shows one practice-driving order to the coach. initView reads the order id from the long extra
 * "orderId", and initData fetches the order's detail, which showDetail writes into the time, site,
 * status, school, class, subject, student, log list and amount views. When the server lists the
 * COACH_CONFIRM button, the confirm area is shown, and tapping it asks for confirmation in a
 * dialog before the confirm request is sent. A successful confirm posts a sticky EventBus event
 * and fetches the detail again, so the status and the button follow the server's new state.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.PracticeCarDetailBean;
import com.synedex.coach.bean.Subject;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.adapter.OrderLogsAdapter;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;

/**
 * 练车订单详情：long extra "orderId"
 */
@Route(path = Const.ACTIVITY_PRACTICE_CAR_DETAIL, extras = Const.IS_SHOULD_LOGIN)
public class PracticeCarDetailActivity extends BaseActivity {

    /** The extra under which a chat is handed the order whose other party it talks to. */
    public static final String RECEIVER_ID = "com.synedex.coach.receiverId";

    @BindView(R.id.tool_car_practice_detail)
    GuaguaToolBar toolCarPracticeDetail;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_field)
    TextView tvDetailField;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @BindView(R.id.rl_detail_top)
    RelativeLayout rlDetailTop;
    @BindView(R.id.tv_detail_school_name)
    TextView tvDetailSchoolName;
    @BindView(R.id.tv_detail_class_style)
    TextView tvDetailClassStyle;
    @BindView(R.id.tv_detail_subject)
    TextView tvDetailSubject;
    @BindView(R.id.tv_detail_student_name)
    TextView tvDetailStudentName;
    @BindView(R.id.recycler_order_logs)
    RecyclerView recyclerOrderLogs;
    @BindView(R.id.rl_detail_bottom_left)
    LinearLayout rlDetailBottomLeft;
    @BindView(R.id.rl_detail_bottom_right)
    LinearLayout rlDetailBottomRight;
    @BindView(R.id.iv_confirm_geton)
    ImageView ivConfirmGeton;

    /**
     * Is 0 when the extra is missing; both the detail request and the confirm request send this
     * value unchanged.
     */
    private long orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_car_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolCarPracticeDetail.finish(this);
        recyclerOrderLogs.setLayoutManager(new LinearLayoutManager(this));
        orderId = getIntent().getLongExtra("orderId", 0);
    }

    @Override
    public void setListener() {
        rlDetailBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button only closes the dialog; the right button closes it and then
                // sends the confirm request.
                DialogManager.getInstance().showAlertDialog(mActivity, "请确定是否开始练车", false, new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        DialogManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        DialogManager.getInstance().dismissDialog();
                        confirmGetOn();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is closed in both callbacks; a failure changes nothing else on the
        // screen.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.getInstance().getCall(NetConst.OA_COURSE_DETAILFORCOACH, GsonUtil.Map2Json(map),
                new EcarCallBack<BaseBean, PracticeCarDetailBean>() {
                    @Override
                    protected void onSucess(PracticeCarDetailBean data) {
                        hideLoading();
                        showDetail(data);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                        hideLoading();
                    }
                });
    }

    private void showDetail(PracticeCarDetailBean detail) {
        // The date comes from DateUtil.timestampStr17 applied to getCourseDate, and the course
        // time text follows it after a space.
        tvDetailTime.setText(DateUtil.timestampStr17(detail.getCourseDate()) + " " + detail.getCourseTime());
        tvDetailField.setText(detail.getTrainningSiteName());
        tvDetailStatus.setText(detail.getOrderOrderStatusDescription());
        tvDetailSchoolName.setText(detail.getSchoolName());
        tvDetailClassStyle.setText(detail.getClassTypeName());
        tvDetailSubject.setText(Subject.valueOf(detail.getPart()).getName());
        tvDetailStudentName.setText(detail.getStudentName());
        // A null log list becomes an empty list, so the adapter is never given null.
        recyclerOrderLogs.setAdapter(new OrderLogsAdapter(this,
                detail.getLogs() == null ? new ArrayList<String>() : detail.getLogs()));
        ((TextView) rlDetailBottomLeft.findViewById(R.id.tv_detail_money)).setText(Const.RMB + detail.getOrderActMoneyStr());
        // The confirm area is shown only when the buttons list contains "COACH_CONFIRM"; a null
        // list hides it, so once the server stops listing that button, the reload after a confirm
        // hides it.
        rlDetailBottomRight.setVisibility(detail.getButtons() != null && detail.getButtons().contains("COACH_CONFIRM")
                ? View.VISIBLE : View.GONE);
    }

    //确认上车
    private void confirmGetOn() {
        // On success this dialog stays open; initData, which shows the dialog again, closes it
        // from its own callbacks.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.getInstance().getCall(NetConst.OA_COURSE_COACHCONFIRM, GsonUtil.Map2Json(map), new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object data) {
                // The coach tab reloads the day's orders when it is shown again.
                EventBus.getDefault().postSticky("CONFIRMGETON");
                initData();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
            }
        });
    }
}
