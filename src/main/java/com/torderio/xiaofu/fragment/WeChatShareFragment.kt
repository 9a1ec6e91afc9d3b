/*
 * Builds a shareable card for one module resource and hands it to a listener when the user picks a
 * share target. initLoadData loads four images through Glide: two QR codes, the user's avatar and
 * the resource banner. Each load sets a boolean flag, and the share buttons only act once all four
 * flags are true. Both QR variants, one with hideScore=false and one with hideScore=true, are
 * fetched up front, so the hide-score toggle only swaps which one is visible. setBean supplies
 * moduleResource and inviteLogId and is expected to run before onActivityCreated triggers
 * initLoadData.
 */
package com.torderio.xiaofu.fragment

import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hp.torderio.trace.BehaviorTypes
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.ShareCustomActivityCN
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.databinding.ShareScoreBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.util.SpUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.viewModel.WeChatShareFragmentViewModel
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.account.HttpConfig
import app.account.LocaleProvider

/**
 * Description:分享好物
 */
class WeChatShareFragment : BaseFragment() {

    private var rootView: View? = null
    private lateinit var binding: ShareScoreBinding
    private lateinit var viewModel: WeChatShareFragmentViewModel
    /**
     * Empty until setBean runs; it is placed in the QR scene string.
     */
    var inviteLogId = ""
    var moduleResource: ModuleResource? = null
    private var onShareClickListener: OnShareClickListener? = null
    /**
     * Each of these four flags becomes true in its Glide onResourceReady and false in
     * onLoadFailed; the share buttons require all of them.
     */
    var ivCodeFlagShowScore = false
    var ivCodeFlagHideScore = false
    var ivBannerFlag = false
    var ivHeadFlag = false
    /**
     * Starts from the "HideScore" default SharedPreferences entry and is flipped by the toggle. It
     * is sent with tracking and to the listener, but no code here writes it back to preferences.
     */
    var hideScore : Boolean = false

