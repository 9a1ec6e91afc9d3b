/*
 * Shows local drawable resource IDs as banner pages: createView makes one screen-sized ImageView
 * and keeps it in a field, and UpdateUI hands the resource ID to GlideUtil to load into that view,
 * so createView must be called first.
 */
package com.torderio.xiaofu.view.banner;

import com.shinetech.banner.holder.Holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torderio.xiaofu.util.GlideUtil;

public class LocalWorkImageHolderView implements Holder<Integer> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        int wScreen = ScreenUtils.getScreenWidth();
        int hScreen = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(wScreen, hScreen);
        imageView = new ImageView(context);
        // FIT_START with adjusted view bounds keeps the aspect ratio and aligns the image to the
        // top-left of the screen-sized area.
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        GlideUtil.load(context, imageView, data);
    }
}
