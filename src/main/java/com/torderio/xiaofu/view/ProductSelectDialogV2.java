/*
 * Shows a centred, full-width product dialog for one ProductBean: a cover image loaded through
 * GlideUtil with a placeholder drawable, a play icon shown only when a video URL exists, and name,
 * description, capacity and price texts. Tapping the video frame starts VideoPlayerActivity with
 * the URL, title and cover URL as intent extras; the close icon dismisses. Unlike
 * ProductSelectDialog, it has a single price view and no length-based switch between two price
 * layouts. show and dismiss are final and act only while ActivityUtil reports the stored context
 * as alive.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.VideoPlayerActivity;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.StringUtil;

public class ProductSelectDialogV2 extends Dialog {
    /**
     * Used both to start the player and to gate show and dismiss.
     */
    Context mContext;

    /**
     * Views are filled once here; the click handler re-reads the video fields from the captured
     * bean when tapped.
     */
    public ProductSelectDialogV2(Context context, final ProductBean productBean) {
        super(context, AppResources.Style.dialog_theme);
        setContentView(AppResources.LayoutRes.dialog_product_select_v2);
        this.mContext = context;
        ImageView ivClose = (ImageView) findViewById(AppResources.IdRes.iv_close);
        FrameLayout flVideo = (FrameLayout) findViewById(AppResources.IdRes.fl_video);
        ImageView ivCover = (ImageView) findViewById(AppResources.IdRes.iv_cover);
        ImageView ivPlay = (ImageView) findViewById(AppResources.IdRes.iv_play);
        TextView tvName = (TextView) findViewById(AppResources.IdRes.tv_product_name);
        TextView tvDesc = (TextView) findViewById(AppResources.IdRes.tv_product_desc);
        TextView tvVolume = (TextView) findViewById(AppResources.IdRes.tv_product_capacity);
        TextView tvPrice = (TextView) findViewById(AppResources.IdRes.tv_product_price);
        // Goes through the final dismiss below, so closing is ignored when the activity is not
        // alive.
        ivClose.setOnClickListener(view -> dismiss());
        flVideo.setOnClickListener(view -> {
            // A tap with an empty video URL is ignored, consistent with the hidden play icon.
            if (!StringUtil.isEmpty(productBean.getProductVideoUrl())) {
                playVideo(productBean.getProductName(), productBean.getProductVideoUrl(), productBean.getProductImageUrl());
            }
        });
        GlideUtil.loadFitCenterWithError(context, ivCover, productBean.getProductImageUrl(), AppResources.DrawableRes.product_placeholder, true);
        // The play icon shows only when there is a video URL.
        if (StringUtil.isEmpty(productBean.getProductVideoUrl())) {
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
        }
        tvName.setText(productBean.getProductName());
        tvDesc.setText(productBean.getProductDescription());
        tvVolume.setText(productBean.getProductCapacity());
        tvPrice.setText(productBean.getProductPriceWithUnit());
        // Centres the window and widens it to the full screen width; the edited attributes only
        // apply once written back with setAttributes.
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * Extras use literal keys, which the receiving activity must read under the same names.
     */
    private void playVideo(String title, String videoSource, String coverUrl) {
        Intent intent = new Intent();
        intent.setClass(this.mContext, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", videoSource);
        intent.putExtra("VIDEO_TITLE", title);
        intent.putExtra("VIDEO_COVER_URL", coverUrl);
        this.mContext.startActivity(intent);
    }

    /**
     * Skipped when the activity is not alive, leaving the dialog as it is.
     */
    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(this.mContext)) {
            super.dismiss();
        }
    }

    /**
     * Does nothing when the activity is not alive, so callers cannot assume the dialog is visible.
     */
    @Override
    public final void show() {
        if (ActivityUtil.isActivityAlive(this.mContext)) {
            super.show();
        }
    }
}
