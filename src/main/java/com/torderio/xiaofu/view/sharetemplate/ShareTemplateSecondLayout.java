/*
 * Produces the second share-poster variant: it merges the user's name, level and avatar with a
 * poster background and a QR image in its own inflated layout, saves the drawn flShare as a JPEG
 * and hands the path and a 750x1334 size to a ScreenShotListener. The work is a strict chain of
 * Glide callbacks, background, then user info and avatar, then after a 250 ms post the QR image
 * and capture, with sendInvitationPosterBean as the state carried from the first step to the last.
 * Background, QR or save failures end with onScreenShotFailed; an avatar failure continues with
 * the default head image.
 */
package com.torderio.xiaofu.view.sharetemplate;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SendInvitationPosterBean;
import com.torderio.xiaofu.util.ImageUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.StringUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ShareTemplateSecondLayout extends FrameLayout {

    /**
     * Holds the poster data from setShareBean until screenShot reads its QR URL at the end of the
     * chain.
     */
    private SendInvitationPosterBean sendInvitationPosterBean;

    Context mContext;

    /**
     * Root of the rendered poster; drawing it onto the canvas is what produces the saved image.
     */
    FrameLayout flShare;
    ImageView imageView;
    RoundedImageView rivShareTemplate;
    TextView tvShareTemplateName;
    TextView tvShareTemplatePosition;
    ImageView ivShareTemplateQr;

    public ShareTemplateSecondLayout(Context context) {
        super(context);
        init(context);
    }

    public ShareTemplateSecondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareTemplateSecondLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShareTemplateSecondLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All constructors call this; attachToRoot true makes the inflated views children of this
     * view, so findViewById here can reach them.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_share_template_second_layout, this, true);
        flShare = findViewById(R.id.send_picture_invitation_share_template_2_fl);
        imageView = findViewById(R.id.send_picture_invitation_share_template_2_iv);
        rivShareTemplate = findViewById(R.id.send_picture_invitation_share_template_2_riv);
        tvShareTemplateName = findViewById(R.id.send_picture_invitation_share_template_2_name_tv);
        tvShareTemplatePosition = findViewById(R.id.send_picture_invitation_share_template_2_position_tv);
        ivShareTemplateQr = findViewById(R.id.send_picture_invitation_share_template_2_qr_iv);
    }


    /**
     * Loads the QR image from share_Wechat_code_img with the access token sent under
     * "Authorization". It then draws flShare into a 750x1334 ARGB_8888 bitmap of 750*1334*4 =
     * 4,002,000 bytes, about 3.8 MB. Errors thrown while starting the request, OutOfMemoryError
     * included, are caught, printed and reported as a failure. The method always returns false;
     * the listener carries the real outcome.
     */
    private boolean screenShot(final String qrUrl, String screenshot, ScreenShotListener shareTemplateListener) {
        try {
            LazyHeaders mUri = new LazyHeaders.Builder()
                    .addHeader("Authorization", LoginBean.get().access_token)
                    .build();
            // Builds the request options for the QR image, passed to ImageLoader with these exact
            // arguments.
            RequestOptions options = ImageLoader.buildOptions(false, 116, 116, -1, -1, false);
            Glide.with(getContext())
                    .load(new GlideUrl(sendInvitationPosterBean.share_Wechat_code_img, mUri))
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The QR must be on its view before flShare is drawn, or the capture
                            // would lack it.
                            ivShareTemplateQr.setImageDrawable(resource);
                            Bitmap bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // Captures flShare's views as they stand now, with the background,
                            // user info and QR from the earlier steps.
                            flShare.draw(canvas);
                            byte[] result = ImageUtil.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                            // The save result alone decides between success and failure below.
                            boolean isSaveSucc = FileUtil.saveBytes(screenshot, result);
                            if (bitmap != null) {
                                // Frees the bitmap before notifying the listener, since only the
                                // compressed bytes are needed from here on.
                                bitmap.recycle();
                            }
                            if (isSaveSucc) {
                                if (shareTemplateListener != null) {
                                    // Reports the saved path with a width of 750f and a height of
                                    // 1334f.
                                    shareTemplateListener.onScreenShotSuccess(screenshot, 750 * 1f, 1334 * 1f);
                                }
                            } else {
                                if (shareTemplateListener != null) {
                                    shareTemplateListener.onScreenShotFailed();
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // QR load failure: nothing is saved and the listener hears failure.
                            if (shareTemplateListener != null) {
                                shareTemplateListener.onScreenShotFailed();
                            }
                        }
                    });
        } catch (OutOfMemoryError oomError) {
            oomError.printStackTrace();
            if (shareTemplateListener != null) {
                shareTemplateListener.onScreenShotFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (shareTemplateListener != null) {
                shareTemplateListener.onScreenShotFailed();
            }
        }
        return false;
    }

    /**
     * Second step of the chain: sets name and level text, loads the avatar, then posts screenShot
     * either way.
     */
    private void setUserInfo(final String qrUrl, final ScreenShotListener shareTemplateListener, final String screenshot) {
        String name = LoginUserInfoBean.get().name;
        // Names longer than 12 characters become their first 12 plus "...", e.g. 20 characters
        // turn into 15.
        if (name.length() > 12) {
            name = name.substring(0, 12) + "...";
        }
        tvShareTemplateName.setText(name);
        tvShareTemplatePosition.setText(LoginUserInfoBean.get().consultant_level);
        // No memory or disk caching, so the avatar is loaded fresh each render; ic_head_default
        // covers both loading and failure.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .centerCrop();
        Glide.with(mContext)
                .load(LoginUserInfoBean.get().head_image_url)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Even on failure the capture goes ahead, 250 ms later on the main looper,
                        // with the error drawable Glide places once this returns false.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                screenShot(qrUrl, screenshot, shareTemplateListener);
                            }
                        }, 250);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the avatar; the capture runs 250 ms
                        // later, after this callback has finished.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                screenShot(qrUrl, screenshot, shareTemplateListener);
                            }
                        }, 250);
                        return false;
                    }
                })
                .into(rivShareTemplate);
    }

    /**
     * Entry point. The file name is the MD5 of "v3_2_" plus name, level, avatar URL, poster image
     * and QR URL, so changed data yields a new file. An existing file is returned at once without
     * rendering. This template uses its own prefix, so it does not share a file name with the
     * first one.
     */
    public void setShareBean(final SendInvitationPosterBean posterBean, final ScreenShotListener shareTemplateListener) {
        sendInvitationPosterBean = posterBean;
        // share_image and share_Wechat_code_img are concatenated directly, and share_url is left
        // out of the key, so it does not affect which file is used.
        String screenshot = PathUtil.getCacheDir() + StringUtil.md5("v3_2_" + LoginUserInfoBean.get().name + "_" + LoginUserInfoBean.get().consultant_level + "_" + LoginUserInfoBean.get().head_image_url + "_" +
                posterBean.share_image + posterBean.share_Wechat_code_img);
        // When the file is missing the chain starts; no view is drawn for a cached file.
        if (!FileUtil.exists(screenshot)) {
            // Sized and cropped to 750x1334 to match the capture bitmap, and never cached.
            RequestOptions requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.color.cl_transparent)
                    .error(R.color.cl_transparent)
                    .override(750, 1334)
                    .centerCrop();
            Glide.with(this)
                    .load(posterBean.share_image)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed background stops the chain here; user info and the QR image
                            // are never requested.
                            if (shareTemplateListener != null) {
                                shareTemplateListener.onScreenShotFailed();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only a loaded background advances the chain to user info and the
                            // avatar.
                            setUserInfo(posterBean.share_url, shareTemplateListener, screenshot);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            // The cached result is reported with the same 750x1334 dimensions as a fresh render.
            if (shareTemplateListener != null) {
                shareTemplateListener.onScreenShotSuccess(screenshot, 750 * 1f, 1334 * 1f);
            }
        }
    }
}
