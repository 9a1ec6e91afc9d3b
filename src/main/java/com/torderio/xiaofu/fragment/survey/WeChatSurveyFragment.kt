/*
 * Shows a shareable card for a survey resource, made of a banner image, a mini-program code image
 * and the user's avatar and name. The code image comes from a short-link URL built from the login
 * token, the invite id, resource fields, the locale and the scrambled seller id. Each of the three
 * Glide loads sets its own flag. The save and WeChat buttons act only when all three flags are
 * true, then report a type string (and sometimes a snapshot bitmap) to the listener and call the
 * view model shared with SurveyActivityCN. setBean should run before onActivityCreated, because
 * initLoadData reads moduleResource and inviteLogId only once.
 */
package com.torderio.xiaofu.fragment.survey

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.SurveyActivityCN
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.databinding.WeChatShareBinding
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.viewModel.WeChatShareFragmentViewModel
import java.util.Locale

/**
 * 微信二维码显示页面
 */
class WeChatSurveyFragment : BaseFragment() {

    private lateinit var binding: WeChatShareBinding
    private lateinit var viewModel: WeChatShareFragmentViewModel
    /**
     * The three flags start false, so sharing stays blocked until each image has loaded or been
     * marked as not needed.
     */
    var ivBannerFlag: Boolean = false
    var ivCodeFlag: Boolean = false
    var ivHeadFlag: Boolean = false
    private var rootView: View? = null

    var inviteLogId = ""
    var moduleResource: ModuleResource? = null
    private var onShareClickListener: OnShareClickListener? = null

    /**
     * Receives "save_to_album", "shared_we_chat", "shared_friend_wechat" or "qrcode_click". The
     * bitmap is null for the last two.
     */
    interface OnShareClickListener {
        fun onShareClickType(shareType: String?, shareResource: ModuleResource?, bitmap: Bitmap?)
    }

    fun setOnShareClickListener(onShareClickListener: OnShareClickListener?) {
        this.onShareClickListener = onShareClickListener
    }

    /**
     * Only stores the values. Views are not refreshed, so a call after initLoadData leaves the
     * card unchanged.
     */
    fun setBean(inviteLogId: String, moduleResource: ModuleResource) {
        this.moduleResource = moduleResource
        this.inviteLogId = inviteLogId
    }

