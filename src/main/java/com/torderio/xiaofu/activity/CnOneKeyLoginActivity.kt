/*
 * Drives the one-key phone login screen. Both the one-key and the WeChat sign-in are blocked until
 * the agreement checkbox is ticked, and the token from OneKeyLoginHelper or the WeChat auth code
 * is handed to LoginOneKeyViewModel. onCreate must inflate the binding and create the view model
 * before initView wires the click listener, because every handler reaches them through nullable
 * fields. The WeChat path is asynchronous: the activity registers itself as the shared
 * WeChatAuthHelper callback, gets the code in callBack, and unregisters in onDestroy. Opening this
 * screen also clears cached login data and drops any Bluetooth connection.
 */
package com.torderio.xiaofu.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.torderio.cn.xiaofu.wxapi.WeChatAuthHelper
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.databinding.OneKeyLoginBinding2
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.KeyboardHelper
import com.torderio.xiaofu.util.OneKeyLoginHelper
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.UmengErrorReporter
import com.torderio.xiaofu.view.LoadingDialog
import com.torderio.xiaofu.viewModel.LoginOneKeyViewModel
import com.mk.push.utils.PushStringUtils

import app.account.HttpConfig

import java.security.SecureRandom

import torderio.xiaofulibrary.ble.XFBleHelper

class CnOneKeyLoginActivity : BaseActivity(), WeChatAuthHelper.AuthCallback {

    private val TAG = CnOneKeyLoginActivity::class.java.simpleName

    var mBinding: OneKeyLoginBinding2? = null

    var network = true

    var loadingDialog: LoadingDialog? = null

    var loginViewModel: LoginOneKeyViewModel? = null

    /**
     * Starts false on every creation, so the user must tick the checkbox before either login
     * button does anything; only the img_check branch toggles it.
     */
    private var isSelectAgreement = false

    var timer: CountDownTimer? = null

