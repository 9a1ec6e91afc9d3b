/*
 * Builds a poster image from the logged-in user's data and a SendInvitationPosterBean, saves it as
 * a JPEG in the cache directory and reports the path and a 750x1334 size to a ScreenShotListener.
 * setShareBean names the file by an MD5 of user and poster data and, when that file already
 * exists, reports it without rendering. Otherwise three steps run in order, each started from the
 * previous Glide callback: poster background into imageView, then name, level and avatar, then,
 * 250 ms after the avatar settles, the QR image and the capture of flShare. A failed background,
 * QR load or save ends the chain with onScreenShotFailed, while a failed avatar still goes on with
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

public class ShareTemplateFirstLayout extends FrameLayout {

    /**
     * Stored by setShareBean and read later by screenShot for the QR URL, so it must be set before
     * the chain reaches that step.
     */
    private SendInvitationPosterBean sendInvitationPosterBean;

    Context mContext;
    /**
     * The container that is drawn into the bitmap; whatever its children show at that moment
     * becomes the saved poster.
     */
    FrameLayout flShare;
    ImageView imageView;
    RoundedImageView rivShareTemplate;
    TextView tvShareTemplateName;
    TextView tvShareTemplatePosition;
    ImageView ivShareTemplateQr;

    public ShareTemplateFirstLayout(Context context) {
        super(context);
        init(context);
    }

    public ShareTemplateFirstLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareTemplateFirstLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShareTemplateFirstLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor funnels here; inflating with attachToRoot true makes the layout's views
     * children of this FrameLayout, which is why findViewById on this view finds them.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_share_template_first_layout, this, true);
        flShare = findViewById(R.id.send_picture_invitation_share_template_1_fl);
        imageView = findViewById(R.id.send_picture_invitation_share_template_1_iv);
        rivShareTemplate = findViewById(R.id.send_picture_invitation_share_template_1_riv);
        tvShareTemplateName = findViewById(R.id.send_picture_invitation_share_template_1_name_tv);
        tvShareTemplatePosition = findViewById(R.id.send_picture_invitation_share_template_1_position_tv);
        ivShareTemplateQr = findViewById(R.id.send_picture_invitation_share_template_1_qr_iv);
    }


    /**
     * Loads the QR image from share_Wechat_code_img with the access token sent under
     * "Authorization", then draws flShare into a 750x1334 ARGB_8888 bitmap: 750*1334*4 = 4,002,000
     * bytes, about 3.8 MB. OutOfMemoryError and other exceptions thrown while starting the request
     * are caught, printed and reported as a failure. The return value is always false; success or
     * failure reaches the caller only through the listener.
     */
    private boolean screenShot(final String qrUrl, String screenshot, ScreenShotListener shareTemplateListener) {
        try {
            LazyHeaders mUri = new LazyHeaders.Builder()
                    .addHeader("Authorization", LoginBean.get().access_token)
                    .build();
            RequestOptions options = ImageLoader.buildOptions(false, 116, 116, -1, -1, false);
            Glide.with(getContext())
                    .load(new GlideUrl(sendInvitationPosterBean.share_Wechat_code_img, mUri))
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The QR drawable is set before drawing so it appears in the capture.
                            ivShareTemplateQr.setImageDrawable(resource);
                            Bitmap bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // Draws flShare's current view tree onto the fixed-size canvas.
                            flShare.draw(canvas);
                            byte[] result = ImageUtil.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                            boolean isSaveSucc = FileUtil.saveBytes(screenshot, result);
                            // Recycled once the JPEG bytes exist and before the listener runs,
                            // freeing the pixel buffer early.
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            if (isSaveSucc) {
                                if (shareTemplateListener != null) {
                                    // Size is passed as floats, 750f by 1334f, matching the bitmap
                                    // created above.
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
                            // A failed QR load ends the chain; nothing is written to the cache
                            // file.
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
     * Step two: fills the text views from LoginUserInfoBean and loads the avatar into
     * rivShareTemplate, then schedules screenShot.
     */
    private void setUserInfo(final String qrUrl, final ScreenShotListener shareTemplateListener, final String screenshot) {
        String name = LoginUserInfoBean.get().name;
        // Names over 12 characters are cut to 12 plus "...": a 15-character name becomes 12
        // characters and the ellipsis, 15 in all, while a 12-character name is left as is.
        if (name.length() > 12) {
            name = name.substring(0, 12) + "...";
        }
        tvShareTemplateName.setText(name);
        tvShareTemplatePosition.setText(LoginUserInfoBean.get().consultant_level);
        // With the memory cache skipped and no disk caching, the avatar is fetched anew each time;
        // placeholder and error both use the default head so the capture never shows an empty
        // avatar.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .centerCrop();
        Glide.with(mContext)
                .load(LoginUserInfoBean.get().head_image_url)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed avatar still leads to a screenshot 250 ms later on the main
                        // thread, using the error drawable; returning false lets Glide set that
                        // drawable on the view.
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
                        // Returning false lets Glide put the avatar on rivShareTemplate, and the
                        // capture is posted 250 ms later so it runs after this callback returns.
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
     * Entry point; starts the three-step chain or reports an existing file.
     */
    public void setShareBean(final SendInvitationPosterBean posterBean, final ScreenShotListener shareTemplateListener) {
        sendInvitationPosterBean = posterBean;
        // The key mixes prefix "v3_1_", name, level, avatar URL, poster image and QR URL; poster
        // image and QR URL are joined with no separator, and share_url is not part of it, so a
        // change to share_url alone reuses the old file.
        String screenshot = PathUtil.getCacheDir() + StringUtil.md5("v3_1_" + LoginUserInfoBean.get().name + "_" + LoginUserInfoBean.get().consultant_level + "_" + LoginUserInfoBean.get().head_image_url + "_" +
                posterBean.share_image + posterBean.share_Wechat_code_img);
        // An existing file short-circuits the whole chain, so no view is loaded or drawn.
        if (!FileUtil.exists(screenshot)) {
            // The background is scaled and center-cropped to 750x1334, the same size as the
            // capture bitmap, and is never cached.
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
                            // A failed background ends the chain before user info or the QR image
                            // is loaded.
                            if (shareTemplateListener != null) {
                                shareTemplateListener.onScreenShotFailed();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Moves to step two only once the background has loaded into
                            // imageView.
                            setUserInfo(posterBean.share_url, shareTemplateListener, screenshot);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            if (shareTemplateListener != null) {
                // The cached file is reported with the same 750x1334 size a fresh render would
                // report.
                shareTemplateListener.onScreenShotSuccess(screenshot, 750 * 1f, 1334 * 1f);
            }
        }
    }
}
