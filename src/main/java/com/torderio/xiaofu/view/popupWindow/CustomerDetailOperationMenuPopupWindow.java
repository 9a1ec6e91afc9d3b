/*
 * Full-screen menu popup that offers three operations over a blurred snapshot of the activity.
 * showMoreWindow inflates the menu, wires the clicks, starts a staggered slide-up of the menu's
 * children, and shows the window at the bottom with the blur as its background. The blur is built
 * once from the decor view's drawing cache and reused until destroy releases both bitmaps. A click
 * on one of the three operations dismisses the popup and then calls the matching method of the
 * registered listener.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.BlurUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class CustomerDetailOperationMenuPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Holds the decor view's drawing-cache bitmap. destroy releases it through destroyDrawingCache
     * rather than recycle.
     */
    private Bitmap mBitmap = null;
    /**
     * Cached blurred background. Once it is set, blur returns it without taking a new snapshot.
     */
    private Bitmap overlay = null;
    /**
     * Created on the constructing thread's looper, which runs the delayed child animations.
     */
    private Handler mHandler = new Handler();
    private Activity mContext;
    private CustomerDetailOperationMenuPopupWindow.OnOperationClickListener onOperationClickListener;

    private Bitmap blur() {
        if (null != overlay) {
            return overlay;
        }
        View view = mContext.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        mBitmap = view.getDrawingCache();
        // Drawing at one eighth size shrinks the work for the blur. A 1080 x 1920 snapshot becomes
        // 135 x 240 before it is blurred with radius 10.
        float scaleFactor = 1 / 8f;
        float radius = 10;

        overlay = Bitmap.createBitmap((int) (mBitmap.getWidth() * scaleFactor),
                (int) (mBitmap.getHeight() * scaleFactor), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas makes the full-size draw land inside the small bitmap.
        // FILTER_BITMAP_FLAG smooths the downsampling.
        canvas.scale(scaleFactor, scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        // The blurred result replaces the field, so the blurred bitmap is what gets cached and
        // returned later.
        overlay = BlurUtil.blur(overlay, (int) radius, true);
        return overlay;
    }

    public CustomerDetailOperationMenuPopupWindow(Activity mContext) {
        this.mContext = mContext;
        init();
    }

    private void showAnimation(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // The close button stays visible and unanimated, and it keeps the click handler set in
            // showMoreWindow.
            if (child.getId() == AppResources.IdRes.iv_menu_close) {
                continue;
            }
            // Each animated child is routed to onClick, which ignores any id other than the three
            // operations.
            child.setOnClickListener(this);
            // Each child stays hidden until its delayed start, so it never appears at its final
            // place first.
            child.setVisibility(View.INVISIBLE);
            int DURATION = 300;
            // The index also counts the close button, so each delay follows the child's position
            // in the layout. The child at index 2 starts at 100 ms.
            int delay = i * 50;
            mHandler.postDelayed(() -> {
                child.setVisibility(View.VISIBLE);

                // The child slides up from 600 px below its place to 0 over 300 ms. The values
                // come from KickBackAnimator instead of plain interpolation.
                ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                fadeAnim.setDuration(DURATION);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(150);
                fadeAnim.setEvaluator(kickAnimator);
                fadeAnim.start();
            }, delay);
        }
    }


    /**
     * After this frees both bitmaps, the next blur call builds a fresh snapshot.
     */
    public void destroy() {
        if (overlay != null) {
            overlay.recycle();
            overlay = null;
            System.gc();
        }

        if (mBitmap != null) {
            mContext.getWindow().getDecorView().destroyDrawingCache();
            mBitmap = null;
            System.gc();
        }
    }

    public void init() {
        Rect rectgle = new Rect();
        Window window = mContext.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);

        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window spans the screen height plus the status and navigation bar heights. With
        // clipping turned off next, the window may extend over the system bars.
        setWidth(ScreenSizeUtils.getScreenWidth());
        setHeight(ScreenSizeUtils.getScreenHeight() + ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.getNavigationBarHeight());
        setClippingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == AppResources.IdRes.ai_analysis_skin) {
            // With no listener set, a click on an operation does nothing, not even dismiss. The
            // popup is dismissed before the callback runs.
            if (onOperationClickListener != null) {
                dismiss();
                onOperationClickListener.onAiAnalySkinClick();
            }
        } else if (i == AppResources.IdRes.ar_trial_makeup) {
            if (onOperationClickListener != null) {
                dismiss();
                onOperationClickListener.onArTrialMakeupClick();
            }
        } else if (i == AppResources.IdRes.offline_order) {
            if (onOperationClickListener != null) {
                dismiss();
                onOperationClickListener.onOfflineOrderClick();
            }
        }
    }

    public void setOnOperationClickListener(CustomerDetailOperationMenuPopupWindow.OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    /**
     * Back ease-out evaluator that overshoots the end value and then settles on it. For
     * translationY 600 to 0 at fraction 0.5, calculate gives 600 − 600 × 1.0877 ≈ −53 px, just
     * above the final place. Fraction 0 gives 600 and fraction 1 gives 0.
     */
    private class KickBackAnimator implements TypeEvaluator<Float> {
        /**
         * Overshoot constant of the back easing; a larger value swings further past the end.
         */
        private final float s = 1.70158f;
        float mDuration = 0;


        @Override
        public Float evaluate(float t, Float b, Float c) {
            // The fraction is multiplied by mDuration here and divided by it again in calculate,
            // so the duration cancels out. It must be nonzero, or the division yields NaN.
            t = t * mDuration;
            return calculate(t, b, c - b, mDuration);
        }

        Float calculate(float t, float b, float c, float d) {
            return c * ((t = t / d - 1) * t * ((s + 1) * t + s) + 1) + b;
        }

        public void setDuration(float d) {
            mDuration = d;
        }

    }

    public void showMoreWindow(View parentView, int dpi) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                AppResources.LayoutRes.popup_customer_detail_operation_menu, null);
        setContentView(contentView);

        ImageView bottomContainer = (ImageView) contentView.findViewById(AppResources.IdRes.iv_menu_close);
        View ai_analygis_skin = contentView.findViewById(AppResources.IdRes.ai_analysis_skin);
        View AR_reality_make_up = contentView.findViewById(AppResources.IdRes.ar_trial_makeup);
        View offline_direct_sale = contentView.findViewById(AppResources.IdRes.offline_order);

        ai_analygis_skin.setOnClickListener(this);
        AR_reality_make_up.setOnClickListener(this);
        offline_direct_sale.setOnClickListener(this);

        bottomContainer.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });

        showAnimation(contentView);
        // blur builds the snapshot on the first show and reuses it afterward. Later shows keep the
        // same background until destroy is called.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blur()));
        setOutsideTouchable(true);
        setFocusable(true);
        // The popup is shown at the bottom of parentView's window. With the full-screen size from
        // init, it covers the whole screen.
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public interface OnOperationClickListener {
        public void onAiAnalySkinClick();

        public void onArTrialMakeupClick();

        public void onOfflineOrderClick();
    }
}
