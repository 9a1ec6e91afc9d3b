/*
 * Shows a QR code loaded from a URL beside a close button and a share button. A spinner covers the
 * image until Glide reports success or failure. Share runs the WeChat applet share only when the
 * country config reports China. It then passes the id to an optional listener and closes the
 * dialog.
 */
package com.torderio.xiaofu.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.GlideUtil;

import app.account.CountryConfig;

public class WechatAppletShareDialog extends BaseDialog {
    private OnShareClickListener onShareClickListener;

    public WechatAppletShareDialog(@NonNull Context context, String qrcodeUrl, String id) {
        super(context);
        setContentView(AppResources.LayoutRes.dialog_wechat_applet_share);
        ImageView img = (ImageView) findViewById(AppResources.IdRes.share_qrcode_image);
        ProgressBar imgLoading = (ProgressBar) findViewById(AppResources.IdRes.share_qrcode_loading);
        // Both callbacks hide the spinner so it never stays on after the load ends; returning
        // false lets Glide still set the loaded image or its error drawable on the view.
        GlideUtil.loadWithErrorAndListener(context, img, qrcodeUrl, AppResources.DrawableRes.share_qrcode_placeholder, new RequestListener() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                imgLoading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                imgLoading.setVisibility(View.GONE);
                return false;
            }
        });

        findViewById(AppResources.IdRes.share_close).setOnClickListener(v -> dismiss());
        // The listener field is read at tap time, so it may be set after construction; without one
        // the share and dismiss still happen.
        findViewById(AppResources.IdRes.share_confirm).setOnClickListener(v -> {
            if (CountryConfig.Config.isChina()) {
                WeChatShareUtil.shareArticleToSaApplet(context, id);
            }
            if (onShareClickListener != null) {
                onShareClickListener.onShareClick(id);
            }
            dismiss();
        });
        setDialogWidth();
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShareClick(String id);
    }
}
