/*
 * Switches a frame between its content child and state views that it inflates lazily, once each,
 * the first time that state is asked for. onFinishInflate finds the content by contentId(), which
 * a subclass may override to pick another child; each show call then makes one view visible and
 * sets every other view that exists to GONE. The error view's reload button forwards to the
 * listener set with setOnReloadClickListener, and the authentication view's two buttons forward to
 * the listener passed to showForceAuthenticationView.
 */
package com.synedex.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synedex.coach.R;

/**
 * Shows either its content, the child with id state_layout, or one of the page states in its
 * place: an error with a reload button, an empty page with a picture and a text, or the demand to
 * pass real-name authentication.
 */
public class StateLayout extends FrameLayout {

    /**
     * Looked up in onFinishInflate; it stays null when no child carries contentId(), and show then
     * just skips it.
     */
    private View contentView;
    private View errorView;
    private View emptyView;
    private View forceAuthenticationView;
    private OnReloadBtnClickListener onReloadClickListener;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The id of the content child. */
    protected int contentId() {
        return R.id.state_layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(contentId());
    }

    /**
     * Returns the view given, or, while it is still null, inflates the layout against this frame
     * (so its layout params suit a FrameLayout) and adds it as a child; callers store the result
     * back into their field, so each state view is inflated at most once.
     */
    private View stateView(View view, int layout) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            addView(view);
        }
        return view;
    }

    /** Shows the one view and hides the others. */
    private void show(View shown) {
        // Views not inflated yet are null and skipped, so a state never shown is never created;
        // setting GONE rather than INVISIBLE frees the hidden views' space.
        for (View view : new View[]{contentView, errorView, emptyView, forceAuthenticationView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }

    public void showSuccessView() {
        show(contentView);
    }

    public void showErrorView() {
        errorView = stateView(errorView, R.layout.layout_state_error);
        // The click listener is set again on each call, and it reads onReloadClickListener at
        // click time, so a listener set after showErrorView still works and a missing one makes
        // the click do nothing.
        errorView.findViewById(R.id.btn_state_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadBtnClick();
                }
            }
        });
        show(errorView);
    }

    /**
     * @param imageRes the picture, or 0 for the default one
     */
    public void showEmptyView(int imageRes, String text) {
        // For example showEmptyView(0, text) shows icon_state_empty, while any non-zero resource
        // id is used as given.
        emptyView = stateView(emptyView, R.layout.layout_state_empty);
        ((ImageView) emptyView.findViewById(R.id.iv_state_empty))
                .setImageResource(imageRes == 0 ? R.mipmap.icon_state_empty : imageRes);
        ((TextView) emptyView.findViewById(R.id.tv_state_empty)).setText(text);
        show(emptyView);
    }

    public void showForceAuthenticationView(final ForceAuthenticationListener listener) {
        forceAuthenticationView = stateView(forceAuthenticationView, R.layout.layout_state_force_authentication);
        // Each call replaces both buttons' click handlers, so the listener from the latest call is
        // the one that receives the clicks.
        forceAuthenticationView.findViewById(R.id.btn_state_go_authentication).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.gotoAuthentication(v);
            }
        });
        forceAuthenticationView.findViewById(R.id.btn_state_logout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.logout(v);
            }
        });
        show(forceAuthenticationView);
    }

    public void setOnReloadClickListener(OnReloadBtnClickListener listener) {
        onReloadClickListener = listener;
    }

    public interface OnReloadBtnClickListener {
        void onReloadBtnClick();
    }

    public interface ForceAuthenticationListener {
        void gotoAuthentication(View v);

        void logout(View v);
    }
}
