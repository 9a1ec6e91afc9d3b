/*
 * Runs a login screen that switches between an account-and-password form and a phone-number
 * SMS-code form, and also offers WeChat authorization. Every path hands the actual request to
 * LoginViewModel: loginWithCredentials, loginWithSms, or loginWithAuthCode once WeChat returns a
 * code. One id-dispatched click listener checks the fields, the agreement flag and the network
 * before calling the view model. Text watchers keep isWritePhone and isPassword current and,
 * together with isSelectAgreement, decide the login button background. onCreate clears stored
 * login beans and stops Bluetooth before wiring views; onDestroy cancels the countdown and
 * detaches the WeChat callback.
 */
package com.torderio.xiaofu.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.NetworkUtils
import com.torderio.cn.xiaofu.wxapi.WeChatAuthHelper
import com.torderio.widget.CleanableEditText
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.databinding.LoginBinding
import com.torderio.xiaofu.http.deviceLogEvent.MKAppLoginEventType
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.KeyboardHelper
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.LoadingDialog
import com.torderio.xiaofu.view.dialog.GraphicVerificationCodeDialogNew
import com.torderio.xiaofu.viewModel.LoginViewModel
import com.mk.push.utils.PushStringUtils
import app.account.CountryConfig
import app.account.HttpConfig
import torderio.xiaofulibrary.ble.XFBleHelper
import java.security.SecureRandom
import java.util.HashMap

/**
 * CN 登录页
 */
class CnLoginActivity : BaseActivity(), WeChatAuthHelper.AuthCallback {

    /**
     * Besides the mode toggle, this screen offers WeChat auth through WeChatAuthHelper.AuthCallback, and
     * the agreement checkbox gates every login path.
     */
    private val TAG = CnLoginActivity::class.java.simpleName
    /**
     * Two writers: in password mode the password watcher sets it once the field has six or more
     * characters, and the mode toggle forces it true on entering SMS mode and false on leaving.
     */
    var isPassword: Boolean = false
    /**
     * Set only by the phoneOrId watcher: true at eleven or more characters, and in SMS mode the
     * text must also start with "1".
     */
    var isWritePhone: Boolean = false
    /**
     * Toggled by check_image; both the login button and the WeChat button refuse to proceed while
     * this is false.
     */
    private var isSelectAgreement: Boolean = false
    private var isSeePwdFlag: Boolean = false
    /**
     * True in SMS mode; picks which rule the phoneOrId watcher uses for isWritePhone.
     */
    private var isPhoneUI = false
    /**
     * Read only by the verification input listener in showCodeView; when false, a completed code
     * does not trigger a login.
     */
    var network = true

    /**
     * Null until onCreate, so every access goes through ?. and silently does nothing before then.
     */
    var mBinding: LoginBinding? = null
    var loginViewModel: LoginViewModel? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * Created on the first showCodeView, then restarted by later calls and cancelled when the code
     * panel closes or the activity is destroyed.
     */
    var timer: CountDownTimer? = null
    /**
     * Shared by every clickable view registered in initView and dispatched on the view id; ids
     * with no branch fall through to the empty else and do nothing.
     */
    var clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Closing the code panel also cancels the countdown, so the next showCodeView restarts
            // it from sixty seconds.
            R.id.back_image -> {
                mBinding?.codeView?.codeView?.visibility = View.GONE
                timer?.cancel()
                // The window token comes from the decor view; if there is no decor view, null is
                // passed on to hideInput.
                val localView: View? = window?.decorView
                var binder: IBinder? = null
                if (localView != null) {
                    binder = localView!!.getWindowToken()
                }
                hideInput(binder)
            }

        // 登录
            R.id.login_button -> {
                // The visibility of outPasswordLayout serves as the mode flag: VISIBLE means
                // password mode and GONE means SMS mode.
                if (mBinding?.outPasswordLayout?.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(mBinding?.phoneOrId?.text.toString())) {
                        ShortToast.showLongRes(R.string.cannot_input_empty)
                        return@OnClickListener
                    }

                    if (TextUtils.isEmpty(mBinding?.password?.text.toString())) {
                        ShortToast.showLongRes(R.string.cannot_input_empty)
                        return@OnClickListener
                    }

                    // The trimmed account must be exactly 11 or 12 characters, matching the
                    // 12-character LengthFilter of password mode; for example 10 characters is
                    // rejected here.
                    if (mBinding?.phoneOrId?.text.toString().trim().length != 11 && mBinding?.phoneOrId?.text.toString().trim().length != 12) {
                        ShortToast.showLong("\u8d26\u53f7\u957f\u5ea6\u9700\u4e3a11\u4f4d\u621612\u4f4d")
                        return@OnClickListener
                    }
                }

