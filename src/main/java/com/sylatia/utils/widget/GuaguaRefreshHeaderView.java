/*
 * A pull-to-refresh header driven by the RefreshTrigger callbacks, which swaps between a logo, a
 * pull GIF and a release GIF. onStart records the header height. onMove turns the pulled distance
 * into a progress ratio that fades and scales the logo, posts the raw distance on the default
 * EventBus, and shows the pull image once past that height. onRefresh sets the refreshing flag and
 * shows the release image, onComplete clears the flag and hides that image, and onReset shows the
 * logo and the pull image again.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.bumptech.glide.Glide;
import com.sylatia.utils.R;

import org.greenrobot.eventbus.EventBus;

public class GuaguaRefreshHeaderView extends FrameLayout implements RefreshTrigger {

    @SuppressWarnings("unused")
    private static final String TAG = GuaguaRefreshHeaderView.class.getSimpleName();

    private int mHeight;
    private boolean isRefreshing;

    private ImageView iV_logo;

    private ImageView iV_release;

    private ImageView iV_pull;



    public GuaguaRefreshHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public GuaguaRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaguaRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.irecyclerview_guagua_refresh_header_view, this);
        iV_logo=findViewById(R.id.iV_logo);
        iV_release=findViewById(R.id.iV_release);
        iV_pull=findViewById(R.id.iV_pull);
        Glide.with(iV_logo.getContext()).load(R.mipmap.icon_logo).into(iV_logo);
        Glide.with(iV_release.getContext()).asGif().load(R.mipmap.release).into(iV_release);
        Glide.with(iV_pull.getContext()).asGif().load(R.mipmap.pull).into(iV_pull);
        // The logo starts fully transparent at a tenth of its size, so the first moves grow it
        // from almost nothing.
        iV_logo.setAlpha(0);
        iV_logo.setScaleType(ImageView.ScaleType.CENTER);
        iV_logo.setScaleX(0.1f);
        iV_logo.setScaleY(0.1f);
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        // onMove divides by mHeight. If onMove runs before this, mHeight is 0 and float division
        // gives Infinity or NaN.
        mHeight = headerHeight;
    }

    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {

        // With headerHeight 200, moved 100 gives 0.5, a half-opaque logo at half scale. Moved 300
        // gives 1.5, but then the logo is hidden.
        float progress=(float) moved/mHeight;
        // The int is boxed to an Integer, so every Integer subscriber on the default bus gets each
        // move.
        EventBus.getDefault().post(moved);
        iV_logo.setAlpha(progress);
        iV_logo.setScaleX(progress);
        iV_logo.setScaleY(progress);
        // The comparison is strict: moved equal to mHeight still shows the logo, not the pull
        // image.
        if(moved>mHeight){
            iV_logo.setVisibility(GONE);
            iV_pull.setVisibility(VISIBLE);
        }else{
            iV_logo.setVisibility(VISIBLE);
            iV_pull.setVisibility(GONE);
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        iV_logo.setVisibility(GONE);
        iV_pull.setVisibility(GONE);
        iV_release.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        isRefreshing = false;
        // The logo and the pull image stay hidden after this; they come back only in onReset.
        iV_release.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        iV_logo.setVisibility(VISIBLE);
        iV_pull.setVisibility(VISIBLE);
    }
}
