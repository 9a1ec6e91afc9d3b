/*
 * Builds a share poster dialog from three images loaded with Glide: a QR code from the URL built
 * in qrCodeUrl, the user's avatar, and the banner from configDetail, plus the user's name and the
 * share texts. Each load sets its own flag to true on success and to false on failure. The save
 * and share buttons only show a toast until all three flags are true. Saving and sharing both
 * render contentLayout into a bitmap with createBitmapFromView. Button actions are reported to
 * onShareClickListener as type strings, so the caller has to assign the listener after
 * construction.
 */
package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.AppUtils
import app.account.CountryConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.databinding.SharePicDialogBinding
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.FileUtils
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShareUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import java.util.Locale

open class CustomSharedDialogCN(
    context: Context,
    bean: CustomShareBean?,
    configDetail: ConfigDetail,
    hideScore: Boolean
) :
    BaseDialog(context) {
    private lateinit var binding: SharePicDialogBinding
    /**
     * These three flags start false and are flipped by the asynchronous image loads below. They
     * can change after the dialog is shown, so the buttons check them on every click.
     */
    var ivCodeFlag = false
    var ivBannerFlag = false
    var ivHeadFlag = false
    /**
     * Assigned by the caller. Every use checks it for null, so an unset listener only silences the
     * reports.
     */
    var onShareClickListener: OnShareClickListener? = null

    /**
     * The access token goes straight into the query, while every other parameter is joined into
     * one scene string that is percent-encoded as a whole. For example, language zh and country cn
     * give lang=zh_CN, because the country is upper-cased with the default locale.
     */
    private fun qrCodeUrl(hideScore: Boolean, bean: CustomShareBean?): String {
        val languageCode = LocaleProvider.getLanguage().languageCode()
        val countryCode = CountryConfig.currentCountryCode().uppercase(Locale.getDefault())
        val languageWithCountryCode = "${languageCode}_${countryCode}"

        var finalUrl =
            "${HttpConfig.networkConfig.apiRootUrl}v1/miniProgramCode/shorten?access_token=${LoginBean.get().access_token}"

        val scene =
            ("source=invite_v4&inviteLogId=${bean?.inviteLogId}&resourceID=${bean?.posterId}&" +
                    "lang=${languageWithCountryCode}&" +
                    "${bean?.path}&directSellerId=${StringScrambler.scramble(
                        LoginUserInfoBean.get().direct_seller_id
                    )}&version_code=${
                        AppUtils.getAppVersionCode()
                    }&hideScore=$hideScore")

        // Uri.encode escapes the scene's own & and = characters, so the server receives one scene
        // parameter instead of several separate ones.
        val encodedScene = Uri.encode(scene)
        finalUrl += "&scene=${encodedScene}"

        return finalUrl
    }

    init {
        setCanceledOnTouchOutside(true)

        binding = SharePicDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //宽度铺满，高度为屏幕宽度的0.65倍
        val layoutParamsData: ViewGroup.LayoutParams = binding.contentImage.layoutParams
        // With a 1080 pixel wide screen, the banner is 702 pixels high.
        layoutParamsData.height = (ScreenSizeUtils.getScreenWidth() * 0.65).toInt()
        layoutParamsData.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.contentImage.layoutParams = layoutParamsData

        binding.sharedDescText.text = bean?.titleDesc
        binding.sharedDesText.text = bean?.shareDes
        binding.sharedDesText.movementMethod = ScrollingMovementMethod.getInstance()
        Glide.with(context)
            .asBitmap()
            .load(qrCodeUrl(hideScore, bean))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ivCodeFlag = false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.qrCodeImage.setImageBitmap(resource)
                    ivCodeFlag = true
                }
            })

        // Without an avatar URL, the default head is set as the background and the flag is set at
        // once, so a missing avatar never blocks saving or sharing.
        if (!TextUtils.isEmpty(LoginUserInfoBean.get().head_image_url)) {
            Glide.with(context)
                .asBitmap()
                .load(LoginUserInfoBean.get().head_image_url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        ivHeadFlag = false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.remoteShareHead.headImage.setImageBitmap(resource)
                        ivHeadFlag = true
                    }
                })
        } else {
            binding.remoteShareHead.headImage.setBackgroundResource(
                AppResources.DrawableRes.defaultHead
            )
            ivHeadFlag = true
        }
        // Falls back to the account name when the nickname is empty.
        if (android.text.TextUtils.isEmpty(LoginUserInfoBean.get().nick_name)) {
            binding.remoteShareHead.nameText.text = LoginUserInfoBean.get().name
        } else {
            binding.remoteShareHead.nameText.text = LoginUserInfoBean.get().nick_name
        }

        Glide.with(context)
            .load(configDetail.basicImage)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    ivBannerFlag = false
                    // Returning false leaves failure handling on contentImage to Glide; the
                    // listener only records the state.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    ivBannerFlag = true
                    // Returning false lets Glide put the drawable into contentImage itself.
                    return false
                }
            })
            .into(
                binding.contentImage
            )

        binding.savePicButton.setOnClickListener {
            if (!ivCodeFlag || !ivBannerFlag || !ivHeadFlag) {
                ShortToast.showLong("图片加载未完成")
                return@setOnClickListener
            }
            // The bitmap is rendered even when the rapid-click check below then drops the event.
            val contentBitmap = createBitmapFromView(binding.contentLayout)
            if (onShareClickListener != null && !ScreenUtils.isRapidClick()) {
                onShareClickListener!!.onShareClickType("save_to_album", contentBitmap)
            }
        }
        // Copying needs no loaded image, so it has no flag check and passes a null bitmap.
        binding.copyText.setOnClickListener {
            AppUtil.copyToClipboard(binding.sharedDesText.text.toString())
            ShortToast.showLongRes(AppResources.StringRes.copySuccess)
            onShareClickListener?.onShareClickType("copy_content", null)
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        binding.sharePicButton.setOnClickListener {
            if (!ivCodeFlag || !ivBannerFlag || !ivHeadFlag) {
                ShortToast.showLong("图片加载未完成")
                return@setOnClickListener
            }
            // If the target app is missing, sharedBitmap returns early with a toast, but the text
            // is still copied and the event is still reported.
            sharedBitmap(bean, context)
            AppUtil.copyToClipboard(binding.sharedDesText.text.toString())
            ShortToast.showLongRes(AppResources.StringRes.copySuccess)
            onShareClickListener?.onShareClickType("shared_we_chat", null)
        }

        binding.qrCodeImage.setOnClickListener {
            // QR code taps are reported only when CountryConfig.isChina() is true; elsewhere the
            // tap does nothing.
            if (CountryConfig.isChina()) {
                onShareClickListener?.onShareClickType("qrcode_click", null)
            }
        }
        setDialogWidth()
    }

    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap. Any other view is
     * drawn into a new ARGB_8888 bitmap of its current size, so it must already be laid out with a
     * nonzero width and height, because Bitmap.createBitmap rejects zero sizes.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        if (view is ImageView) {
            val d: Drawable = view.drawable
            if (d is BitmapDrawable) {
                return d.bitmap
            }
        }
        view.clearFocus()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas, leaving the returned bitmap as its only holder.
        canvas.setBitmap(null)
        return bitmap
    }

    fun sharedBitmap(bean: CustomShareBean?, context: Context) {
        // The same package name is checked here and then handed to ShareUtil as the share target,
        // after the rendered poster is saved as a JPEG file.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ShortToast.showLong(context.resources.getString(AppResources.StringRes.wechatNotInstalled))
            return
        }
        val contentBitmap = createBitmapFromView(binding.contentLayout)
        val contentUri = FileUtils.saveBitmapAsJpegFile(contentBitmap)
        ShareUtil.shareImage(context, contentUri, "com.tencent.mm")
    }

    /**
     * From this class, the type is one of save_to_album, copy_content, shared_we_chat or
     * qrcode_click, and only save_to_album passes a bitmap.
     */
    interface OnShareClickListener {
        fun onShareClickType(type: String?, bitmap: Bitmap?)
    }
}
