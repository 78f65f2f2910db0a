/*
 * Shows and edits the signed-in coach's settings: head photo, sex, real-name authentication and
 * phone number, plus logging out. initData reads the stored user record from DaoManager and fills
 * the screen. Edits go to the presenter, and its results return through the IMySettingView
 * callbacks, which update the local record and then the screen. Once the record is authenticated,
 * clicks that would change the photo or sex only show a message. A photo change goes through a
 * chooser dialog, the camera or album, onActivityResult, the PhotoUtils callback and an upload,
 * then a user-info update that carries the returned URL.
 */
package com.synedex.coach.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.LoginFlagBean;
import com.synedex.coach.bean.Sex;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.MySettingPresenter;
import com.synedex.coach.view.inter.IMySettingView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.photo.PhotoUtils;
import com.sylatia.utils.ui.CircleImageView;

import org.greenrobot.eventbus.EventBus;

@Route(path = Const.ACTIVITY_MY_SETTING)
public class MySettingActivity extends BaseActivity<MySettingPresenter, IMySettingView> implements IMySettingView {
    private String TAG = MySettingActivity.class.getSimpleName();

    /**
     * Local copy of the stored user record, loaded again on every initData; it is null when the
     * DAO returns none, and then initData fills nothing in.
     */
    private UserBasicInfoBean userInfo;

