package com.synedex.coach.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synedex.coach.presenter.BasePresenter;
import com.synedex.coach.view.activity.BaseActivity;
import com.synedex.coach.view.inter.IMvpView;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments, as BaseActivity is of its screens: the view of getLayoutId is bound
 * and the presenter of the first type argument attached in onCreateView; initView, setListener and
 * initData run once the view is made.
 */
public abstract class BaseFragment<P extends BasePresenter<V>, V extends IMvpView> extends Fragment
        implements IMvpView {

    protected String TAG = getClass().getSimpleName();
    protected P presenter;
    /** The analytics name of this fragment. */
    protected String mobclickAgentCode;
    private String permissionName;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        if (presenter == null) {
            presenter = BasePresenter.createFor(getClass());
        }
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setListener() {
    }

    public void mobclickAgentEvent(String eventId) {
        MobclickAgent.onEvent(getContext(), eventId);
    }

    public boolean hasPermission(String... permissions) {
        return BaseActivity.granted(getContext(), permissions);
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
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!BaseActivity.granted(grantResults)) {
            showToast("没有" + permissionName + "权限，请在设置中打开");
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showToast(getContext(), content);
    }

    @Override
    public void showLoading() {
        DialogManager.getInstance().showProgressBarDialog(getActivity());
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
        return NetworkUtil.isNetworkAvaliable(getContext());
    }
}
