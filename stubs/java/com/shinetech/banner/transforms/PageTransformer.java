// Stand-in for the shinetech ConvenientBanner (com.shinetech.banner): the banner's page transformer;
// pages slide flat, each restored to full size and opacity as it comes into view.
package com.shinetech.banner.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
    }
}