                // SMS mode rejects an empty number, one not starting with "1", or one shorter than
                // 11; for example "2380..." fails the prefix test and "138" fails the length test.
                if (mBinding?.outPasswordLayout?.visibility == View.GONE && TextUtils.isEmpty(mBinding?.phoneOrId?.text.toString())) {
                    ShortToast.showLongRes(R.string.input_message)
                    return@OnClickListener
                }

                if (mBinding?.outPasswordLayout?.visibility == View.GONE &&
                        !mBinding?.phoneOrId?.text.toString().startsWith("1")) {
                    ShortToast.showLongRes(R.string.input_phone_message)
                    return@OnClickListener
                } else if (mBinding?.outPasswordLayout?.visibility == View.GONE &&
                        mBinding?.phoneOrId?.text.toString().length < 11) {
                    ShortToast.showLongRes(R.string.input_phone_message)
                    return@OnClickListener
                }

                // The agreement is checked after field validation, so field errors are reported
                // first.
                if (!isSelectAgreement) {
                    ShortToast.showLongRes(R.string.need_select_agreement)
                    return@OnClickListener
                }

                // The offline check applies only when CountryConfig reports China; elsewhere the
                // request is sent regardless.
                if (!NetworkUtils.isConnected() && CountryConfig.Config.isChina()) {
                    ShortToast.showLongRes(R.string.no_net)
                    return@OnClickListener
                }
                // In SMS mode the button only requests a code, with an empty second argument;
                // showPic sends the same call with the graphic code filled in.
                if (mBinding?.outPasswordLayout?.visibility == View.GONE) {
                    loginViewModel?.loginWithSms(mBinding?.phoneOrId?.text.toString(), "")
                    return@OnClickListener
                }

