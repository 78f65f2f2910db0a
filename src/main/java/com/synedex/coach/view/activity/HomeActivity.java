/*
 * Hosts two main tabs, coach and account, switched by a radio group. Each tab's fragment is built
 * through the router the first time, added with its route path as tag, then shown or hidden on
 * later switches. On every resume the screen registers for events and reads the stored user. If
 * that user's authentication is not YES, a forced-authentication layout covers the content and
 * offers either authentication, gated on camera and storage permission, or logout. A sticky string
 * event can ask for an update check, and Back must be pressed twice to leave.
 */
package com.synedex.coach.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.YNEnum;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.model.MySettingModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.utils.AppUpdateUtil;
import com.synedex.coach.view.StateLayout;
import com.synedex.coach.view.fragment.AccountFragment;
import com.synedex.coach.view.fragment.CoachFragment;
import com.sylatia.utils.ClickUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.StatusBarUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.baseapp.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 主页面
 */
@Route(path = Const.ACTIVITY_HOME)
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_home)
    RadioGroup rbHome;
    @BindView(R.id.rb_home_coach)
    RadioButton rbHomeCoach;
    @BindView(R.id.rb_home_account)
    RadioButton rbHomeAccount;

    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;

    /**
     * The fragment now shown; it is null until the first switchFragment call.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rbHomeCoach.setChecked(true);
        switchFragment(Const.FRAGMENT_COACH);
    }

    @Override
    protected void initData() {
        AppUpdateUtil.getInstance().getUpdateInfo(this);
    }

    @Override
    public void setListener() {
        rbHome.setOnCheckedChangeListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCoupon(String msg) {
        // Because the event is sticky, one posted before this screen registered still arrives
        // here. It is removed after use, since registration repeats on every resume and would
        // deliver it again.
        if (msg != null && Const.APP_FORCE_UPDATE_EVENT.equals(msg)) {
            // 检测更新
            AppUpdateUtil.getInstance().getUpdateInfo(this);

            // 消费掉sticky
            EventBus.getDefault().removeStickyEvent(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unregister in onPause so the activity is registered at most once at a time;
        // EventBus throws on a second register of the same subscriber.
        EventBus.getDefault().register(this);

        // 控制强制实名认证的布局显示状态
        UserBasicInfoBean userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
        // With no stored user the layout is left as it was.
        if (userBasicInfo != null) {
            String authenState = userBasicInfo.getAuthentication();
            // A null or any non-YES value takes the forced-authentication branch.
            if (YNEnum.YES.toString().equals(authenState)) {
                stateLayout.showSuccessView();
            } else {
                stateLayout.showForceAuthenticationView(new StateLayout.ForceAuthenticationListener() {
                    @Override
                    public void gotoAuthentication(View v) {
                        mobclickAgentEvent("CH1212");
                        if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // 进入认证信息采集界面
                            ARouter.getInstance().build(Const.ACTIVITY_AUTHENTICATION_UNFINISH).navigation();
                        } else {
                            applyPermission(0, 0, "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }

                    @Override
                    public void logout(View v) {
                        showLoading();
                        // Qualified because the listener's own logout(View) would otherwise hide
                        // the activity's private logout().
                        HomeActivity.this.logout();
                    }
                });
            }
        }
    }

    @Override protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * logout
     */
    private void logout() {
        // On success the stored login flag and user record are removed, the app routes to login
        // and this screen closes. On failure only the loading indicator goes away and local login
        // data is kept.
        MySettingModel mySettingModel = new MySettingModel();
        mySettingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                hideLoading();
                // 清除用户登录数据
                PreferenceManager.remove(mActivity, Const.SP_IS_LOGIN);
                UserBasicInfoBean userInfo = DaoManager.getInstance().getUserBasicInfoBean();
                if (userInfo != null) {
                    DaoManager.getInstance().deleteUserBasicInfoBean();
                }

                ToastUtil.showToast(mActivity, "退出登录成功");
                // 前往登录界面
                ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation();
                finish();
            }

            @Override
            public void failed(Call call, Throwable t, int errorCode, String msg) {
                hideLoading();
            }
        });
        mySettingModel.logout();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other id is ignored.
        switch (checkedId) {
            case R.id.rb_home_coach:
                switchFragment(Const.FRAGMENT_COACH);
                break;
            case R.id.rb_home_account:
                switchFragment(Const.FRAGMENT_ACCOUNT);
                break;
        }
    }

    /**
     * 设置状态栏
     */
    public void setStatusState() {
        // Each branch applies translucency with that fragment's toolbar; for any other fragment,
        // or a null one, nothing changes.
        if (currentFragment instanceof CoachFragment) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 80,
                    ((CoachFragment) currentFragment).mToolBar);
        }
        if (currentFragment instanceof AccountFragment) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0,
                    ((AccountFragment) currentFragment).mToolbar);
        }
    }

    /**
     * Shows the fragment for a route path, creating it if needed. For example, the first call with
     * the coach tag finds nothing, so it builds and adds that fragment. Switching to account
     * builds and adds that fragment and hides coach. Switching back finds coach by tag, shows it
     * and hides account. Choosing the shown tab again matches currentFragment and changes nothing.
     */
    private void switchFragment(String currentTag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // 先通过currentTag去找
        Fragment fragment = fm.findFragmentByTag(currentTag);

        if (currentFragment == null || currentFragment != fragment) {
            if (fragment == null) {
                // The router returns the instance for this path, and the cast requires it to be a
                // Fragment.
                fragment = (Fragment) ARouter.getInstance().build(currentTag).navigation();

                transaction.add(R.id.home_container, fragment, currentTag);

            } else {
                transaction.show(fragment);
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;
            // Commits only when something changed; a repeat tab selection begins a transaction and
            // leaves it unused.
            transaction.commit();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:   //代表“返回”键
                // The first press returns false and shows the hint; a press that exitBy2Click
                // accepts as the second one exits the app.
                if (!ClickUtils.exitBy2Click()) {  //调用双击退出函数
                    ToastUtil.showToast(this, "再按一次退出程序");
                } else {
                    AppManager.getAppManager().AppExit(this, false);
                }
                break;
            default:
                // Back is always consumed; other keys get the default handling.
                isHandled = super.onKeyDown(keyCode, event);
                break;
        }
        return isHandled;
    }
}
