/*
 * Shows one student's profile header, exam scores and a paged list of training records, and offers
 * chat and phone actions. initView injects studentBean and builds the views. initData then copies
 * the bean into the header and fires three presenter requests: scores, the first page of records,
 * and friend status. Each result returns through its own Succeed callback. The isLoadMore flag
 * decides whether a page of records replaces the list or is appended to it. The friendState and
 * friendId fields, filled by the friend-status reply, decide whether "send message" opens the chat
 * or offers to add the student as a friend.
 */
package com.synedex.coach.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.synedex.coach.R;
import com.synedex.coach.bean.ExamScoreBean;
import com.synedex.coach.bean.IsFriendBean;
import com.synedex.coach.bean.MyStudentContentBean;
import com.synedex.coach.bean.SearchFriendBean;
import com.synedex.coach.bean.Sex;
import com.synedex.coach.bean.TrainingRecordBean;
import com.synedex.coach.bean.TrainingRecordContentBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.StudentInfoPresenter;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.adapter.ExamScoreAdapter;
import com.synedex.coach.view.adapter.TrainingRecordAdapter;
import com.synedex.coach.view.inter.IStudentInfoView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

/**
 * Description: 学员基本信息
 */
@Route(path = Const.ACTIVITY_STUDENT_INFO)
public class StudentInfoActivity extends BaseActivity<StudentInfoPresenter, IStudentInfoView>
        implements IStudentInfoView, OnLoadMoreListener {
    /**
     * Filled by ARouter.inject in initView. It stays null when the screen is opened without the
     * extra, and setStudentInfo then leaves the header blank.
     */
    @Autowired
    MyStudentContentBean studentBean;
    @BindView(R.id.tool_bar_my_student)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerRecord;
    @BindView(R.id.state_layout_root)
    StateLayout statelayout;
    private View headerView;
    RecyclerView mRecyclerExam;
    CircleImageView mIvHead;
    ImageView mIvSex;
    TextView mTvName;
    TextView mTvClassType;
    TextView mTvRegisterTime;
    TextView mTvDrivingType;
    TextView mTvAppointCount;
    @BindView(R.id.ll_send_msg)
    LinearLayout llSendMsg;
    @BindView(R.id.ll_communication_phone)
    LinearLayout llCallPhone;

    /**
     * Grid of exam scores inside the header view, four columns wide.
     */
    private ExamScoreAdapter mExamScoreAdapter;
    private TrainingRecordAdapter mTrainingAdapter;
    /**
     * False means the next record page replaces the list. True means it is appended. It is set in
     * onLoadMore and cleared only by the reload button.
     */
    private boolean isLoadMore = false;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * Copied from studentBean in setStudentInfo and passed to every presenter request.
     */
    private Long studentId; //学员id
    /**
     * User id returned by the friend-status request. The add-friend screen is opened with it.
     */
    private Long friendId;  //好友id
    /**
     * Stays false until getIsFriendSucceed reports YES. Until then, a tap on "send message" shows
     * the add-friend dialog.
     */
    private boolean friendState = false; //好友关系状态,默认不是好友

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "CH351";
        // Must run before initData, because setStudentInfo reads the injected studentBean.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        // The header must be inflated first: initRecyclerExam uses mRecyclerExam from it, and
        // addHeaderView below needs it.
        initHeaderView();
        initRecyclerExam();
        // Kept so the paging callbacks can switch the footer between LOADING, THE_END and GONE.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerRecord.getLoadMoreFooterView();
        mRecyclerRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTrainingAdapter = new TrainingRecordAdapter(R.layout.item_training_record);
        // The header is added to the record list, so profile and scores scroll together with the
        // training records.
        mRecyclerRecord.addHeaderView(headerView);
        mRecyclerRecord.setIAdapter(mTrainingAdapter);
        mRecyclerRecord.setOnLoadMoreListener(this);
    }

    private void initHeaderView() {
        headerView = View.inflate(this, R.layout.layout_student_info_header, null);
        mRecyclerExam = headerView.findViewById(R.id.recycler_exam);
        mIvHead = headerView.findViewById(R.id.iv_student_info_head);
        mIvSex = headerView.findViewById(R.id.iv_sex);
        mTvName = headerView.findViewById(R.id.tv_my_student_name);
        mTvClassType = headerView.findViewById(R.id.tv_student_info_class_type);
        mTvRegisterTime = headerView.findViewById(R.id.tv_student_info_register_time);
        mTvDrivingType = headerView.findViewById(R.id.tv_student_info_driving_type);
        mTvAppointCount = headerView.findViewById(R.id.tv_appoint_class_count);
    }

    private void initRecyclerExam() {
        mRecyclerExam.setLayoutManager(new GridLayoutManager(this, 4));
        mExamScoreAdapter = new ExamScoreAdapter(R.layout.item_student_exam_score);
        mRecyclerExam.setAdapter(mExamScoreAdapter);
    }

    @Override
    protected void initData() {
        // This fills studentId from studentBean first, because the presenter calls below pass it.
        // It stays null if studentBean is null.
        setStudentInfo();
        showLoading();
        presenter.getExamScoreData(studentId);
        presenter.getTrainingRecordData(isLoadMore, studentId);
        presenter.getIsFriend(studentId);
    }

    private void setStudentInfo() {
        if (studentBean != null) {
            studentId = studentBean.getId(); //暂存学员id
            Sex sex = studentBean.getSex();
            // Any value other than FEMALE shows the male icon.
            switch (sex) {
                case FEMALE:
                    mIvSex.setImageResource(R.mipmap.icon_female);
                    break;
                default:
                    mIvSex.setImageResource(R.mipmap.icon_male);
                    break;
            }
            GlideImgManager.getInstance().loadHeadImageView(this, studentBean.getLogo(), mIvHead, sex.toString());
            String name = studentBean.getName();
            // An empty or null name falls back to a fixed nickname.
            mTvName.setText(VerifyUtil.isEmpty(name) ? "小蝌蚪" : name);
            mTvClassType.setText(studentBean.getClassTypeName());
            mTvRegisterTime.setText(DateUtil.timestampStr17(studentBean.getApplyDate()) + " 报名");
            mTvDrivingType.setText(studentBean.getDrivingPermitted());
            // A null lesson count shows as 0. For 5, the text is "已约5课时", and the substring "5" is
            // passed to changeKeyWordColor to be colored.
            int count = studentBean.getCostTime() == null ? 0 : studentBean.getCostTime();//课时
            String wholeText = "已约" + count + "课时";
            mTvAppointCount.setText(StringUtils.changeKeyWordColor(getResources().getColor(R.color.coach_main_color),
                    new float[]{2.0f}, wholeText, count + ""));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        statelayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Resets paging, so the retried first page replaces whatever list was shown.
                isLoadMore = false;
                initData();
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The full-screen error appears only when no records are listed yet. A failed load-more
        // therefore keeps the records already on screen.
        if (mTrainingAdapter.getItemCount() == 0) {
            statelayout.showErrorView();
        }
    }

    @Override
    public void getExamScoreDataSucceed(List<ExamScoreBean> data) {
        hideLoading();
        // A null reply keeps the scores already shown.
        if (data != null) {
            mExamScoreAdapter.setNewData(data);
        }
    }

    @Override
    public void getTrainingRecordDataSucceed(TrainingRecordBean data) {
        // The scores reply and the records reply each call hideLoading, so whichever arrives first
        // hides the loading state.
        hideLoading();
        if (data != null) {
            List<TrainingRecordContentBean> content = data.getContent();
            // A null content list shows the empty view, even during a load-more.
            if (content == null) {
                statelayout.showEmptyView(0, "该学员还没有培训记录");
                return;
            }
            statelayout.showSuccessView();
            if (!isLoadMore) {
                if (content.size() == 0) {
                    statelayout.showEmptyView(0, "该学员还没有培训记录");
                } else {
                    // A short first page ends paging. With pageSize 20, a page of 7 sets THE_END,
                    // while a page of 20 leaves more loading possible.
                    if (content.size() < data.getPageSize()) {
                        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                    }
                    mTrainingAdapter.setNewData(content);
                }
            } else {
                // During a load-more, an empty page marks the end. A non-empty page is appended
                // and the footer is hidden.
                if (content.size() == 0) {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                } else {
                    mTrainingAdapter.addData(content);
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                }
            }
        }
    }

    @Override
    public void getIsFriendSucceed(IsFriendBean data) {
        // friendId is stored whatever the flag says. The add-friend dialog relies on it to skip a
        // second lookup.
        friendId = data.getFriendUid();
        // A flag other than YES or NO leaves friendState unchanged.
        switch (data.getFriendFlag()) {
            case YES:
                //是好友
                friendState = true;
                break;
            case NO:
                //不是好友
                friendState = false;
                break;
        }
    }

    @OnClick({R.id.ll_send_msg, R.id.ll_communication_phone})
    public void onViewClicked(View view) {
        //是好友直接进入对话,否则提示添加好友
        switch (view.getId()) {
            case R.id.ll_send_msg:
                //收发消息
                mobclickAgentEvent("CH3511");
                if (friendState) {
                    // Builds the chat partner from the profile passed in, not from the
                    // friend-status reply.
                    SearchFriendBean searchFriendBean = new SearchFriendBean();
                    searchFriendBean.setSex(studentBean.getSex().toString());
                    searchFriendBean.setId(studentBean.getId());
                    searchFriendBean.setLogo(studentBean.getLogo());
                    searchFriendBean.setNickName(studentBean.getName());
                    ARouter.getInstance().build(Const.ACTIVITY_CHAT)
                            .withObject(Const.AKEY_MYFRIEND_INNER_BEAN, searchFriendBean)
                            .navigation();
                } else {
                    //显示添加好友Dialog
                    showAddFriendDialog();
                }
                break;

            case R.id.ll_communication_phone:
                //拨打电话
                mobclickAgentEvent("CH3512");
                callStudent();
                break;
        }
    }

    private void showAddFriendDialog() {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setContentText("您和" + studentBean.getName() + "还不是好友，是否添加好友？");
        builder.setLeftButtonText("取消");
        builder.setRightButtonText("添加好友");
        builder.setLeftButtonTextColor(R.color.main_color);
        builder.setRightButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view) {
                //跳转添加好友界面
                DialogManager.getInstance().dismissDialog();
                // With no friendId yet, the friend status is requested again instead of
                // navigating, and the user has to tap once more after it arrives.
                if (friendId != null) {
                    ARouter.getInstance().build(Const.ACTIVITY_ADDFRIEND_MSG)
                            .withLong("userId", friendId)
                            .navigation();
                } else {
                    presenter.getIsFriend(studentBean.getId());
                }
            }
        });
    }

    private void callStudent() {
        // Without CALL_PHONE, only the permission request is made, and no call dialog is shown on
        // this tap.
        if (hasPermission(Manifest.permission.CALL_PHONE)) {
            DialogManager.getInstance().showAlertDialog(this, "给" + studentBean.getName() + "拨打电话？",
                    true, new DialogOnClickListener() {
                @Override
                public void clickLeftButton(View view) {
                    DialogManager.getInstance().dismissDialog();
                }

                @Override
                public void clickRightButton(View view) {
                    DialogManager.getInstance().dismissDialog();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // ACTION_CALL dials the number directly, which is why CALL_PHONE is checked
                    // first.
                    intent.setData(Uri.parse("tel:" + studentBean.getPhone()));
                    startActivity(intent);
                }
            });
        } else {
            applyPermission(0, 0, "电话", Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests a page only when the footer allows it. The status is set to LOADING before the
        // request goes out.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            // Later results are appended, until a reload asks for the first page again.
            isLoadMore = true;
            presenter.getTrainingRecordData(isLoadMore, studentId);
        }
    }
}
