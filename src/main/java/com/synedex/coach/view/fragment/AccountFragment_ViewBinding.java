/*
 * Connects AccountFragment's annotated fields and click handler to the views of an inflated
 * layout, and later releases them. The constructor looks up each view by id and assigns it to the
 * matching fragment field. It registers debounced click listeners on the sign button and the
 * user-info container, both forwarding to onViewClicked. unbind reverses all of this once and
 * rejects a second call.
 */
package com.synedex.coach.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Held separately so unbind can detach the listener even after the fragment field is cleared.
   */
  private View imageBtnSignView;
  private View rlMyUserinfoContainerView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_my, "field 'mToolbar'", GuaguaToolBar.class);
    target.imageMyAvater = Utils.findRequiredViewAsType(source, R.id.image_my_avater, "field 'imageMyAvater'", ImageView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'imageSex'", ImageView.class);
    target.tvMyUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_username, "field 'tvMyUsername'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_btn_sign, "field 'imageBtnSign' and method 'onViewClicked'");
    target.imageBtnSign = Utils.castView(view, R.id.image_btn_sign, "field 'imageBtnSign'", ImageButton.class);
    imageBtnSignView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not send two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMyContainer = Utils.findRequiredViewAsType(source, R.id.rl_my_container, "field 'rlMyContainer'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_my, "field 'mRecycler'", RecyclerView.class);
    target.tvAccountSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_account_school_name, "field 'tvAccountSchoolName'", TextView.class);
    target.imageAuth = Utils.findRequiredViewAsType(source, R.id.image_account_auth, "field 'imageAuth'", ImageView.class);
    // The container is looked up only to attach a listener; it has no matching field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_my_userinfo_container, "method 'onViewClicked'");
    rlMyUserinfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.imageMyAvater = null;
    target.imageSex = null;
    target.tvMyUsername = null;
    target.tvLogin = null;
    target.imageBtnSign = null;
    target.rlMyContainer = null;
    target.mRecycler = null;
    target.tvAccountSchoolName = null;
    target.imageAuth = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    imageBtnSignView.setOnClickListener(null);
    imageBtnSignView = null;
    rlMyUserinfoContainerView.setOnClickListener(null);
    rlMyUserinfoContainerView = null;
  }
}
