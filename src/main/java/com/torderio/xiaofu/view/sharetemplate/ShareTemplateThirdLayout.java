/*
 * Builds a 750×1334 share poster from the login user's name, level and avatar, a background image
 * and a QR code, saves it as a JPEG, and reports the file path to a ScreenShotListener. The work
 * runs as a chain of Glide callbacks: setShareBean loads the background, then setUserInfo fills in
 * the texts and avatar, then screenShot loads the QR code and draws flShare into a bitmap. The
 * chain stops at the first failed step and calls onScreenShotFailed. If a poster file for the same
 * inputs already exists, nothing is loaded and success is reported at once.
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
import com.torderio.xiaofu.bean.SendInvitationPosterBeanV2;
import com.torderio.xiaofu.util.ImageUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.StringUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * A FrameLayout that inflates the third share template and keeps references to the child views
 * that the load chain fills in.
 */
public class ShareTemplateThirdLayout extends FrameLayout {

	FrameLayout flShare;
	ImageView imageView;

	/**
	 * Shows the user's avatar; setUserInfo loads into it.
	 */
	RoundedImageView rivShareTemplate;
	TextView tvShareTemplateName;
	TextView tvShareTemplatePosition;
	/**
	 * Shows the QR code; the poster is only drawn after screenShot has set this image.
	 */
	ImageView ivShareTemplateQr;

	Context mContext;

	public ShareTemplateThirdLayout(Context context) {
		super(context);
		init(context);
	}

