/*
 * Builds one banner page for each BannerJsonBean item: createView stacks a full-size image under a
 * 65dp play icon centered in a FrameLayout, and UpdateUI fills both for the item. UpdateUI writes
 * into the views that createView stored in fields, so createView must run first on the same
 * instance. The play icon shows only when the item's target is "Video". The image is loaded
 * through Glide, with a default banner drawable as the placeholder.
 */
package com.torderio.xiaofu.view.banner;

import com.shinetech.banner.holder.Holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.resources.BannerJsonBean;

public class HomePageBannerHolderView implements Holder<BannerJsonBean> {
    private ImageView imageView;
    private ImageView ivVideo;
    /**
     * Only null versus non-null is checked: any non-null value selects CENTER_INSIDE, and null
     * selects MATRIX.
     */
    private ImageView.ScaleType scaleType;

    public HomePageBannerHolderView() {
    }

    public HomePageBannerHolderView(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override

    public View createView(Context context) {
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
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        imageView.setLayoutParams(layoutParams);
        root.setLayoutParams(layoutParams);
        root.addView(imageView);
        // Added after the image, so the play icon draws on top of it.
        root.addView(ivVideo);
        return root;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerJsonBean data) {
        // getTarget must not return null or this throws; the match is exact and case-sensitive, so
        // "video" hides the icon.
        if (data.getTarget().equals("Video")) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the visibility, so the icon state depends only on the current
            // item.
            ivVideo.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(data.getImage())
                .apply(new RequestOptions().placeholder(AppResources.DrawableRes.ic_banner_default))
                .into(imageView);
    }
}
