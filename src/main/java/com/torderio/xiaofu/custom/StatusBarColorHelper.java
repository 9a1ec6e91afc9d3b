package com.torderio.xiaofu.custom;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Colors the status bar for StatusBarUtils: plainly, behind a collapsing toolbar, or not at all
 * so the content shows through.
 */
class StatusBarColorHelper {

    static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusColor);
    }

    /**
     * The content is laid out under a transparent status bar; the collapsing toolbar paints the
     * status color as its scrim once collapsed.
     */
    static void setCollapsingToolbarStatusBarColor(@NonNull Activity activity, AppBarLayout appBarLayout,
                                                   CollapsingToolbarLayout collapsingToolbarLayout,
                                                   Toolbar toolbar, @ColorInt int statusColor) {
        setTranslucentStatusBar(activity, true);
        appBarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
        toolbar.setFitsSystemWindows(false);
    }

    /**
     * Lays the content out under the status bar, with the bar transparent when
     * hideStatusBarBackground is set, else half dark.
     */
    static void setTranslucentStatusBar(@NonNull Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x40, 0, 0, 0));
    }
}
