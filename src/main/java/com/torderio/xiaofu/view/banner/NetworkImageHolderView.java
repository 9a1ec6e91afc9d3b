/*
 * Displays banner images given as strings by loading each one into a single ImageView through
 * Glide. createView builds a view that fills its parent and stores it. UpdateUI loads into that
 * stored view, so createView must run first on the same instance.
 */
package com.torderio.xiaofu.view.banner;

import com.shinetech.banner.holder.Holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

/**
 * 网络图片加载实例
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;
    /**
     * Only null versus non-null is checked: non-null gives CENTER_INSIDE, and null gives FIT_XY,
     * which stretches the image to the view without keeping its aspect ratio.
     */
    private ImageView.ScaleType scaleType;

    public NetworkImageHolderView() {
    }

    public NetworkImageHolderView(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(context);
        if (scaleType != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The string goes to Glide as-is, and position is not used.
        Glide.with(context).load(data).into(imageView);
    }
}