    private PhotoUtils mPhotoUtils;
    /**
     * Copied from userInfo.isAuth() in initData; while it is true, clicks on the head photo and
     * the sex boxes show updateMsg and change nothing.
     */
    private boolean authenticationState = false;
    /**
     * mLastHeadUrl holds the URL from the last successful upload, and mSex holds the sex string
     * behind the check boxes; updateUserInfoResult writes both into the record. updateMsg stays
     * empty unless the record is authenticated.
     */
    private String mLastHeadUrl, mLastName, updateMsg = "", mSex;
    @BindView(R.id.my_setting_tool_bar)
    GuaguaToolBar mySettingToolBar;
    @BindView(R.id.btn_my_setting_logout)
    Button mLogout;
    @BindView(R.id.cb_my_setting_sex_man)
    CheckBox mCbSexMan;
    @BindView(R.id.cb_my_setting_sex_woman)
    CheckBox mCbSexWoman;
    @BindView(R.id.iv_my_setting_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_my_setting_real_name_authentication)
    TextView mRealNameAuthen;
    @BindView(R.id.tv_my_setting_phone)
    TextView mTvPhone;
    @BindView(R.id.re_my_setting_phone)
    RelativeLayout reSettingPhone;
    @BindView(R.id.re_my_setting_real_name_authentication)
    RelativeLayout rlSettingAuthen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "CH33";
        mySettingToolBar.setLeftImageBtnRes(R.mipmap.icon_back_black);
        mPhotoUtils = new PhotoUtils(mActivity);
    }

    @Override
    protected void initData() {
        userInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (userInfo != null) {
            String sex = userInfo.getSex();
            GlideImgManager.getInstance().loadHeadImageView(mActivity, userInfo.getLogo(), mIvHead, sex);
            mLastName = userInfo.getNickName();
            authenticationState = userInfo.isAuth();
            if (authenticationState) {
                updateMsg = "您的信息已认证通过,不能修改信息了哦,如果您需要修改认证信息请联系驾校工作人员";
            }

            mSex = sex;
            // A sex value that matches neither constant leaves both check boxes as they are.
            if (Sex.MALE.toString().equals(mSex)) {
                mCbSexMan.setChecked(true);
                mCbSexWoman.setChecked(false);
            } else if (Sex.FEMALE.toString().equals(mSex)) {
                mCbSexMan.setChecked(false);
                mCbSexWoman.setChecked(true);
            }
            // An authenticated user sees their name after StringUtils.replaceName; anyone else
            // sees a prompt to authenticate.
            mRealNameAuthen.setText(authenticationState ? StringUtils.replaceName(userInfo.getName()) : "去认证");
            mTvPhone.setText(StringUtils.replacePhone(userInfo.getPhone()));
        }
    }

    /**
     * Checks exactly one box and sends the sex code to the presenter, "1" for male or "2" for
     * female, with the other three arguments null. mSex is set before the request so that
     * updateUserInfoResult stores the new value.
     */
    private void setCheckBoxSelected(boolean isMan) {
        mCbSexMan.setChecked(isMan);
        mCbSexWoman.setChecked(!isMan);

        if (isMan) {
            mSex = Sex.MALE.toString();
            presenter.updateUserInfo(null, null, "1", null);
        } else {
            mSex = Sex.FEMALE.toString();
            presenter.updateUserInfo(null, null, "2", null);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mySettingToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause; being sticky, the event also reaches subscribers that register with
        // EventBus after it was posted.
        EventBus.getDefault().postSticky(new LoginFlagBean(true));
    }

    @Override
    public void logoutSucceed() {
        hideLoading();
        // Logging out clears the login flag and, only if a record was loaded, deletes the stored
        // user record, then opens the login route and closes this screen.
        PreferenceManager.remove(mActivity, Const.SP_IS_LOGIN);

        if (userInfo != null) {
            DaoManager.getInstance().deleteUserBasicInfoBean();
        }

        ToastUtil.showToast(mActivity, "退出登录成功");
        ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation();
        finish();
    }


    @Override
    public void upLoadHeadPhotoSucceed(String data) {
        hideLoading();

        // The URL is kept so that updateUserInfoResult can write it into the record; the new photo
        // appears at once, drawn with the current mSex.
        mLastHeadUrl = data;
        presenter.updateUserInfo(data, null, null, null);
        GlideImgManager.getInstance().loadHeadImageView(mActivity, data, mIvHead, mSex);
    }

    @Override
    public void upLoadHeadPhotoFailed(Throwable error) {
        ToastUtil.showToast(mActivity, error);
    }

    @Override
    public void updateUserInfoResult() {
        // Only a non-empty uploaded URL replaces the logo, while the sex is written from mSex
        // every time. This means the sex update and the photo update share this single handler.
        if (!VerifyUtil.isEmpty(mLastHeadUrl)) {
            userInfo.setLogo(mLastHeadUrl);
        }
        userInfo.setSex(mSex);
        // The change is saved first, so that initData, which reloads userInfo from the DAO and
        // refreshes every field on screen, shows it.
        DaoManager.getInstance().updateUserBasicInfoBean(userInfo);
        initData();
    }

    @Override
    public void logOutFailed(int state) {
        hideLoading();
        // Only state 402 closes the screen; any other state just hides the loading view.
        if (state == 402) {
            finish();
        }
    }

    /**
     * 拍照回调
     */
    private PhotoUtils.OnPickPhotoFinishback mTakePhotoCallBack = new PhotoUtils.OnPickPhotoFinishback() {
        @Override
        public void onPickSuccessed(String path) {
            // A photo taken or picked arrives here as a file path; the loading view stays up until
            // the upload callbacks hide it.
            showLoading();
            presenter.upLoadHead(path);
        }

        @Override
        public void onPickFailed() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100: take photo, 101: choose from album
        if (requestCode == PhotoUtils.REQUEST_TAKE_PHOTO || requestCode == PhotoUtils.REQUEST_PICK_PHOTO) {
            // PhotoUtils turns the camera or album result into a path and reports it through
            // mTakePhotoCallBack; other request codes are not passed to it.
            mPhotoUtils.onActivityResult(requestCode, resultCode, data, mTakePhotoCallBack);
        }
    }

    //显示选取照片弹框
    private void showSelectPhotoDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_photo, null);

        // The inflated chooser is shown anchored to the bottom of the screen; each of its three
        // buttons dismisses it first.
        DialogManager.getInstance().displayDialog(mActivity, view, Gravity.BOTTOM, 0);

        view.findViewById(R.id.button_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                // The camera choice and the album choice both check the same two permissions,
                // camera and storage, and ask for them when either is missing.
                if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mPhotoUtils.takePhoto();
                } else {
                    applyPermission(0, 0, "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        view.findViewById(R.id.button_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mPhotoUtils.openAlbum();
                } else {
                    applyPermission(0, 0, "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    //退出登录弹框
    private void showLogoutDialog() {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setTitleText("提示");
        builder.setTitleTextColor(R.color.main_color);
        builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
        builder.setContentText("是否退出账号？");
        builder.setLeftButtonText("取消");
        builder.setRightButtonText("确定");
        builder.setLeftButtonTextColor(R.color.main_color);
        builder.setRightButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view) {
                // Confirming dismisses the dialog and shows loading before the logout request;
                // logoutSucceed and logOutFailed both hide it again.
                DialogManager.getInstance().dismissDialog();
                showLoading();
                presenter.logout();
            }
        });
    }

    //点击
    @OnClick({R.id.iv_my_setting_head, R.id.re_my_setting_real_name_authentication, R.id.cb_my_setting_sex_woman, R.id.cb_my_setting_sex_man, R.id.re_my_setting_phone, R.id.btn_my_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_setting_head://头像
                // Photo changes are refused once authenticated, and the user sees updateMsg
                // instead.
                if (!authenticationState) {
                    showSelectPhotoDialog();
                } else {
                    ToastUtil.showToast(mActivity, updateMsg);
                }
                break;
            case R.id.re_my_setting_real_name_authentication://认证信息
                // Authenticated users open the finished-authentication screen; everyone else first
                // needs camera and storage permission before the unfinished-authentication screen
                // opens.
                if (authenticationState) {
                    ARouter.getInstance().build(Const.ACTIVITY_AUTHENTICATION_FINISH).navigation();
                } else {
                    //默认查看是否有相机权限
                    if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ARouter.getInstance().build(Const.ACTIVITY_AUTHENTICATION_UNFINISH).navigation();
                    } else {
                        applyPermission(0, 0, "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                break;
            case R.id.cb_my_setting_sex_woman://女
                if (!authenticationState) {
                    setCheckBoxSelected(false);
                } else {
                    ToastUtil.showToast(mActivity, updateMsg);
                    // A CheckBox has already toggled itself before its click handler runs, so
                    // flipping it back here undoes the tap while the record is authenticated.
                    mCbSexWoman.setChecked(!mCbSexWoman.isChecked());
                }
                break;
            case R.id.cb_my_setting_sex_man://男
                if (!authenticationState) {
                    setCheckBoxSelected(true);
                } else {
                    ToastUtil.showToast(mActivity, updateMsg);
                    mCbSexMan.setChecked(!mCbSexMan.isChecked());
                }
                break;
            case R.id.re_my_setting_phone://手机
                // The phone row opens UpDatePhoneActivity directly, whatever the authentication
                // state.
                startActivity(new Intent(mActivity, UpDatePhoneActivity.class));
                break;
            case R.id.btn_my_setting_logout://退出登录
                mobclickAgentEvent("CH311");
                showLogoutDialog();
                break;
            default:
                break;
        }
    }
}
