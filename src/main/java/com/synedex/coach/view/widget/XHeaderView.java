/*
 * Pull-to-refresh header built around a container whose height starts at 0 and grows as callers
 * set the visible height, with its content kept at the bottom. An arrow image spins while the
 * header is ready or refreshing. setState moves between the three state constants and compares the
 * request with the previous state to decide whether to start or stop the spin.
 */
package com.synedex.coach.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synedex.coach.R;

public class XHeaderView extends LinearLayout {

    /**
     * State values accepted by setState; mState starts at STATE_NORMAL.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private LinearLayout mContainer;
    private ImageView mArrowImageView;

    private Animation mRotateAnim;
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;
    private final int ROTATE_ANIM_DURATION = 180;
    private boolean mIsFirst;

    public XHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public XHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private int mState = STATE_NORMAL;

    private void initView(Context context) {
        // 初始情况，设置下拉刷新view高度为0
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0);

        // Inflated without a parent and then added with explicit params, so the container fills
        // the width but starts 0 pixels tall.
        mContainer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.vw_header2, null);

        addView(mContainer, lp);
        // Bottom gravity keeps the container at the lower edge as its height changes.
        setGravity(Gravity.BOTTOM);
        mArrowImageView = findViewById(R.id.header_arrow);

        // One full turn about the image's center, repeated without end (-1), at 600 ms per turn
        // and constant speed.
        mRotateAnim = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnim.setRepeatCount(-1);
        mRotateAnim.setDuration(2 *300);
        mRotateAnim.setInterpolator(new LinearInterpolator());
    }

    public void setState(int state) {
        if (state == mState && mIsFirst) {
            mIsFirst = true;
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                if (mState == STATE_READY) {
                }
                // Leaving REFRESHING for NORMAL stops the spin.
                if (mState == STATE_REFRESHING) {
                    mArrowImageView.clearAnimation();
                }
                break;
            case STATE_READY:
                // Starting only on a change into READY keeps repeated READY calls from restarting
                // the spin.
                if (mState != STATE_READY) {
                    mArrowImageView.clearAnimation();
                    mArrowImageView.startAnimation(mRotateAnim);
                }
                break;
            case STATE_REFRESHING:
                // REFRESHING always restarts the spin, even when it is already spinning from
                // READY.
                mArrowImageView.startAnimation(mRotateAnim);
                break;
            default:
        }
        // Recorded after the switch because the cases compare the request with the previous state.
        mState = state;
    }

    public int getVisibleHeight() {
        // Reads the height last set on the container; 0 until setVisibleHeight is called.
        return mContainer.getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped, so -20 becomes 0 and the header collapses.
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        // Reassigning the params makes the container lay out again at the new height.
        mContainer.setLayoutParams(lp);
    }


}
