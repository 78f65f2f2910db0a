/*
 * A list footer that shows its loading, end or error child, or none of them, as set by a Status
 * value. The constructor inflates the layout, looks up the three children and the loading image's
 * AnimationDrawable, then sets GONE so the footer starts hidden. setStatus stores the value and
 * calls change, which sets each child's visibility and starts or stops the animation. canLoadMore
 * is true only for GONE and ERROR, so a load can start again after an error but not while loading
 * or after the end.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylatia.utils.R;

public class GuaguaLoadMoreFooterView extends FrameLayout {
    private Status mStatus;
    private View mLoadingView;
    private View mTheEndView;
    private View mErrorView;

    private AnimationDrawable animationDrawable;
    private ImageView imageView;

    public GuaguaLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public GuaguaLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaguaLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view (true) makes the children part of the FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_irecyclerview_load_more_footer_view, this, true);

        mLoadingView = findViewById(R.id.loadingView);
        mTheEndView = findViewById(R.id.theEndView);
        mErrorView = findViewById(R.id.tvErrorView);

        imageView = mLoadingView.findViewById(R.id.progressBar_image);
        // The cast needs the layout to give this image an AnimationDrawable; any other drawable
        // throws ClassCastException while the view is being built.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();

        // This runs after the lookups because change dereferences every child and the animation.
        // It also leaves mStatus non-null before any caller reads it.
        setStatus(Status.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        this.mStatus = status;

        // A null status makes the switch in change throw NullPointerException.
        change();
    }

    public boolean canLoadMore() {
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }

    private void change() {
        switch (mStatus) {
            case GONE:
                mLoadingView.setVisibility(GONE);
                mTheEndView.setVisibility(GONE);
                mErrorView.setVisibility(GONE);
                // Stopping here means that, of the shown branches, only LOADING leaves the
                // animation running.
                animationDrawable.stop();
                break;
            case LOADING:
                mLoadingView.setVisibility(VISIBLE);
                mTheEndView.setVisibility(GONE);
                mErrorView.setVisibility(GONE);
                animationDrawable.start();
                break;
            case ERROR:
                mLoadingView.setVisibility(GONE);
                mTheEndView.setVisibility(GONE);
                mErrorView.setVisibility(VISIBLE);
                break;
            case THE_END:
                mLoadingView.setVisibility(GONE);
                mTheEndView.setVisibility(VISIBLE);
                mErrorView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public enum Status {
        GONE,

        LOADING,

        ERROR,

        THE_END
    }

    private OnRetryListener mOnRetryListener;

    public interface OnRetryListener {
        void onRetry(GuaguaLoadMoreFooterView view);
    }
}
