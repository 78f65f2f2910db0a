/*
 * Builds the coach's account screen: a header showing the signed-in user's profile, a daily
 * sign-in button, and a four-column grid of shortcut items that open other screens by route path.
 * initView must run before initData, because initData fills the adapter that initView creates.
 * onResume reads the login flag from preferences and toggles the header between logged-out and
 * logged-in widgets. When logged in, it loads the stored user record and asks the presenter for
 * sign-in state and unread notices. The presenter answers through the IAccountView callbacks at
 * the bottom, which update the sign button and the toolbar's message icon.
 */
package com.synedex.coach.view.fragment;

import android.Manifest;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.AccountItem;
import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.bean.Sex;
import com.synedex.coach.bean.SignInBean;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.bean.YNEnum;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.global.Const;
import com.synedex.coach.presenter.AccountPresenter;
import com.synedex.coach.utils.LoginUtil;
import com.synedex.coach.view.adapter.AccountAdapter;
import com.synedex.coach.view.inter.IAccountView;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under Const.FRAGMENT_ACCOUNT so other code can obtain it by that path
 * rather than by class.
 */
@Route(path = Const.FRAGMENT_ACCOUNT)
public class AccountFragment extends BaseFragment<AccountPresenter, IAccountView> implements IAccountView {

    @BindView(R.id.tool_bar_my)
    public GuaguaToolBar mToolbar;
    @BindView(R.id.image_my_avater)
    ImageView imageMyAvater;
    @BindView(R.id.image_sex)
    ImageView imageSex;
    @BindView(R.id.tv_my_username)
    TextView tvMyUsername;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.image_btn_sign)
    ImageButton imageBtnSign;
    @BindView(R.id.rl_my_container)
    RelativeLayout rlMyContainer;
    @BindView(R.id.recycler_my)
    RecyclerView mRecycler;
    @BindView(R.id.tv_account_school_name)
    TextView tvAccountSchoolName;
    @BindView(R.id.image_account_auth)
    ImageView imageAuth;
    private AccountAdapter mAdapter;
    /**
     * Cached from preferences on every onResume and read by onViewClicked, so a login elsewhere
     * only takes effect here after the fragment resumes.
     */
    private boolean isLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accout;
    }

    @Override
    protected void initView() {
        mobclickAgentCode = "CH3";
        // Four columns, so eight items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mAdapter = new AccountAdapter(R.layout.item_account);
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        List<AccountItem> accountItems = new ArrayList<>();
        String[] itemName = getResources().getStringArray(R.array.coach_my_item);
        // Matched to itemName by index, so the string array must not have more than eight entries
        // or the loop below indexes past the end; items from the sixth on carry no real route.
        String[] path = {Const.ACTIVITY_MY_STUDENT, Const.ACTIVITY_ACHIEVEMENT,
                Const.ACTIVITY_MY_FRIENDS, Const.ACTIVITY_GOLD, Const.ACTIVITY_ABOUT_US
                , "", "", ""};
        TypedArray accoutIcons = getResources().obtainTypedArray(R.array.accout_icon);
        // Item i pairs icon i of accout_icon, name i and path i; for i = 3 that is the fourth icon
        // and name with Const.ACTIVITY_GOLD. A missing icon resolves to resource id 0.
        for (int i = 0; i < itemName.length; i++) {
            accountItems.add(new AccountItem(accoutIcons.getResourceId(i, 0), itemName[i], path[i]));
        }
        // The TypedArray is pooled by the framework and must be returned once the ids have been
        // read.
        accoutIcons.recycle();
        mAdapter.setNewData(accountItems);
    }

    @Override
    public void setListener() {
        mToolbar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses LoginUtil rather than the cached isLogin field; when logged out the tap
                // does nothing.
                if (LoginUtil.isLogin(getContext())) {
                    //消息中心
                    ARouter.getInstance()
                            .build(Const.ACTIVITY_NOTICE_CENTER_HOME)
                            .navigation();
                }
            }

        });
        mToolbar.setRightImageBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning needs both camera and storage access; if either is missing the
                // permission request runs instead and the scanner is not opened on this tap.
                if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ARouter.getInstance().build(Const.ACTIVITY_CAPTURE).navigation();
                } else {
                    applyPermission(0, 0, "相机", Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        isLogin = PreferenceManager.getBoolean(getContext(), Const.SP_IS_LOGIN, false);
        // Reset before any branch so a logged-out header never keeps the previous user's photo;
        // setupUserInfo then loads the real one.
        imageMyAvater.setImageResource(R.mipmap.bg_default_avatar);
        tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        tvMyUsername.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvAccountSchoolName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        imageSex.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        imageAuth.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        imageBtnSign.setBackgroundResource(isLogin ? R.mipmap.icon_account_sign : R.mipmap
                .icon_account_signed);
        // The remote checks run only when logged in, so the onCheckSign and onMsgCountSucess
        // callbacks never fire for a logged-out user.
        if (isLogin) {
            setupUserInfo();
            presenter.checkIsSign();
            presenter.noticeCount();
        }
    }

    private void setupUserInfo() {
        UserBasicInfoBean userInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (userInfo != null) {
            // Any sex value other than FEMALE, including a null one, gets the male icon and
            // placeholder code 0, except UNKNOW, which hides the icon.
            boolean isFemale = TextUtils.equals(userInfo.getSex(), Sex.FEMALE.name());
            // Authenticated users show their real name, others their nickname.
            tvMyUsername.setText(userInfo.isAuth() ? userInfo.getName() : userInfo.getNickName());
            if (TextUtils.equals(userInfo.getSex(), Sex.UNKNOW.name())) {
                imageSex.setVisibility(View.GONE);
            } else {
                imageSex.setImageResource(isFemale ? R.mipmap.icon_female : R.mipmap.icon_male);
            }
            // Passes 1 for female and 0 otherwise, then loads the logo URL into the avatar view.
            GlideImgManager.getInstance().loadImageView(getContext(), isFemale ? 1 : 0, userInfo.getLogo(),
                    imageMyAvater);
            imageAuth.setImageResource(userInfo.getAuthentication()
                    .equals(YNEnum.YES.toString()) ? R.mipmap.icon_auth : R.mipmap.icon_un_auth);
            // A null school name shows the fixed "未绑定驾校" text rather than an empty label.
            tvAccountSchoolName.setText(userInfo.getSchoolName() == null ? "未绑定驾校" : userInfo.getSchoolName());
        }
    }

    @OnClick({R.id.rl_my_userinfo_container, R.id.image_btn_sign})
    public void onViewClicked(View view) {
        // When logged out, both bound views route to login instead of performing their own action.
        if (!isLogin) {
            ARouter.getInstance().build(Const.ACTIVITY_LOGIN).navigation();
        } else {
            switch (view.getId()) {
                case R.id.rl_my_userinfo_container:
                    ARouter.getInstance().build(Const.ACTIVITY_MY_SETTING).navigation();
                    break;
                case R.id.image_btn_sign:
                    // Logs event CH34 before the presenter call, so the event is recorded even if
                    // the sign-in request later fails.
                    mobclickAgentEvent("CH34");
                    presenter.signin();
                    break;
            }
        }
    }

    @Override
    public void onSignInSucess(SignInBean data) {
        // As in onCheckSign, a true flag disables the button, so a second tap after a successful
        // sign-in is blocked.
        imageBtnSign.setBackgroundResource(data.isFlag() ? R.mipmap.icon_account_sign : R.mipmap
                .icon_account_signed);
        imageBtnSign.setEnabled(!data.isFlag());
        ToastUtil.showToast(getContext(), data.getMessage());
    }

    @Override
    public void onSignInFaile() {

    }

    @Override
    public void onMsgCountSucess(Boolean isHaveMsg) {
        // A true result switches the toolbar's left icon to the variant showing pending messages.
        mToolbar.setLeftImageBtnRes(isHaveMsg ? R.mipmap.icon_account_has_msg_black : R
                .mipmap.icon_account_msg_black);
    }

    @Override
    public void onCheckSign(GoldInfoBean data) {
        imageBtnSign.setBackgroundResource(data.isCheckinFlag() ? R.mipmap.icon_account_sign : R
                .mipmap.icon_account_signed);
        // checkinFlag is true once signed in today, which leaves nothing to tap.
        imageBtnSign.setEnabled(!data.isCheckinFlag());
    }
}
