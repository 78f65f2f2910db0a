/*
 * Stand-in for IRecyclerView (not served). A RecyclerView that wraps the app's adapter between a
 * refresh header (from its refreshHeaderLayout attribute), a row of added header views, and a
 * load-more footer (from its loadMoreFooterLayout attribute). Pulling down from the top past the
 * header's height refreshes; a scroll that comes to rest at the end asks for more.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Height changes here happen at once, as at 371, 384 and 426: the library animates the refresh
 * header open and back to zero, and this stub does not.
 */
public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADERS = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;

    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private final FrameLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private View refreshHeaderView;
    private View loadMoreFooterView;

    private float lastY = -1;
    private int pulled;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderContainer = new FrameLayout(context);
        refreshHeaderContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IRecyclerView, defStyle, 0);
        int refreshHeaderLayout = a.getResourceId(R.styleable.IRecyclerView_refreshHeaderLayout, -1);
        int loadMoreFooterLayout = a.getResourceId(R.styleable.IRecyclerView_loadMoreFooterLayout, -1);
        refreshEnabled = a.getBoolean(R.styleable.IRecyclerView_refreshEnabled, false);
        loadMoreEnabled = a.getBoolean(R.styleable.IRecyclerView_loadMoreEnabled, false);
        a.recycle();
        if (refreshHeaderLayout != -1) {
            refreshHeaderView = LayoutInflater.from(context).inflate(refreshHeaderLayout, refreshHeaderContainer, false);
            refreshHeaderContainer.addView(refreshHeaderView);
        }
        if (loadMoreFooterLayout != -1) {
            loadMoreFooterView = LayoutInflater.from(context).inflate(loadMoreFooterLayout, loadMoreFooterContainer, false);
            loadMoreFooterContainer.addView(loadMoreFooterView);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && loadMoreEnabled && onLoadMoreListener != null && atEnd()) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** The last of the app's rows is in sight (the load-more footer after it may have no height). */
    private boolean atEnd() {
        return getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 2;
    }

    /** The row of added headers, which comes first after the refresh header, stands at the top. */
    private boolean atTop() {
        View headers = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(1);
        return headers != null && headers.getTop() >= getPaddingTop();
    }

    public View getRefreshHeaderView() {
        return refreshHeaderView;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setIAdapter(Adapter adapter) {
        setAdapter(new WrapperAdapter(adapter));
    }

    private RefreshTrigger trigger() {
        return refreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) refreshHeaderView : null;
    }

    private int headerHeight() {
        if (refreshHeaderView == null) {
            return 0;
        }
        refreshHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return refreshHeaderView.getMeasuredHeight();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeaderContainer.getLayoutParams();
        params.height = height;
        refreshHeaderContainer.setLayoutParams(params);
    }

    public void setRefreshing(boolean refreshing) {
        RefreshTrigger trigger = trigger();
        if (refreshing && !this.refreshing && refreshEnabled) {
            this.refreshing = true;
            int height = headerHeight();
            setHeaderHeight(height);
            if (trigger != null) {
                trigger.onStart(true, height, height);
                trigger.onRefresh();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (!refreshing && this.refreshing) {
            this.refreshing = false;
            if (trigger != null) {
                trigger.onComplete();
            }
            setHeaderHeight(0);
            if (trigger != null) {
                trigger.onReset();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshEnabled && !refreshing && refreshHeaderView != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getY();
                    pulled = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) {
                        lastY = e.getY();
                    }
                    float dy = e.getY() - lastY;
                    lastY = e.getY();
                    if ((pulled > 0 || dy > 0) && atTop()) {
                        if (pulled == 0 && trigger() != null) {
                            trigger().onStart(false, headerHeight(), headerHeight());
                        }
                        pulled = Math.max(0, pulled + (int) (dy / 2));
                        setHeaderHeight(pulled);
                        if (trigger() != null) {
                            trigger().onMove(false, false, pulled);
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (pulled > 0) {
                        if (trigger() != null) {
                            trigger().onRelease();
                        }
                        boolean release = pulled >= headerHeight();
                        pulled = 0;
                        setHeaderHeight(0);
                        if (release) {
                            setRefreshing(true);
                        } else if (trigger() != null) {
                            trigger().onReset();
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private static class ContainerHolder extends ViewHolder {
        ContainerHolder(View view) {
            super(view);
        }
    }

    /** Puts the refresh header and the added headers before the app's rows, the footer after. */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Every change in the app's adapter redraws the whole list here, whatever
                    // range it names; the library passes each range on, shifted past its two
                    // leading rows.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADERS;
            } else if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return adapter.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    return new ContainerHolder(detach(refreshHeaderContainer));
                case TYPE_HEADERS:
                    return new ContainerHolder(detach(headerContainer));
                case TYPE_LOAD_MORE_FOOTER:
                    return new ContainerHolder(detach(loadMoreFooterContainer));
                default:
                    return adapter.onCreateViewHolder(parent, viewType);
            }
        }

        private View detach(View view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 1 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 2);
            }
        }
    }
}