    /**
     * One listener serves all four buttons and dispatches on view id; both login branches show a
     * toast and return early while the agreement is unticked.
     */
    var clickListener = View.OnClickListener { v ->
        val id = v.id
        if (id == AppResources.IdRes.one_key_login_button) {
            if (!isSelectAgreement) {
                ShortToast.showLongRes(AppResources.StringRes.please_agree_privacy)
                return@OnClickListener
            }

            // sdk一键登录方法
            OneKeyLoginHelper.setTokenCallback(object : OneKeyLoginHelper.OneKeyLoginCompanion.TokenCallback{
                override fun getGetTokenFail(code: Int, failInfo: String) {
                    ShortToast.showLongRes(AppResources.StringRes.one_key_login_failed)
                    // 仅拼接失败信息，结果未使用
                    """
                                            OneKeyLogin getTokenFail
                                            code:$code
                                            message:$failInfo
                                        """.trimIndent()
                    UmengErrorReporter.reportOneKeyLoginTokenFail(code, failInfo)
                }

                override fun getTokenSuccess(token: String) {
                    loginViewModel?.loginWithOneKey(token)
                }

            })
            // The token callback is registered just above, so the result of this auth flow lands
            // there: success forwards the token to the view model, failure only shows a toast and
            // reports the code and message.
            OneKeyLoginHelper.startLoginAuth()
        } else if (id == AppResources.IdRes.img_login_wechat) { // 微信登录
            if (!isSelectAgreement) {
                ShortToast.showLongRes(AppResources.StringRes.please_agree_privacy)
                return@OnClickListener
            }
            // Loading is shown before the auth request is sent; callBack shows it again, and
            // cancels it when no code comes back.
            loginViewModel?.showLoading(AppResources.StringRes.logging_in)
            val wechatHelper = WeChatAuthHelper.getInstance()
            val params = HashMap<String, String>()
            params["scope"] = "snsapi_userinfo"
            // Each request gets a fresh random suffix, so the state value differs between
            // attempts.
            params["state"] = "mkcommunity" + SecureRandom().nextLong()
            // Must be set before sendAuth so that the result reaches callBack; onDestroy clears it
            // only while it still points at this activity.
            wechatHelper.callback = this@CnOneKeyLoginActivity
            wechatHelper.sendAuth(params)
        } else if (id == AppResources.IdRes.img_check) {
            isSelectAgreement = !isSelectAgreement
            if (isSelectAgreement) {
                mBinding?.imgCheck?.setImageResource(AppResources.DrawableRes.ic_agreement_checked)
            } else {
                mBinding?.imgCheck?.setImageResource(AppResources.DrawableRes.ic_agreement_unchecked)
            }
        } else if (id == AppResources.IdRes.change_phone_button) {
            val intent = Intent()
            // have_close is put first, so an extra with the same key in the incoming intent
            // overwrites it when the extras are copied below.
            intent.putExtra("have_close", true)
            if (this.intent.extras != null) {
                val extras = this.intent.extras
                intent.putExtras(extras!!)
            }
            intent.setClass(this@CnOneKeyLoginActivity, CnLoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun login() {
    }

    var code: String = ""

    var currentWeChatCode = ""

    override fun beginRequest() {

    }

    /**
     * Builds the agreement line as one SpannableString and styles it by character offsets. The
     * prefix is 7 characters, so with a protocol name of 6 characters the bracketed name covers
     * 7..15 and opens the prefetched protocol URL. The single character after it covers 15..16,
     * the 14-character privacy title covers 16..30 and opens the configured privacy URL, and the
     * character at 30 gets the plain colour. The 14 is hard-coded, so changing any literal string
     * means updating these offsets.
     */
    private fun setPrivacyText() {
        val prifixText = "我已阅读并同意"
        val oneKeyLoginPrefetchModel = OneKeyLoginHelper.getPrefetchModel()
        val privacyText = "《" + oneKeyLoginPrefetchModel?.protocolName + "》"
        val suffixText = "和《悦颜坊肌肤分析仪隐私政策》，并授权闪验获取本机号码"
        val spStr = SpannableString(prifixText + privacyText + suffixText)
        spStr.setSpan(ForegroundColorSpan(resources.getColor(AppResources.ColorRes.privacy_text)),
                0, prifixText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        spStr.setSpan(AbsoluteSizeSpan(12, true), 0, prifixText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Both link spans set the paint size to density * 12, matching the 12dp AbsoluteSizeSpan
        // on the plain text, and they turn off underline and the shadow layer.
        spStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // The prefetch model is read again at click time, not captured when the text was
                // built.
                val oneKeyLoginPrefetchModel = OneKeyLoginHelper.getPrefetchModel()
                bundle.putString("url", oneKeyLoginPrefetchModel?.protocolUrl)
                ActivityUtil.startActivity(this@CnOneKeyLoginActivity, WebViewActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.clearShadowLayer()
                ds.bgColor = resources.getColor(AppResources.ColorRes.link_background)
                ds.isUnderlineText = false
                ds.color = resources.getColor(AppResources.ColorRes.link_text)
                ds.textSize = (ds.density * 12).toFloat()
            }
        }, prifixText.length, prifixText.length + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spStr.setSpan(ForegroundColorSpan(resources.getColor(AppResources.ColorRes.privacy_text)),
                prifixText.length + privacyText.length,
                prifixText.length + privacyText.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spStr.setSpan(AbsoluteSizeSpan(12, true), prifixText.length + privacyText.length,
                prifixText.length + privacyText.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 隐私政策标题（含书名号）共14个字符
        spStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", HttpConfig.networkConfig.privacyUrl)
                ActivityUtil.startActivity(this@CnOneKeyLoginActivity, WebViewActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.clearShadowLayer()
                ds.bgColor = resources.getColor(AppResources.ColorRes.link_background)
                ds.isUnderlineText = false
                ds.color = resources.getColor(AppResources.ColorRes.link_text)
                ds.textSize = (ds.density * 12).toFloat()
            }
        }, prifixText.length + privacyText.length + 1,
                prifixText.length + privacyText.length + 1 + 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Only colour is set on this one character; the rest of the suffix after it gets no span.
        spStr.setSpan(ForegroundColorSpan(resources.getColor(AppResources.ColorRes.privacy_text)),
                prifixText.length + privacyText.length + 1 + 14,
                prifixText.length + privacyText.length + 1 + 15,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding?.tvPrivacyAgree?.text = spStr
        // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick handlers.
        mBinding?.tvPrivacyAgree?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Receives the WeChat auth result from WeChatAuthHelper. A missing or blank code only cancels
     * the loading indicator; otherwise the code is kept in currentWeChatCode and sent to
     * loginWithLoginName.
     */
    override fun callBack(map: HashMap<String, Any?>) {
        loginViewModel?.showLoading(AppResources.StringRes.logging_in)
        val wechatCode: String? = map["code"]?.toString()
        if (PushStringUtils.isBlank(wechatCode)) {
            loginViewModel?.cancelLoading()
        } else {
            currentWeChatCode = wechatCode ?: ""
            loginViewModel?.loginWithLoginName(wechatCode ?: "", this)
        }
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setTranslucentStatus(true)
        mBinding?.imgCheck?.setOnClickListener(clickListener)
        mBinding?.imgLoginWechat?.setOnClickListener(clickListener)

        // sdk一键登陆 这是换成验证码登陆的按钮
        mBinding?.oneKeyLoginQuick?.changePhoneButton?.setOnClickListener(clickListener)
        // sdk一键登陆 这是一键登录的按钮的
        mBinding?.oneKeyLoginQuick?.oneKeyLoginButton?.setOnClickListener(clickListener)

        // Shows the number held by the prefetch model; the text is left empty when there is no
        // prefetch model.
        mBinding?.oneKeyLoginQuick?.oneKeyPhoneText?.text = OneKeyLoginHelper.getPrefetchModel()?.number
        setPrivacyText()
    }

    /**
     * Finishes directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<OneKeyLoginBinding2>(this, AppResources.LayoutRes.activity_cn_one_key_login)
        loginViewModel = ViewModelProviders.of(this).get(LoginOneKeyViewModel::class.java)
        loginViewModel?.init(this, this)
        // LOGIN_EXIST stays true for this activity's lifetime and is reset in onDestroy.
        LOGIN_EXIST = true
        // Before the UI is built, the cached login and user info are discarded and Bluetooth
        // scanning and the connection are stopped.
        LoginBean.clear()
        LoginUserInfoBean.clear()
        XFBleHelper.stopScan()
        XFBleHelper.disconnectBlueTooth()
        initView(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        LOGIN_EXIST = false
        timer?.cancel()
        val wechatHelper = WeChatAuthHelper.getInstance()
        // The identity check lets a screen that registered itself later keep its callback.
        if (wechatHelper.callback === this) {
            wechatHelper.callback = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardHelper.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
    }
}
