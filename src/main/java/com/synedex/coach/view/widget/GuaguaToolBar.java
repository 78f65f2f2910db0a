/*
 * Composite toolbar whose constructors inflate a fixed layout into this RelativeLayout and bind
 * its seven child views. When XML attributes are present, the constructors read them into fields
 * that setUpView then applies. Public setters and click-listener methods let a screen change the
 * same children later, and most setters that assign an image or button text also make that child
 * visible. Transparency works through the background drawable of the inflated root: setAlpha fades
 * it, and optionally the title, while mIsTransparent is on, and the focus callback reapplies the
 * last alpha.
 */
package com.synedex.coach.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synedex.coach.R;

/**
 * 通用的toolbar控件，左边的子View：左边的两个可以点击的控件，中间的文字，右边可以点击的控件.具体显示由xml进行控制
 */
public class GuaguaToolBar extends RelativeLayout {

    /**
     * Child views filled in by ButterKnife.bind in initView; they are package-private so the
     * binding class can assign them directly.
     */
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.left_image_btn)
    ImageButton leftImageBtn;
    @BindView(R.id.left_text_near_image)
    TextView leftTextNearImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_image_button1)
    ImageButton rightImageButton1;
    @BindView(R.id.right_image_button2)
    ImageButton rightImageButton2;

    /**
     * Context kept from construction, used to inflate the layout and to load the drawable in
     * setLeftBtnBackGroundDrawable.
     */
    private Context mContext;

    /**
     * When true, setAlpha fades the root background; when false the background stays fully opaque.
     * mTitleIsTransparent makes the title fade with the same alpha, and mLeftTextIsTransparent set
     * to false makes setUpView show the text next to the left image.
     */
    private boolean mIsTransparent;
    private boolean mTitleIsTransparent;
    private boolean mLeftTextIsTransparent;

    /**
     * Values read from XML in initView and applied once by setUpView; a resource id of 0 means the
     * attribute was absent or held a literal string.
     */
    private String mTitle;
    private String mLeftText;
    private int mTitleTextColor;
    private int mRightImageBtn1Res;
    private int mRightImageBtn2Res;
    private int mLeftImageBtnRes;
    private String mLeftBtnText;
    private int mLeftBtnTextRes;
    private int mRightBtnTextColor;
    private int mRightBtnTextRes;
    private String mRightBtnText;
    private int mBackGroundColor;

    /**
     * Last alpha passed to setAlpha while in transparent mode, stored before clamping;
     * onWindowFocusChanged reapplies it, and it starts at 0.
     */
    private int currentAlpha;
    /**
     * Root of the inflated layout (child 0 after inflation); its background drawable carries the
     * fade.
     */
    private View rootView;

    /**
     * Code-only constructor: attrs is null, so initView inflates and binds but skips attribute
     * reading and setUpView, leaving transparency unset.
     */
    public GuaguaToolBar(Context context) {
        this(context, null);
    }

    public GuaguaToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuaguaToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so the layout can be inflated into this already-constructed view.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflates with this as parent and attaches the result, so the layout root becomes child 0
        // and the bound ids are found beneath this view.
        LayoutInflater.from(mContext).inflate(R.layout.layout_guagua_tool_bar, this);
        rootView = getChildAt(0);
        // Binding must follow inflation, otherwise the required child views would not exist yet.
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray type = getContext().obtainStyledAttributes(attrs, R.styleable.GuaguaToolBar);
            mIsTransparent = type.getBoolean(R.styleable.GuaguaToolBar_isTransparent, false);
            mTitleIsTransparent = type.getBoolean(R.styleable.GuaguaToolBar_titleIsTransparent, false);
            // Defaults differ: the left text counts as transparent, and so is not shown, unless
            // the attribute says false, while the toolbar and title default to opaque.
            mLeftTextIsTransparent = type.getBoolean(R.styleable.GuaguaToolBar_leftTextIsTransparent, true);

            mTitleTextColor = type.getColor(R.styleable.GuaguaToolBar_toolbarTitleColor, getResources().getColor(R.color.assist_color));
            // Text attributes accept a string resource or a literal: getResourceId yields 0 for a
            // literal or missing value, and getString then returns the literal or null. For
            // example, title="@string/x" resolves through getResources, while title="Home" falls
            // through to getString.
            int mTitleRes = type.getResourceId(R.styleable.GuaguaToolBar_toolbarTitle, 0);
            if (mTitleRes != 0) {
                mTitle = context.getResources().getString(mTitleRes);
            } else {
                mTitle = type.getString(R.styleable.GuaguaToolBar_toolbarTitle);
            }
            int mLeftTextRes = type.getResourceId(R.styleable.GuaguaToolBar_leftText, 0);
            if (mLeftTextRes != 0) {
                mLeftText = context.getResources().getString(mLeftTextRes);
            } else {
                mLeftText = type.getString(R.styleable.GuaguaToolBar_leftText);
            }

            mRightImageBtn1Res = type.getResourceId(R.styleable.GuaguaToolBar_rightImageBtn1, 0);
            mRightImageBtn2Res = type.getResourceId(R.styleable.GuaguaToolBar_rightImageBtn2, 0);
            mLeftImageBtnRes = type.getResourceId(R.styleable.GuaguaToolBar_leftImageBtn, 0);

            mLeftBtnTextRes = type.getResourceId(R.styleable.GuaguaToolBar_leftBtnText, 0);
            if (mLeftBtnTextRes != 0) {
                mLeftBtnText = context.getResources().getString(mLeftBtnTextRes);
            } else {
                mLeftBtnText = type.getString(R.styleable.GuaguaToolBar_leftBtnText);
            }

            mRightBtnTextRes = type.getResourceId(R.styleable.GuaguaToolBar_rightBtnText, 0);
            // The right button text color defaults to assist_color, the same default as the title
            // color.
            mRightBtnTextColor = type.getColor(R.styleable.GuaguaToolBar_rightBtnTextColor, getResources().getColor(R.color.assist_color));
            if (mRightBtnTextRes != 0) {
                mRightBtnText = context.getResources().getString(mRightBtnTextRes);
            } else {
                mRightBtnText = type.getString(R.styleable.GuaguaToolBar_rightBtnText);
            }
            type.recycle();
            // setUpView runs only when attributes were supplied, so a code-only toolbar keeps the
            // inflated layout as is.
            setUpView();
        }
    }

    /**
     * Applies the XML values, transparency first; each optional child is touched only when its
     * value is non-empty or non-zero, so unset attributes leave those children as inflated.
     */
    private void setUpView() {
        setToolbarIsTransparent(mIsTransparent);
        if (!mLeftTextIsTransparent) {
            leftTextNearImage.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mLeftText)) {
            setLeftText(mLeftText);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        // The title color is applied even without a title, so a later setTitle keeps it.
        setTitleTextColor(mTitleTextColor);

        if (mRightImageBtn1Res != 0) {// 判断是否设置了图片
            setRightImageButton1Image(mRightImageBtn1Res);
        }
        if (mRightImageBtn2Res != 0) {// 判断是否设置了图片
            setRightImageButton2Image(mRightImageBtn2Res);
        }
        if (mLeftImageBtnRes != 0) {// 判断是否设置了图片
            setLeftImageBtnRes(mLeftImageBtnRes);
        }
        if (!TextUtils.isEmpty(mRightBtnText)) {// 判断是否设置了文字
            // The right button color is applied only together with its text; a color given alone
            // in XML is ignored.
            setRightBtnText(mRightBtnText);
            setRightBtnTextColor(mRightBtnTextColor);
        }
        if (!TextUtils.isEmpty(mLeftBtnText)) {// 判断是否设置了文字
            setLeftBtnText(mLeftBtnText);
        }
    }

    /**
     * Getters expose the bound children so callers can configure anything the setters here do not
     * cover.
     */
    public Button getLeftBtn() {
        return leftBtn;
    }

    public Button getRightBtn() {
        return rightBtn;
    }

    public ImageButton getLeftImageBtn() {
        return leftImageBtn;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageButton getRightImageButton1() {
        return rightImageButton1;
    }

    public ImageButton getRightImageButton2() {
        return rightImageButton2;
    }

    /**
     * 左边图片按钮默认点击finish返回
     */
    public void finish(final Activity activity) {
        // Shown explicitly so the back action works even when no leftImageBtn attribute made the
        // button visible; the listener keeps the activity reference until it is replaced.
        leftImageBtn.setVisibility(View.VISIBLE);
        leftImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 左边图片按钮绑定点击事件
     *
     * @param listener 点击时间的实现回调
     */
    public void setLeftImageBtnClickListener(OnClickListener listener) {
        // Unlike setLeftImageOnClickListener, this also shows the button.
        leftImageBtn.setVisibility(View.VISIBLE);
        leftImageBtn.setOnClickListener(listener);
    }

    /**
     * 左边按钮绑定点击事件
     */
    public void setLeftBtnOnClickListener(OnClickListener listener) {
        // Visibility is left unchanged; setLeftBtnText is what shows this button.
        leftBtn.setOnClickListener(listener);
    }

    public void setLeftBtnBackGroundDrawable(@DrawableRes int resId) {
        leftBtn.setBackgroundDrawable(ContextCompat.getDrawable(mContext, resId));
    }

    public void setLeftBtnDrawable(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        // Takes resource ids for the four sides, with 0 meaning no drawable on that side; each is
        // drawn at its intrinsic size.
        leftBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setLeftBtnDrawablePadding(int pad) {
        leftBtn.setCompoundDrawablePadding(pad);
    }

    /**
     * 右边按钮绑定点击事件
     */
    public void setRightBtnOnClickListener(OnClickListener listener) {
        // Visibility is left unchanged; setRightBtnText is what shows this button.
        rightBtn.setOnClickListener(listener);
    }

    /**
     * 右边第一个图片按钮绑定点击事件
     */
    public void setRightImageBtn1OnClickListener(OnClickListener listener) {
        // Visibility is left unchanged; setRightImageButton1Image is what shows this button.
        rightImageButton1.setOnClickListener(listener);
    }

    public void setRightBtnDrawable(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        rightBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        tvTitle.setTextColor(color);
    }

    public void setLeftText(String text) {
        // Sets only the text; this view is made visible solely by setUpView, from the
        // leftTextIsTransparent attribute.
        leftTextNearImage.setText(text);
    }

    public void setLeftImageBtnRes(@DrawableRes int resId) {
        // Assigning an image also shows the button, so configuring it is enough to display it.
        leftImageBtn.setVisibility(View.VISIBLE);
        leftImageBtn.setImageResource(resId);
    }

    public void setLeftBtnText(String text) {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setText(text);
    }

    public void setRightBtnText(String text) {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(text);
    }

    public void setRightBtnTextColor(@ColorInt int color) {
        // Setting a color alone does not show the button.
        rightBtn.setTextColor(color);
    }

    public void setRightImageButton1Image(@DrawableRes int resId) {
        rightImageButton1.setVisibility(View.VISIBLE);
        rightImageButton1.setImageResource(resId);
    }

    public void setRightImageButton2Image(@DrawableRes int resId) {
        rightImageButton2.setVisibility(View.VISIBLE);
        rightImageButton2.setImageResource(resId);
    }

    public void setmIsTransparent(boolean isTransparent) {
        // Stores the flag without redrawing; the new mode takes effect on the next setAlpha call
        // or window focus gain.
        mIsTransparent = isTransparent;
    }

    /**
     * @param alpha alpha参数 0-255
     */
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // Overloads View.setAlpha(float) with an int: instead of fading the whole view, it changes
        // the alpha of the root background drawable and optionally the title.
        if (mIsTransparent) {
            currentAlpha = alpha;
            // Clamps the drawn value to 0..255 but stores the raw one: setAlpha(300) saves 300 and
            // draws 255, while setAlpha(-5) saves -5 and draws 0.
            rootView.getBackground().setAlpha(currentAlpha < 0 ? 0 : (currentAlpha < 255 ? currentAlpha : 255));
        } else {
            // In opaque mode the argument is ignored for the background, which stays fully drawn.
            rootView.getBackground().setAlpha(255);
        }
        if (mTitleIsTransparent) {
            // The title fade uses the unclamped value scaled to 0..1, so 128 gives about 0.5; it
            // also applies in opaque mode.
            tvTitle.setAlpha(alpha / 255f);
        }
    }

    public void setToolbarIsTransparent(boolean isTransparent) {
        this.mIsTransparent = isTransparent;
        // Transparent mode starts fully clear at 0, so the background, and the title if
        // mTitleIsTransparent is set, stay invisible until setAlpha raises the value.
        if (isTransparent) {
            setAlpha(0);
        } else {
            setAlpha(255);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Reapplies the last transparent alpha when the window regains focus; an opaque bar
            // is shown whole.
            setAlpha(mIsTransparent ? currentAlpha : 255);
        }
    }

    /**
     * 给左边的图片绑定点击事件
     */
    public void setLeftImageOnClickListener(OnClickListener listener) {
        // Unlike setLeftImageBtnClickListener, this leaves the button's visibility unchanged.
        leftImageBtn.setOnClickListener(listener);
    }
}
