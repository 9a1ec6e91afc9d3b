package com.torderio.xiaofu.view.autoscrollviewpager;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that AutoScrollBanner sets into its ViewPager, so every page change animates over
 * the banner's scroll time.
 */
public class AutoScrollBannerScroller extends Scroller {
    private int mDuration = 800;

    public AutoScrollBannerScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