    /**
     * Builds the QR image request URL. For example, language "en" and country "us" give
     * lang=en_US. The whole query sequence is URI-encoded and sent as the single scene parameter,
     * so its own & and = do not split the outer URL.
     */
    private fun qrCodeUrl(isHideScore: Boolean): String {
        val language = LocaleProvider.getLanguage().languageCode()
        val currentCountryCode = CountryConfig.Config.currentCountryCode()
        val code = currentCountryCode.uppercase()
        val codeByLoc = "${language}_$code"
        val baseUrl = (HttpConfig.networkConfig.apiRootUrl +
                "v1/miniProgramCode/shorten?access_token=${LoginBean.get().access_token}")
        // If moduleResource is null, this and the path below become the text "null" inside the
        // scene string.
        val path = moduleResource?.resourceId.toString()
        val sequence =
            "source=invite_v4&inviteLogId=$inviteLogId&resourceID=${path}&lang=${codeByLoc}&${moduleResource?.path.toString()}&directSellerId=${
                StringScrambler.scramble(
                    LoginUserInfoBean.get().direct_seller_id
                )
            }&version_code=${AppUtils.getAppVersionCode()}&hideScore=${isHideScore}"
        val encode = Uri.encode(sequence)
        return "$baseUrl&scene=$encode"
    }

    companion object {
        /**
         * 获取fragment的实例.
         */
        fun newInstance(): WeChatShareFragment {
            // The bundle is empty; all data arrives through setBean rather than through arguments.
            val fragment = WeChatShareFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * 将已经展示的View
     * 转化为bitmap存储。
     *
     * @param view
     * 需截图的view
     */
    fun createBitmapFromView(view: View): Bitmap? { //讲view 转化为 bitmap
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable != null && drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus() // 清除视图焦点。
        val bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888
        ) // 使用 Bitmap 加 Canvas

        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas once drawing is finished.
        canvas.setBitmap(null)
        return bitmap
    }

    @SuppressLint("CheckResult")
    fun initLoadData() {
        // The initial toggle state decides which QR image is visible before any image has loaded.
        hideScore = SpUtils.getDefaultSp().getBoolean("HideScore", false)
        if (hideScore){
            binding.hideScoreImg.setImageResource(AppResources.DrawableRes.hideScoreChecked)
            binding.ivQRCodeHideScore.visibility = View.VISIBLE
            binding.ivQRCodeShowScore.visibility = View.INVISIBLE
        }else{
            binding.hideScoreImg.setImageResource(AppResources.DrawableRes.hideScoreUnchecked)
            binding.ivQRCodeHideScore.visibility = View.INVISIBLE
            binding.ivQRCodeShowScore.visibility = View.VISIBLE
        }
        // The loading dialog is dismissed by the QR callbacks below, either on the first failure
        // or once both codes have arrived.
        showLoadingDialog()
        //设置图片比例
        val layoutParams = binding.ivContent.layoutParams
        // Sets the banner height to 65% of the screen width; for example, a 1080 px wide screen
        // gives 702 px.
        layoutParams.height = (ScreenSizeUtils.getScreenWidth() * 0.65).toInt()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.ivContent.layoutParams = layoutParams

        // Requesting both variants now lets the toggle change the card without another network
        // round trip.
        val url = qrCodeUrl(false)
        val urlHideScore = qrCodeUrl(true)
        //加载二维码
        Glide.with(activity!!)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dismissLoadingDialog()
                    ivCodeFlagShowScore = false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivQRCodeShowScore.setImageBitmap(resource)
                    // Whichever QR callback finishes second sees the other flag already true and
                    // closes the dialog.
                    ivCodeFlagShowScore = true
                    if (ivCodeFlagHideScore) {
                        dismissLoadingDialog()
                    }
                }
            })

        //加载二维码
        Glide.with(activity!!)
            .asBitmap()
            .load(urlHideScore)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dismissLoadingDialog()
                    ivCodeFlagHideScore = false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivQRCodeHideScore.setImageBitmap(resource)
                    dismissLoadingDialog()
                    ivCodeFlagHideScore = true
                    if (ivCodeFlagShowScore) {
                        dismissLoadingDialog()
                    }
                }
            })

        //头像
        if (!TextUtils.isEmpty(LoginUserInfoBean.get().head_image_url)) {
            // Loads the avatar into the header; a failed load leaves ivHeadFlag false, which
            // blocks sharing.
            Glide.with(activity!!)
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
                        binding.includeRemoteShareHeadinfo.headImage.setImageBitmap( resource)
                        ivHeadFlag = true
                    }
                })
        }else{
            // An empty avatar URL counts as loaded, because the default avatar resource is shown
            // instead.
            ivHeadFlag = true
            binding.includeRemoteShareHeadinfo.headImage.setBackgroundResource(AppResources.DrawableRes.defaultAvatar)
        }

        //用户名
        if (TextUtils.isEmpty(LoginUserInfoBean.get().nick_name)) {
            // Falls back to the account name when nick_name is empty.
            binding.includeRemoteShareHeadinfo.nameText.text = LoginUserInfoBean.get().name
        } else {
            binding.includeRemoteShareHeadinfo.nameText.text = LoginUserInfoBean.get().nick_name
        }

        //加载图片
        val requestBuilder = Glide.with(activity!!).asBitmap()
        requestBuilder
            .load(moduleResource?.image)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ivBannerFlag = false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivContent.setImageBitmap(resource)
                    ivBannerFlag = true
                }
            })

        //分享描述使用module的resourceName字段
        if (TextUtils.isEmpty(moduleResource?.resourceName) && AppUtils.isAppDebug()) {
            // The placeholder text appears only in debug builds; a release build shows
            // resourceName even when it is empty.
            binding.tvSharedDesc.text =
                ("后台暂无描述暂无描述暂无描述" + "后台暂无描述")
        } else {
            binding.tvSharedDesc.text = moduleResource?.resourceName
        }
        // The click is tracked before the readiness check, so taps made while images are still
        // loading are tracked too.
        binding.llDownLoad.setOnClickListener {
            HttpUtil.customShareTrack(moduleResource?.resourceId,
                "saveToLocal",
                BehaviorTypes.USER_BEHAVIORS_CLICK,"hideScore="+hideScore
            )

            // Capturing before every image is in place would produce an incomplete card, so the
            // user gets a toast instead.
            if (ivCodeFlagHideScore && ivCodeFlagShowScore && ivBannerFlag && ivHeadFlag) {
                // llContent includes whichever QR variant is currently visible, so the bitmap
                // matches the hideScore value passed with it.
                val bitmap = createBitmapFromView(binding.llContent)
                onShareClickListener?.onShareClickType("save_to_album", moduleResource, bitmap,hideScore)
                TestTrackerUtil.trackOperation(this.activity,904)
                // moduleResource!! throws if setBean was never called.
                viewModel.loadShareUrl(moduleResource!!, "Device_Local",false)
            } else {
                ShortToast.showLong("图片加载未完成")
            }

        }

        binding.llWeChatFriend.setOnClickListener {
            HttpUtil.customShareTrack(moduleResource?.resourceId,
                "shareToWechatTimeline",
                BehaviorTypes.USER_BEHAVIORS_CLICK, "hideScore=" + hideScore
            )

            if (ivCodeFlagHideScore && ivCodeFlagShowScore && ivBannerFlag && ivHeadFlag) {
                // The timeline share sends the captured card, just as the save action does.
                val bitmap = createBitmapFromView(binding.llContent)
                onShareClickListener?.onShareClickType("shared_we_chat", moduleResource, bitmap,hideScore)
                TestTrackerUtil.trackOperation(this.activity,905)
                viewModel.loadShareUrl(moduleResource!!, "Wechat_Timeline",false)
            } else {
                ShortToast.showLong("图片加载未完成")
            }
        }

        binding.llWeChat.setOnClickListener {
            HttpUtil.customShareTrack(moduleResource?.resourceId,
                "shareToWehat",
                BehaviorTypes.USER_BEHAVIORS_CLICK, "hideScore=" + hideScore
            )
            if (ivCodeFlagHideScore && ivCodeFlagShowScore && ivBannerFlag && ivHeadFlag) {
                // The chat share passes no bitmap; the listener receives only the resource and
                // hideScore.
                onShareClickListener?.onShareClickType("shared_friend_wechat", moduleResource, null,hideScore)
                TestTrackerUtil.trackOperation(this.activity,906)
                viewModel.loadShareUrl(moduleResource!!, "Wechat_Chat",false)
            } else {
                ShortToast.showLong("图片加载未完成")
            }
        }

        binding.llQRCode.setOnClickListener {
            // A QR tap is forwarded only outside the PROD environment.
            if (EnvironmentConfig.Config.currentEnvironment() != EnvironmentEnum.PROD) {
                onShareClickListener?.onShareClickType("qrcode_click", moduleResource, null,hideScore)
            }
        }

        // Only the checkbox image and visibility change here. INVISIBLE keeps the hidden QR view's
        // space, so the card layout stays the same size in both states.
        binding.hideScoreLlyt.setOnClickListener {
            if (hideScore){
                hideScore = false
                binding.hideScoreImg.setImageResource(AppResources.DrawableRes.hideScoreUnchecked)
                binding.ivQRCodeHideScore.visibility = View.INVISIBLE
                binding.ivQRCodeShowScore.visibility = View.VISIBLE
            }else{
                hideScore = true
                binding.hideScoreImg.setImageResource(AppResources.DrawableRes.hideScoreChecked)
                binding.ivQRCodeHideScore.visibility = View.VISIBLE
                binding.ivQRCodeShowScore.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * initLoadData needs both the binding and the host activity, so it runs here and only when
     * onCreateView has produced a view.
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
    ): View {
        // The binding is created here, and initLoadData and the click handlers depend on it.
        binding = ShareScoreBinding.inflateWithParent(inflater, container, false)
        // The view model is scoped to the host activity and shared with it; the cast fails if this
        // fragment is hosted by any other activity.
        viewModel =
            ViewModelProviders.of(this.activity as ShareCustomActivityCN).get(WeChatShareFragmentViewModel::class.java)
        return binding.root
    }

    /**
     * Sets the resource and invite id used by the QR URLs, the banner, the description and every
     * share action.
     */
    fun setBean(inviteLogId: String, moduleResource: ModuleResource) {
        this.moduleResource = moduleResource
        this.inviteLogId = inviteLogId
    }

    fun setOnShareClickListener(onShareClickListener: OnShareClickListener?) {
        this.onShareClickListener = onShareClickListener
    }

    /**
     * The type values sent from this fragment are "save_to_album", "shared_we_chat",
     * "shared_friend_wechat" and "qrcode_click".
     */
    interface OnShareClickListener {
        fun onShareClickType(type: String?, moduleResource: ModuleResource?, view: Bitmap?,hideScore: Boolean)
    }
}
