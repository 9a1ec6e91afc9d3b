/*
 * Shows a centred, full-width dialog describing one ProductBean: a cover image loaded through
 * GlideUtil with a placeholder drawable, a play icon, and the name, description, capacity and
 * price. Tapping the video frame opens VideoPlayerActivity with the video URL, title and cover URL
 * as extras, but only when a video URL exists; the close icon dismisses. The price text is written
 * into two TextViews, and the combined length of price and capacity decides which one is visible.
 * show and dismiss are final and act only while ActivityUtil reports the stored context as alive.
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

public class ProductSelectDialog extends Dialog {
    /**
     * Kept for starting the player activity and for the liveness checks in show and dismiss.
     */
    Context mContext;

    /**
     * All views are bound and filled here, once; the click handler reads the video URL, name and
     * image URL from the captured productBean at click time.
     */
    public ProductSelectDialog(Context context, final ProductBean productBean) {
        super(context, AppResources.Style.dialog_theme);
        setContentView(AppResources.LayoutRes.dialog_product_select);
        this.mContext = context;
        ImageView ivClose = (ImageView) findViewById(AppResources.IdRes.iv_close);
        FrameLayout flVideo = (FrameLayout) findViewById(AppResources.IdRes.fl_video);
        ImageView ivCover = (ImageView) findViewById(AppResources.IdRes.iv_cover);
        ImageView ivPlay = (ImageView) findViewById(AppResources.IdRes.iv_play);
        TextView tvName = (TextView) findViewById(AppResources.IdRes.tv_product_name);
        TextView tvDesc = (TextView) findViewById(AppResources.IdRes.tv_product_desc);
        TextView tvSize = (TextView) findViewById(AppResources.IdRes.tv_product_capacity);
        TextView tvPrice = (TextView) findViewById(AppResources.IdRes.tv_product_price);
        TextView tvPriceLabel = (TextView) findViewById(AppResources.IdRes.tv_product_price_label);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductSelectDialog.this.dismiss();
            }
        });
        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a video URL a tap on the frame does nothing, matching the hidden play
                // icon.
                if (!StringUtil.isEmpty(productBean.getProductVideoUrl())) {
                    ProductSelectDialog.this.playVideo(productBean.getProductName(), productBean.getProductVideoUrl(), productBean.getProductImageUrl());
                }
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
        tvSize.setText(productBean.getProductCapacity());
        tvPrice.setText(productBean.getProductPriceWithUnit());
        tvPriceLabel.setText(productBean.getProductPriceWithUnit());
        // Both getters must return non-null text or length() throws. Example: a 6-character price
        // plus a 5-character capacity totals 11, not over 18, so tvPrice shows; 8 plus 11 totals
        // 19, so tvPriceLabel shows instead.
        if (productBean.getProductPriceWithUnit().length() + productBean.getProductCapacity().length() > 18) {
            tvPrice.setVisibility(View.GONE);
            tvPriceLabel.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceLabel.setVisibility(View.GONE);
        }
        // Window settings are applied after setContentView; the dialog is centred and stretched to
        // the screen width.
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The attributes object is edited and then written back with setAttributes, which is what
        // makes the width change take effect.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * The extras are keyed by these literal strings, so whatever reads this intent must use the
     * same keys.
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
     * When the context's activity is no longer alive the call is skipped and the dialog is left as
     * it is.
     */
    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(this.mContext)) {
            super.dismiss();
        }
    }

    /**
     * Showing is skipped entirely when the activity is not alive, so a caller cannot assume the
     * dialog appeared.
     */
    @Override
    public final void show() {
        if (ActivityUtil.isActivityAlive(this.mContext)) {
            super.show();
        }
    }
}
