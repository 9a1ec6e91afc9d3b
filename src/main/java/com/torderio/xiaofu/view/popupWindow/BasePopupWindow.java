/*
 * Base popup that opens focused, allows the soft keyboard and resizes the window around it, and
 * adds helpers to place it beside an anchor or at the bottom of an activity. On API 24 alone, each
 * dropdown overload first sizes the popup to fill the space from the anchor's visible bottom to
 * the screen bottom. The bottom helpers dim the host activity window and restore it through a
 * dismiss listener, so the constructor's context must be an Activity.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.torderio.xiaofu.AppResources;

public class BasePopupWindow extends PopupWindow {
    private final Context mContext;

    @Override
    public void showAsDropDown(View anchor) {
        // Only API level 24 gets the fixed height. For example, a 1920 px tall display with the
        // anchor's visible bottom at 400 gives a height of 1520. Other levels keep whatever height
        // was set before.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            super.showAsDropDown(anchor);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public BasePopupWindow(Context context) {
        this(context, null);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        // Missing style arguments are filled with -1 down the chain until the four-argument
        // constructor is reached.
        this(context, attrs, -1);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public BasePopupWindow(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        this.mContext = context;
        // Keyboard input is allowed inside the popup and the window resizes for it. Being
        // focusable lets views in the popup take that input.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    public void setAnimFromBottom() {
        setAnimationStyle(AppResources.Style.popup_bottom_anim);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // This casts the stored context, so a non-Activity context throws ClassCastException here.
        // An alpha of 1 restores full opacity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showFromBottom(Activity context) {
        setAnimFromBottom();
        showFromBottomNoAnim(context);
    }

    public void showFromBottomNoAnim(Activity mActivity) {
        setBackgroundAlpha(0.7f);
        // This replaces any dismiss listener set earlier, so the dim is undone whenever the popup
        // closes.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
        // The value 80 equals Gravity.BOTTOM, so with zero offsets the popup sits at the bottom of
        // the decor view's window.
        showAtLocation(mActivity.getWindow().getDecorView(), 80, 0, 0);
    }

    public void showOnAbove(View anchor) {
        int loc[] = new int[2];
        anchor.getLocationOnScreen(loc);
        // Gravity 0 makes x and y screen offsets, and y puts the popup's bottom at the anchor's
        // top. For example, anchor top 800 and height 300 give y = 500, so an explicit pixel
        // height must be set first.
        showAtLocation(anchor, 0, 0, loc[1] - getHeight());
    }

    public void showOnBottom(View anchor) {
        // This goes through the overridden one-argument dropdown, so the API 24 height rule
        // applies.
        showAsDropDown(anchor);
    }

    public void showOnLeft(View anchor) {
        int loc[] = new int[2];
        anchor.getLocationOnScreen(loc);
        // The shift is by the anchor's own width, not the popup's. Anchor left 400 and width 100
        // place the popup at x 300, level with the anchor's top.
        showAtLocation(anchor, 0, loc[0] - anchor.getWidth(), loc[1]);
    }

    public void showOnRight(View anchor) {
        int loc[] = new int[2];
        anchor.getLocationOnScreen(loc);
        // The popup starts at the anchor's right edge, level with its top.
        showAtLocation(anchor, 0, loc[0] + anchor.getWidth(), loc[1]);
    }


}
