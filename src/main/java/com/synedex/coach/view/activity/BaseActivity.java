package com.synedex.coach.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.synedex.coach.presenter.BasePresenter;
import com.synedex.coach.view.inter.IMvpView;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.DialogManager;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. It sets the layout of getLayoutId (none for 0), binds the views, makes
 * the presenter from the first type argument and attaches this screen to it, then runs initView,
 * setListener and initData.
 */
public abstract class BaseActivity<P extends BasePresenter<V>, V extends IMvpView> extends AppCompatActivity
        implements IMvpView {

    protected String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected P presenter;
    /** The analytics name of this screen. */
    protected String mobclickAgentCode;
    /** The name of the permission asked for last, for the message when it is refused. */
    private String permissionName;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        presenter = BasePresenter.createFor(getClass());
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView(savedInstanceState);
        setListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void setListener() {
    }

    public void mobclickAgentEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    public boolean hasPermission(String... permissions) {
        return granted(this, permissions);
    }

    /** Every one of the permissions is granted to the app. */
    public static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Every result of a permission request is a grant. */
    public static boolean granted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; a refusal is shown as a message naming them.
     *
     * @param rationale a string resource explaining the need, or 0 for none
     * @param name      what the permissions are for, as "相机"
     */
    public void applyPermission(int requestCode, int rationale, String name, String... permissions) {
        permissionName = name;
        if (rationale != 0) {
            showToast(getString(rationale));
        }
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!granted(grantResults)) {
            showToast("没有" + permissionName + "权限，请在设置中打开");
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showToast(this, content);
    }

    @Override
    public void showLoading() {
        DialogManager.getInstance().showProgressBarDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogManager.getInstance().dismissProgressDialog();
    }

    @Override
    public void showErrorView() {
        hideLoading();
    }

    @Override
    public boolean isNetWorkAvailable() {
        return NetworkUtil.isNetworkAvaliable(this);
    }
}