                // loginType is set before login() so the view model records this attempt as an
                // account-password login.
                loginViewModel?.loginType = MKAppLoginEventType.ACCOUNT_PASSWORD.toString()
                login()
            }

        // 密码登录、验证码登录切换
            R.id.code_button -> {
                // The current mode is read from the code button's label rather than from
                // isPhoneUI, so the label text and this comparison must stay in sync.
                if (mBinding?.codeButton?.text != null &&
                        mBinding?.codeButton?.text == resources.getString(R.string.send_verification_code)) {
                    isPhoneUI = true
                    mBinding?.phoneOrId?.hint = resources.getString(R.string.phone_message)
                    // The cap drops to 11 for phone numbers. Clearing the field afterwards fires
                    // the text watcher, which recomputes isWritePhone to false for the new mode.
                    mBinding?.phoneOrId?.filters = arrayOf(InputFilter.LengthFilter(11))
                    mBinding?.outPasswordLayout?.visibility = View.GONE
                    mBinding?.secondLine?.visibility = View.GONE
                    mBinding?.phoneOrId?.setText("")
                    // Forced true on entering SMS mode and false on leaving; after switching back,
                    // the password watcher must run again before the button can look enabled.
                    isPassword = true
                    mBinding?.codeButton?.text = resources.getString(R.string.pass_word)
                    mBinding?.loginButton?.text = resources.getString(R.string.immediate_get)
                } else {
                    isPassword = false
                    isPhoneUI = false
                    mBinding?.phoneOrId?.hint = resources.getString(R.string.phone_or_id_card)
                    mBinding?.phoneOrId?.filters = arrayOf(InputFilter.LengthFilter(12))
                    mBinding?.phoneOrId?.setText("")
                    mBinding?.outPasswordLayout?.visibility = View.VISIBLE
                    mBinding?.secondLine?.visibility = View.VISIBLE
                    mBinding?.codeButton?.text = resources.getString(R.string.send_verification_code)
                    mBinding?.loginButton?.text = resources.getString(R.string.login)
                }
            }

            // Opens the reset-password URL in WebViewJsApiActivity.
            R.id.reset_password_button -> {
                val bundle = Bundle()
                bundle.putString("url", HttpConfig.networkConfig.resetPwdUrl)
                ActivityUtil.startActivity(this@CnLoginActivity, WebViewJsApiActivity::class.java, bundle)
            }

            R.id.one_key_back_image -> finish()

            R.id.check_image -> {
                // Toggling recomputes the button background by the same rules as the text
                // watchers; when unchecked, the background is forced to login_unable at the end
                // whatever the fields hold.
                isSelectAgreement = !isSelectAgreement

                if (mBinding?.outPasswordLayout?.visibility == View.GONE) {
                    if (isWritePhone && isSelectAgreement) {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_able)
                    } else {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_unable)
                    }
                } else {
                    if (isPassword && isWritePhone && isSelectAgreement) {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_able)
                    } else {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_unable)
                    }
                }

                if (isSelectAgreement) {
                    mBinding?.checkImage?.setImageResource(R.drawable.check_selected)
                } else {
                    mBinding?.checkImage?.setImageResource(R.drawable.check_normal)
                    mBinding?.loginButton?.setBackgroundResource(R.drawable.login_unable)
                }
            }

            // The WeChat path checks only the agreement, with no field validation. Loading is
            // shown here and cancelled in callBack when the returned code is blank.
            R.id.wechat_login_image -> {
                if (!isSelectAgreement) {
                    ShortToast.showLongRes(R.string.need_select_agreement)
                    return@OnClickListener
                }

                loginViewModel?.showLoading(R.string.loading_data)
                val api = WeChatAuthHelper.getInstance()
                val reg = HashMap<String, Any>()
                reg["scope"] = "snsapi_userinfo"
                // Each request gets a fresh state value: a fixed prefix followed by a random long
                // from SecureRandom.
                reg["state"] = "mkcommunity" + SecureRandom().nextLong()

                // The callback is set before sendAuth so the result reaches callBack; onDestroy
                // clears it only while it still points to this activity.
                api.callback = this@CnLoginActivity
                api.sendAuth(reg)
            }

            // PasswordTransformationMethod masks the characters, while
            // HideReturnsTransformationMethod shows them in plain text.
            R.id.see_password_image -> {
                if (isSeePwdFlag) {
                    isSeePwdFlag = false
                    mBinding?.password?.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding?.seePasswordImage?.setImageResource(R.drawable.see_password_off)
                } else {
                    isSeePwdFlag = true
                    mBinding?.password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding?.seePasswordImage?.setImageResource(R.drawable.see_password_on)
                }
            }

            // The privacy policy opens in WebViewActivity, whereas the agreement text set up in
            // onCreate uses WebViewJsApiActivity.
            R.id.privacy_policy_text -> {
                val bundle = Bundle()
                bundle.putString("url", HttpConfig.networkConfig.privacyPolicyUrl)
                ActivityUtil.startActivity(this@CnLoginActivity, WebViewActivity::class.java, bundle)
            }

            else -> {
            }
        }
    }

    /**
     * The binding and the view model are set up before initView because the listeners it registers
     * use both. LOGIN_EXIST stays true until onDestroy. Stored login and user info are cleared,
     * and any BLE scan or connection is stopped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<LoginBinding>(this, R.layout.activity_cn_login)
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        loginViewModel?.attach(this, this)
        BaseActivity.LOGIN_EXIST = true
        LoginBean.clear()
        LoginUserInfoBean.clear()
        XFBleHelper.stopScan()
        XFBleHelper.disconnectBlueTooth()
        initView(true)

        // The "have_close" extra shows the one-key back image, whose click finishes the activity.
        val haveClose = intent.getBooleanExtra("have_close", false)
        if (haveClose) {
            mBinding?.oneKeyBackImage?.visibility = View.VISIBLE
        } else {
            mBinding?.oneKeyBackImage?.visibility = View.GONE
        }
        mBinding?.password?.setText("")

        // 用户协议文字打开用户协议页面
        arrayOf(mBinding?.privacyAgreeText).forEach { view ->
            view?.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("url", HttpConfig.networkConfig.privacyAgreementUrl)
                ActivityUtil.startActivity(this@CnLoginActivity, WebViewJsApiActivity::class.java, bundle)
            }
        }
    }

    /**
     * Both inner branches of each focus listener set the same colour, so the background depends
     * only on focus, not on whether the field has text.
     */
    private fun initFocusView() {
        mBinding?.phoneOrId?.setOnFocusChangeListener { _, hasFocus ->
            mBinding?.phoneOrId?.setClearDrawableVisible(hasFocus)
            if (hasFocus) {
                if (!TextUtils.isEmpty(mBinding?.phoneOrId?.text) && mBinding?.phoneOrId?.text?.length!! > 0) {
                    mBinding?.firstLayout?.setBackgroundColor(resources.getColor(R.color.color_focus))
                } else {
                    mBinding?.firstLayout?.setBackgroundColor(resources.getColor(R.color.color_focus))
                }
            } else {
                if (!TextUtils.isEmpty(mBinding?.phoneOrId?.text) && mBinding?.phoneOrId?.text?.length!! > 0) {
                    mBinding?.firstLayout?.setBackgroundColor(resources.getColor(R.color.color_not_focus_write))
                } else {
                    mBinding?.firstLayout?.setBackgroundColor(resources.getColor(R.color.color_not_focus_write))
                }
            }
        }

        mBinding?.password?.setOnFocusChangeListener { _, hasFocus ->
            mBinding?.password?.setClearDrawableVisible(hasFocus)
            if (hasFocus) {
                if (!TextUtils.isEmpty(mBinding?.password?.text) && mBinding?.password?.text?.length!! > 0) {
                    mBinding?.secondLine?.setBackgroundColor(resources.getColor(R.color.color_focus))
                } else {
                    mBinding?.secondLine?.setBackgroundColor(resources.getColor(R.color.color_focus))
                }
            } else {
                if (!TextUtils.isEmpty(mBinding?.password?.text) && mBinding?.password?.text?.length!! > 0) {
                    mBinding?.secondLine?.setBackgroundColor(resources.getColor(R.color.color_not_focus_write))
                } else {
                    mBinding?.secondLine?.setBackgroundColor(resources.getColor(R.color.color_not_focus_write))
                }
            }
        }

        // Clearing the account also clears the password and resets its line colour.
        mBinding?.phoneOrId?.setOnTextChangeListener(object : CleanableEditText.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                if (PushStringUtils.isBlank(text)) {
                    mBinding?.password?.setText("")
                    mBinding?.secondLine?.setBackgroundColor(resources.getColor(R.color.color_not_focus_write))
                }
            }
        })
    }

    /**
     * Sends the typed account and password with both flags false; showCodeView sends the SMS code
     * with the first flag true.
     */
    private fun login() {
        loginViewModel?.loginWithCredentials(
                mBinding?.phoneOrId?.text.toString(),
                mBinding?.password?.text.toString(), this, false, false)
    }

    override fun beginRequest() {
    }

    /**
     * Registers every click target on clickListener, adds the text watchers, pre-fills the account
     * and then wires the focus handling.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setTranslucentStatus(true)
        mBinding?.loginButton?.setOnClickListener(clickListener)
        mBinding?.codeButton?.setOnClickListener(clickListener)
        mBinding?.resetPasswordButton?.setOnClickListener(clickListener)
        mBinding?.checkImage?.setOnClickListener(clickListener)
        mBinding?.wechatLoginImage?.setOnClickListener(clickListener)
        mBinding?.seePasswordImage?.setOnClickListener(clickListener)
        mBinding?.privacyPolicyText?.setOnClickListener(clickListener)

        mBinding?.codeView?.backImage?.setOnClickListener(clickListener)
        mBinding?.oneKeyBackImage?.setOnClickListener(clickListener)

        // Runs on every change, including programmatic setText from the mode toggle, the
        // account_user pre-fill and onActivityResult, so button state follows those as well.
        mBinding?.phoneOrId?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Example: in SMS mode "13800000000" gives true and "23800000000" gives false; in
                // password mode any text of 11 or 12 characters gives true.
                isWritePhone = if (isPhoneUI) {
                    s != null &&
                            s.length != 0 &&
                            s.length >= 11 &&
                            s.toString().startsWith("1")
                } else {
                    s != null &&
                            s.length != 0 &&
                            s.length >= 11
                }

                if (mBinding?.outPasswordLayout?.visibility == View.GONE) {
                    if (isWritePhone && isSelectAgreement) {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_able)
                    } else {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_unable)
                    }
                } else {
                    if (isWritePhone && isPassword && isSelectAgreement) {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_able)
                    } else {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_unable)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The account is pre-filled after the watcher is registered, so isWritePhone already
        // reflects it.
        val stringExtra = intent.getStringExtra("account_user")
        if (!TextUtils.isEmpty(stringExtra)) {
            mBinding?.phoneOrId?.setText(stringExtra)
        }

        // The password watcher is added only if the layout starts in password mode; later mode
        // toggles neither add nor remove it.
        if (mBinding?.outPasswordLayout?.visibility == View.VISIBLE) {
            mBinding?.password?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Six characters is the threshold: "12345" gives false and "123456" gives
                    // true.
                    isPassword = if (s == null) false else s.length >= 6
                    if (isPassword && isWritePhone && isSelectAgreement) {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_able)
                    } else {
                        mBinding?.loginButton?.setBackgroundResource(R.drawable.login_unable)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        initFocusView()
    }

    /**
     * Receives the WeChat auth result map. A blank "code" cancels the loading; otherwise the code
     * is kept in currentWeChatCode and sent to loginWithAuthCode.
     */
    override fun callBack(map: HashMap<String, Any?>) {
        loginViewModel?.showLoading(R.string.loading_data)
        val code = map["code"]?.toString()
        if (PushStringUtils.isBlank(code)) {
            loginViewModel?.cancelLoading()
        } else {
            currentWeChatCode = code!!
            loginViewModel?.loginWithAuthCode(code, this@CnLoginActivity)
        }
    }

    /**
     * Shows the SMS-code panel for the current number, resets its input and hides the retry
     * controls. It then starts the sixty-second countdown. A finished code is submitted through
     * loginWithCredentials only while network is true.
     */
    fun showCodeView() {
        mBinding?.codeView?.codeView?.visibility = View.VISIBLE
        mBinding?.codeView?.sendPhone?.text = mBinding?.phoneOrId?.text.toString()
        mBinding?.codeView?.verificationView?.clearText()
        mBinding?.codeView?.verificationView?.autoShowInputBoard = true // 进入页面就自动显示输入法
        mBinding?.codeView?.time?.visibility = View.VISIBLE
        mBinding?.codeView?.times?.visibility = View.VISIBLE
        mBinding?.codeView?.getButton?.visibility = View.INVISIBLE
        mBinding?.codeView?.getTip?.visibility = View.INVISIBLE
        mBinding?.codeView?.tip?.visibility = View.INVISIBLE
        mBinding?.codeView?.verificationView?.listener = { code, finished ->
            if (finished && network) {
                loginViewModel?.loginWithCredentials(
                        mBinding?.phoneOrId?.text.toString(),
                        code, this@CnLoginActivity, true, false)
            }
        }
        // The timer is built once; later calls restart the same instance, and its onFinish
        // re-shows the retry controls each time.
        if (timer == null) {
            timer = object : CountDownTimer(60 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division of the milliseconds, so for example 59500 is shown as "59".
                    mBinding?.codeView?.time?.text = "" + millisUntilFinished / 1000
                }

                override fun onFinish() {
                    mBinding?.codeView?.time?.visibility = View.INVISIBLE
                    mBinding?.codeView?.times?.visibility = View.INVISIBLE
                    mBinding?.codeView?.getButton?.visibility = View.VISIBLE
                    // After the countdown ends, the get button requests a new SMS code with an
                    // empty graphic code.
                    mBinding?.codeView?.getButton?.setOnClickListener {
                        // 获取验证码
                        loginViewModel?.loginWithSms(mBinding?.phoneOrId?.text.toString(), "")
                    }
                    mBinding?.codeView?.getTip?.visibility = View.VISIBLE
                    mBinding?.codeView?.tip?.visibility = View.VISIBLE
                }
            }.start()
        } else {
            timer?.start()
        }
    }

    fun showGetCodeView() {
    }

    /**
     * Builds the graphic-code dialog for url. A complete code is stored in code and sent along
     * with the SMS request; an incomplete one only shows a toast.
     */
    fun showPic(url: String) {
        val builder = GraphicVerificationCodeDialogNew.Builder(this, url)
        builder.setCodeClickListener(object : GraphicVerificationCodeDialogNew.GetCodeClickListener {
            override fun onGetCodeListener(code: String, isComplete: Boolean) {
                if (isComplete) {
                    this@CnLoginActivity.code = code
                    loginViewModel?.loginWithSms(mBinding?.phoneOrId?.text.toString(), code)
                } else {

                    ShortToast.showLongRes(R.string.please_input_verification_code)
                }
            }
        })
        builder.create()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardHelper.hideKeyboard(this)
    }

    fun hideInput(token: IBinder?) {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(token, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 with RESULT_OK replaces the account with the "change" extra, which
        // then passes through the phoneOrId watcher.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                val stringExtra = data?.getStringExtra("change")
                mBinding?.phoneOrId?.setText(stringExtra)
            }
        }
    }

    /**
     * Clears LOGIN_EXIST and cancels the countdown. The WeChat callback is detached only if it
     * still points to this instance, so another screen's registration is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaseActivity.LOGIN_EXIST = false
        timer?.cancel()
        val wechatHelper = WeChatAuthHelper.getInstance()
        if (wechatHelper.callback === this) {
            wechatHelper.callback = null
        }
    }

    /**
     * Back first closes the code panel and stops its countdown; only a back press with the panel
     * hidden finishes the activity.
     */
    override fun onBackPressed() {
        if (mBinding?.codeView?.codeView?.visibility == View.VISIBLE) {
            mBinding?.codeView?.codeView?.visibility = View.GONE
            timer?.cancel()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Holds the last non-blank WeChat code received in callBack; code below holds the last
     * complete graphic code from showPic.
     */
    var currentWeChatCode = ""
    var code: String = ""
}