	public ShareTemplateThirdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ShareTemplateThirdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public ShareTemplateThirdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * All four constructors call this, so the child view fields are set before setShareBean can
	 * run.
	 */
	private void init(Context context) {
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.widget_share_template_third_layout, this, true);
		flShare = findViewById(R.id.send_picture_invitation_share_template_3_fl);
		imageView = findViewById(R.id.send_picture_invitation_share_template_3_iv);
		rivShareTemplate = findViewById(R.id.send_picture_invitation_share_template_3_riv);
		tvShareTemplateName = findViewById(R.id.send_picture_invitation_share_template_3_name_tv);
		tvShareTemplatePosition = findViewById(R.id.send_picture_invitation_share_template_3_position_tv);
		ivShareTemplateQr = findViewById(R.id.send_picture_invitation_share_template_3_qr_iv);


	}

	/**
	 * Set by setShareBean; later steps use the bean passed down as arguments rather than this
	 * field.
	 */
	private SendInvitationPosterBeanV2 sendInvitationPosterBean;


	/**
	 * Starts or skips poster generation. The listener may be null, in which case results are
	 * silently dropped.
	 */
	public void setShareBean(SendInvitationPosterBeanV2 bean, ScreenShotListener shareTemplateListener) {
		this.sendInvitationPosterBean = bean;
		// 截图文件名由用户信息和背景图地址生成，已存在则直接复用
		String screenshot = PathUtil.getSaveDir() + StringUtil
				.toFileName("v3_1_" + LoginUserInfoBean.get().name + "_" + LoginUserInfoBean.get().consultant_level + "_" +
						LoginUserInfoBean.get().head_image_url + "_" + bean.share_image + bean.share_image);
		// A changed name, level, avatar URL or background URL gives a different file name, so a
		// stale cached poster is never reused for new user data.
		if (!FileUtil.exists(screenshot)) {
			// 先判断背景图片
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.placeholder(R.color.cl_transparent)
					.error(R.color.cl_transparent)
					.override(750, 1334)
					.centerCrop();
			// A failed background ends the chain with onScreenShotFailed. Returning false
			// from both callbacks lets Glide still put the image into the view.
			Glide.with(this)
					.load(bean.share_image)
					.apply(options)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(
								@Nullable GlideException e,
								Object model,
								Target<Drawable> target,
								boolean isFirstResource) {
							if (shareTemplateListener != null) {
								shareTemplateListener.onScreenShotFailed();
							}
							return false;
						}

						@Override
						public boolean onResourceReady(
								Drawable resource,
								Object model,
								Target<Drawable> target,
								DataSource dataSource,
								boolean isFirstResource) {
							setUserInfo(bean.qr_url, shareTemplateListener, screenshot);
							return false;
						}
					}).into(imageView);
		} else {
			if (shareTemplateListener != null) {
				shareTemplateListener.onScreenShotSuccess(screenshot, 750, 1334);
			}
		}


	}

	/**
	 * Fills the name and level texts, loads the avatar, then schedules screenShot whether or not
	 * the avatar loaded.
	 */
	private void setUserInfo(final String qrUrl, final ScreenShotListener shareTemplateListener, final String screenshot) {

		String custName = LoginUserInfoBean.get().name;
		// Names longer than 12 characters are cut to 12 plus "...". For example, a 15-character
		// name becomes 12 characters followed by "...", which is 15 in total.
		if (custName.length() > 12) {
			custName = custName.substring(0, 12) + "...";
		}
		tvShareTemplateName.setText(custName);
		tvShareTemplatePosition.setText(LoginUserInfoBean.get().consultant_level);


		// If loading fails, the error drawable ic_head_default shows, so the poster still has an
		// avatar.
		RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.placeholder(R.drawable.ic_head_default)
				.error(R.drawable.ic_head_default)
				.centerCrop();
		Glide.with(mContext)
				.load(LoginUserInfoBean.get().head_image_url)
				.apply(options)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(
							@Nullable GlideException e,
							Object model,
							Target<Drawable> target,
							boolean isFirstResource) {
						// Posting to the main looper makes screenShot run after this callback
						// returns. Because the listener returns false, Glide has placed the error
						// drawable into rivShareTemplate by then.
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {

								screenShot(qrUrl, screenshot, shareTemplateListener);
							}
						}, 250);
						return false;
					}

					@Override
					public boolean onResourceReady(
							Drawable resource,
							Object model,
							Target<Drawable> target,
							DataSource dataSource,
							boolean isFirstResource) {
						// Same delay as on failure, so the drawn poster includes the loaded
						// avatar.
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {

								screenShot(qrUrl, screenshot, shareTemplateListener);
							}
						}, 250);
						return false;
					}
				}).into(rivShareTemplate);


	}

	/**
	 * Loads the QR image, sending the login access token in an Authorization header. It then
	 * renders flShare into a fixed 750×1334 ARGB_8888 bitmap and writes it to the screenshot path.
	 * Success or failure is reported through the listener; the boolean result carries no
	 * information.
	 */
	private boolean screenShot(String qrCode, final String screenshot, final ScreenShotListener shareTemplateListener) {


		try {
			LazyHeaders headers = new LazyHeaders.Builder()
					.addHeader("Authorization", LoginBean.get().access_token)
					.build();
			RequestOptions cropOptions = ImageLoader.buildRequestOptions(false, 116, 116, -1,
					-1, false);
			Glide.with(getContext())
					.load(new GlideUrl(qrCode, headers))
					.apply(cropOptions)
					.into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(
								@NonNull Drawable resource,
								@Nullable Transition<? super Drawable> transition) {

							// 二维码加载完成后，将整个海报绘制成图片并保存
							ivShareTemplateQr.setImageDrawable(resource);
							// The size matches the override used for the background and the size
							// reported to onScreenShotSuccess. flShare draws at its laid-out size,
							// so anything outside 750×1334 is clipped.
							Bitmap bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmap);
							flShare.draw(canvas);
							byte[] byteSmall =
									ImageUtil.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
							boolean byteSmallSave =
									FileUtil.writeBytes(screenshot, byteSmall);
							// The bitmap is recycled only after its bytes have been written, since
							// the JPEG bytes are taken from it.
							if (bitmap != null) {
								bitmap.recycle();
							}
							// A failed file write is reported as a failure, so the listener never
							// receives a path that was not saved.
							if (byteSmallSave) {
								if (shareTemplateListener != null) {
									shareTemplateListener.onScreenShotSuccess(screenshot, 750, 1334);
								}
							} else {
								if (shareTemplateListener != null) {
									shareTemplateListener.onScreenShotFailed();
								}
							}

						}

						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							if (shareTemplateListener != null) {
								shareTemplateListener.onScreenShotFailed();
							}
						}
					});
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			if (shareTemplateListener != null) {
				shareTemplateListener.onScreenShotFailed();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (shareTemplateListener != null) {
				shareTemplateListener.onScreenShotFailed();
			}
		}

		return false;
	}

}
