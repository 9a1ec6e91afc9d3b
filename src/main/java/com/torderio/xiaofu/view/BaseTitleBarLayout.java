/*
 * Builds a reusable title bar by inflating a shared layout into this FrameLayout, with a back
 * icon, a title, a right-hand text button and a row of right-hand image buttons. Every constructor
 * calls init, which caches the child views, hides the right-hand widgets and pushes the title row
 * below the status bar. Setters that reveal a right-hand widget return this, so calls can be
 * chained. Image click listeners reach only the images present when they are set, so setIvRight
 * has to run before setIvRightClickListener.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.SizeUtils;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ScreenSizeUtils;

/**
 * <p>
 * 标题布局
 */

public class BaseTitleBarLayout extends FrameLayout {

    FrameLayout flContent;
    FrameLayout flTitle;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvRight2;
    private LinearLayout llRightImgContainer;
    private Context mContext;

    public BaseTitleBarLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTitleBarLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseTitleBarLayout(Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    /**
     * Has to finish before any setter runs, because every setter works on the views cached here.
     * The right-hand text, the second text and the image row start hidden, and only the setters
     * show them again.
     */
    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_base_title_bar, this, true);
        flContent = (FrameLayout) findViewById(AppResources.IdRes.fl_content);
        flTitle = (FrameLayout) findViewById(AppResources.IdRes.fl_title);
        ivBack = (ImageView) findViewById(AppResources.IdRes.iv_back);
        tvTitle = (TextView) findViewById(AppResources.IdRes.tv_title);
        tvRight = (TextView) findViewById(AppResources.IdRes.tv_right);
        tvRight2 = (TextView) findViewById(AppResources.IdRes.tv_right2);
        llRightImgContainer = (LinearLayout) findViewById(AppResources.IdRes.ll_right_img_container);


        tvRight.setVisibility(GONE);
        tvRight2.setVisibility(GONE);
        llRightImgContainer.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        // Puts the title content below the status bar with a 4 dp gap. For example, a 24 px status
        // bar at density 2 gives 24 + 8 = 32 px of top margin.
        layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        flTitle.setLayoutParams(layoutParams);
        flContent.setBackgroundColor(getResources().getColor(AppResources.ColorRes.title_bar_bg));
        ivBack.setImageResource(AppResources.DrawableRes.ic_back);

    }

    public void hideTitleBarLeftIcon() {
        ivBack.setVisibility(GONE);
    }

    /**
     * Appends one ImageView per drawable id, each sized to its content with a 10 dp end margin.
     * Repeated calls add more images instead of replacing earlier ones. An empty argument list
     * only makes the row visible.
     */
    public BaseTitleBarLayout setIvRight(@DrawableRes int... ivRes) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int res : ivRes) {
            ImageView imageView = new ImageView(mContext);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(SizeUtils.dp2px(10.0F));
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(res);
            llRightImgContainer.addView(imageView);
        }

        return this;
    }

    /**
     * Gives each image now in the row a listener that reports its position. After setIvRight(a,
     * b), a click on b calls onRightImgClick(1). Images added later get no listener.
     */
    public BaseTitleBarLayout setIvRightClickListener(OnRightImgClickListener onClickListener) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int i = 0; i < llRightImgContainer.getChildCount(); i++) {
            // A per-iteration copy is needed because the lambda can only capture an effectively
            // final value, not the loop counter.
            int finalI = i;
            llRightImgContainer.getChildAt(i).setOnClickListener(v -> {
                onClickListener.onRightImgClick(finalI);
            });
        }

        return this;
    }

    /**
     * Attaches the plain listener to the first image only, so at least one image must already have
     * been added through setIvRight.
     */
    public BaseTitleBarLayout setIvRightClickListener(OnClickListener onClickListener) {
        llRightImgContainer.setVisibility(VISIBLE);
        llRightImgContainer.getChildAt(0).setOnClickListener(onClickListener);
        return this;
    }

    public void setIvRightGone() {
        llRightImgContainer.setVisibility(GONE);
    }

    public BaseTitleBarLayout setIvRightPadding(int top, int bottom) {
        return this;
    }

    /**
     * Applies one selected state to every image in the row, so state-list drawables on them switch
     * together.
     */
    public BaseTitleBarLayout setIvRightStatus(boolean seclected) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int i = 0; i < llRightImgContainer.getChildCount(); i++) {
            llRightImgContainer.getChildAt(i).setSelected(seclected);
        }
        return this;
    }

    public void setOnBack(OnClickListener onClickListener) {
        ivBack.setOnClickListener(onClickListener);
    }

    public void setTitleBarBackground(Drawable drawable) {
        flContent.setBackground(drawable);
    }

    public void setTitleBarBackgroundColor(@ColorInt int color) {
        flContent.setBackgroundColor(color);
    }

    public void setTitleBarLeftIcon(int res) {
        ivBack.setImageResource(res);
    }

    public BaseTitleBarLayout setTvRight(String text) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        return this;
    }

    public BaseTitleBarLayout setTvRight(@StringRes int text) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        return this;
    }

    public void setTvRight2Gone() {
        tvRight2.setVisibility(GONE);
    }

    public BaseTitleBarLayout setTvRightClickListener(OnClickListener onClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(onClickListener);
        return this;
    }

    public void setTvRightGone() {
        tvRight.setVisibility(GONE);
    }

    public void setTvRightSize(int size) {
        tvRight.setTextSize(size);
    }

    /**
     * Shows the text and sets its selected state, which state-list resources on the view can react
     * to without the text changing.
     */
    public BaseTitleBarLayout setTvRightStatus(boolean isSeclected) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setSelected(isSeclected);
        return this;
    }

    public void setTvTitle(String text) {
        tvTitle.setText(text);
    }

    public void setTvTitle(@StringRes int text) {
        tvTitle.setText(text);
    }

    /**
     * The value goes straight to setTextColor, so it is used as a packed color, not looked up as a
     * resource id.
     */
    public void setTvTitleTextColor(@StringRes int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * Callback for the image row. The index is the image's position in the order the drawables
     * were added, starting at 0.
     */
    public interface OnRightImgClickListener {
        void onRightImgClick(int index);
    }

}