    /**
     * For an ImageView with a BitmapDrawable, this returns that drawable's own bitmap. Otherwise
     * it renders the view into a new ARGB_8888 bitmap at its current size, which is about 8.3 MB
     * for 1080x1920. The view must already be laid out, because createBitmap rejects a zero width
     * or height.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        val bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null)
        return bitmap
    }

    fun initLoadData() {
        // Banner height is 65% of the screen width, so a 1080 px wide screen gives 702 px.
        val lP = binding.ivBanner.layoutParams
        lP.height = (ScreenSizeUtils.getScreenWidth() *
                0.65).toInt()
        lP.width = RelativeLayout.LayoutParams.MATCH_PARENT
        binding.ivBanner.layoutParams = lP
        // The placeholder text appears only in debug builds. Release builds show resourceName even
        // when it is empty or null.
        if (TextUtils.isEmpty(moduleResource?.resourceName) && AppUtils.isAppDebug()
        ) {
            binding.tvDescription.text =
                "后台暂无描述暂无描述暂无描述后台暂无描述"
        } else {
            binding.tvDescription.text = moduleResource?.resourceName
        }
        val languageShort: String = LocaleProvider.getLanguage().languageCode()
        val countryShort: String = CountryConfig.currentCountryCode().uppercase(Locale.getDefault())
        // For example, language "zh" and country "cn" give "zh_CN".
        val languageName = languageShort + "_" + countryShort
        val baseUrl: String = HttpConfig.networkConfig.apiRootUrl
        val shortLinkUrl =
            baseUrl + "v1/miniProgramCode/shorten?access_token=" + LoginBean.get().access_token
        // The whole scene string is encoded as a single query value, so its inner "&" separators
        // do not split the outer query. The path is joined in as an already formatted fragment,
        // and a null resource would put the text "null" into the scene.
        var url = shortLinkUrl + "&scene=" + Uri.encode(
            "source=invite_v4&inviteLogId=" + inviteLogId + "&"
                    + "resourceID=" + moduleResource?.resourceId + "&"
                    + "lang=" + languageName + "&" + moduleResource?.path + "&"
                    + "directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode()
        )

        // A failed load leaves ivCodeFlag false, which keeps all three share buttons blocked.
        Glide.with(activity!!).asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ivCodeFlag = false
                }
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.ivCode.setImageBitmap(bitmap)
                    ivCodeFlag = true
                }
            })

        // When there is no avatar URL, the default avatar is shown and the flag is set at once, so
        // a missing avatar never blocks sharing.
        if (!TextUtils.isEmpty(LoginUserInfoBean.get().head_image_url)) {
            Glide.with(activity!!).asBitmap().load(LoginUserInfoBean.get().head_image_url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        ivHeadFlag = false
                    }
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.userInfo.ivHead.setImageBitmap(bitmap)
                        ivHeadFlag = true
                    }
                })
        } else {
            ivHeadFlag = true
            binding.userInfo.ivHead.setBackgroundResource(AppResources.DrawableRes.default_avatar)
        }
        // Falls back to the account name when there is no nickname.
        if (TextUtils.isEmpty(LoginUserInfoBean.get().nick_name)) {
            binding.userInfo.tvName.text = LoginUserInfoBean.get().name
        } else {
            binding.userInfo.tvName.text = LoginUserInfoBean.get().nick_name
        }
        binding.userInfo.tvSubtitle.text=getString(AppResources.StringRes.user_info_subtitle)
        val imgUrl: String? = moduleResource?.image
        "获取的图片是    $imgUrl"
        // Loads the banner from the resource image. It is drawn into the 65%-width layout set
        // above.
        Glide.with(activity!!)
            .asBitmap()
            .load(moduleResource?.image)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ivBannerFlag = false
                }
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.ivBanner.setImageBitmap(bitmap)
                    ivBannerFlag = true
                }
            })
        // The rapid-click check gates only the listener. Tracking and loadShareUrl run on every
        // click once the images are ready.
        binding.btnSaveAlbum.setOnClickListener {
            if (ivCodeFlag && ivBannerFlag && ivHeadFlag) {
                val view = binding.llContent
                // Snapshots llContent, so the saved image matches what is on screen.
                val imageBitmap = createBitmapFromView(view)
                if (onShareClickListener != null && !ScreenUtils.isRapidClick()) {
                    onShareClickListener?.onShareClickType(
                        "save_to_album", moduleResource,
                        imageBitmap
                    )
                }
                TestTrackerUtil.trackOperation(activity, 904)
                // Requires setBean to have supplied a resource, or the !! throws.
                viewModel.loadShareUrl(moduleResource!!, "Device_Local", true)
            } else {
                ShortToast.showLong("图片加载未完成")
            }
        }
        "获取全连接    $url                  获取的logid   $inviteLogId"
        // Unlike save, this button has no rapid-click check.
        binding.btnWechatTimeline.setOnClickListener(View.OnClickListener {
            if (ivCodeFlag && ivBannerFlag && ivHeadFlag) {
                val view = binding.llContent
                val imageBitmap = createBitmapFromView(view)
                onShareClickListener?.onShareClickType(
                    "shared_we_chat", moduleResource,
                    imageBitmap
                )
                TestTrackerUtil.trackOperation(activity, 905)
                viewModel.loadShareUrl(moduleResource!!, "Wechat_Timeline", true)
            } else {
                ShortToast.showLong("图片加载未完成")
            }
        })
        // Passes no snapshot, so the listener has to build any share content from moduleResource
        // alone.
        binding.btnWechatChat.setOnClickListener(View.OnClickListener {
            if (ivCodeFlag && ivBannerFlag && ivHeadFlag) {
                onShareClickListener?.onShareClickType(
                    "shared_friend_wechat", moduleResource,
                    null
                )
                TestTrackerUtil.trackOperation(activity, 906)
                viewModel.loadShareUrl(moduleResource!!, "Wechat_Chat", true)
            } else {
                ShortToast.showLong("图片加载未完成")
            }
        })
        // Works only outside PROD and ignores the image-ready flags.
        binding.btnQrcode.setOnClickListener(View.OnClickListener {
            if (EnvironmentConfig.Config.currentEnvironment() != EnvironmentEnum.PROD
            ) {
                onShareClickListener?.onShareClickType("qrcode_click", moduleResource, null)
            }
        })
    }

    /**
     * Runs after onCreateView, so binding and viewModel are initialised before initLoadData uses
     * them. The null check skips setup when no view was created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (view != null) {
            initLoadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WeChatShareBinding.inflate(inflater, container, false)
        // The view model is scoped to the activity, so it is shared with anything else using it
        // there. The cast fails unless the host is SurveyActivityCN.
        viewModel = ViewModelProviders.of(activity as SurveyActivityCN).get(
            WeChatShareFragmentViewModel::class.java
        )
        return binding.root
    }

    companion object {
        /**
         * The argument bundle is empty, so the resource and invite id come only through setBean.
         */
        fun newInstance(): WeChatSurveyFragment {
            val fragment = WeChatSurveyFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
