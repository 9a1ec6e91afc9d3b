/*
 * Builds banner pages for BannerJsonBean items, layering a centered 65dp play icon over a
 * full-size image in a FrameLayout. UpdateUI shows the icon according to the item's target, then
 * loads the image through Glide with a placeholder and a rounded-corner transformation. The
 * transformation is created lazily on the first UpdateUI call and reused for later items.
 * createView must run before UpdateUI, since UpdateUI writes into the views that createView
 * stores.
 */
package com.torderio.xiaofu.view.banner;

import com.shinetech.banner.holder.Holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.resources.BannerJsonBean;
import com.torderio.xiaofu.util.glidetransfor.RoundedCornersTransformation;

/**
 * 网络图片加载实例
 */
public class ProductPageBannerHolderView implements Holder<BannerJsonBean> {
    private ImageView imageView, ivVideo;
    /**
     * Null gives FIT_XY, and any non-null value gives CENTER_INSIDE.
     */
    private ImageView.ScaleType scaleType;
    /**
     * Built on first use in UpdateUI with a radius argument of 10, then shared by every later load
     * from this holder.
     */
    private RoundedCornersTransformation cornerTransformation;

    public ProductPageBannerHolderView() {
    }

    public ProductPageBannerHolderView(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout root = new FrameLayout(context);
        // play icon centered over the banner image, shown only for video banners
        ivVideo = new ImageView(context);
        FrameLayout.LayoutParams ivLayoutParams = new FrameLayout.LayoutParams(ConvertUtils.dp2px(65), ConvertUtils.dp2px(65));
        ivLayoutParams.gravity = Gravity.CENTER;
        ivVideo.setLayoutParams(ivLayoutParams);
        ivVideo.setImageResource(AppResources.DrawableRes.ic_video_play);
        imageView = new ImageView(context);
        if (scaleType != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setLayoutParams(layoutParams);
        root.setLayoutParams(layoutParams);
        root.addView(imageView);
        // Added last, so the play icon draws above the image.
        root.addView(ivVideo);
        return root;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerJsonBean data) {
        // This is an exact, case-sensitive match on "Video", and getTarget must not return null or
        // this throws.
        if (data.getTarget().equals("Video")) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        if (cornerTransformation == null) {
            cornerTransformation = new RoundedCornersTransformation(context, 10);
            cornerTransformation.setCorners(false, false, false, false);
        }
        // The placeholder shows while the image loads, and the corner transformation is applied to
        // the loaded image before it is set on the view.
        Glide.with(context).load(data.getImage())
                .apply(new RequestOptions().placeholder(AppResources.DrawableRes.ic_banner_default))
                .transform(cornerTransformation)
                .into(imageView);
    }
}
