/*
 * Adds pull-to-refresh to a ListView: an XHeaderView is added as the first header, and
 * onTouchEvent grows it while the list is at its top and the finger moves down. Releasing with the
 * header taller than refreshHeight enters the refreshing state, holds the header at that height
 * and calls onRefresh. Touches then go to the plain list until stopRefresh collapses the header.
 * Pulling is handled only after setPullRefreshEnable(true).
 */
package com.synedex.coach.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView with XHeaderView above its first row: pulling down from the top past the header's
 * height and letting go asks the listener to refresh, until stopRefresh.
 */
public class XListView extends ListView {

    /** How far the list is pulled for one pixel of the finger. */
    private static final float PULL_RATIO = 1.8f;

    private final XHeaderView headerView;
    private final int refreshHeight;
    private boolean pullRefreshEnable;
    private boolean refreshing;
    /**
     * Raw Y of the previous touch point, or -1 while no gesture is being tracked.
     */
    private float lastY = -1;
    private IXListViewListener listener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new XHeaderView(context);
        addHeaderView(headerView);
        // 50 dp in pixels; at a density of 3.0 the header must pass 150 pixels before a release
        // starts a refresh.
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            headerView.setState(XHeaderView.STATE_NORMAL);
            headerView.setVisibleHeight(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullRefreshEnable || refreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = event.getRawY();
                }
                float delta = event.getRawY() - lastY;
                lastY = event.getRawY();
                // The header follows the finger only when the first row is visible and either the
                // header is already open or the finger moves down, so an upward move shrinks an
                // open header before the list scrolls.
                if (getFirstVisiblePosition() == 0 && (headerView.getVisibleHeight() > 0 || delta > 0)) {
                    // A move of 90 pixels grows the header by 50 (90 / 1.8), and a negative delta
                    // shrinks it by the same ratio.
                    headerView.setVisibleHeight((int) (headerView.getVisibleHeight() + delta / PULL_RATIO));
                    headerView.setState(headerView.getVisibleHeight() > refreshHeight
                            ? XHeaderView.STATE_READY : XHeaderView.STATE_NORMAL);
                    return true;
                }
                break;
            default:
                // Every other action, such as up or cancel, ends the gesture; lastY is reset so
                // the next move measures from its own position.
                lastY = -1;
                if (headerView.getVisibleHeight() > refreshHeight) {
                    refreshing = true;
                    headerView.setState(XHeaderView.STATE_REFRESHING);
                    // The header stays at refreshHeight while refreshing, and stopRefresh sets it
                    // back to 0.
                    headerView.setVisibleHeight(refreshHeight);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                // A release short of refreshHeight closes the header without refreshing.
                headerView.setVisibleHeight(0);
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
