/*
 * Shows a non-cancelable captcha dialog. create() builds and shows an AlertDialog around an
 * inflated layout, then initView() loads the captcha image and wires up the buttons and code
 * input. The input's listener keeps codeStr and isComplete up to date and switches the OK button
 * background. onClick reads that state to do one of three things: report the code to a
 * GetCodeClickListener, close the dialog, or reload a new image. setCodeClickListener must be
 * called before the user taps OK, or the code goes nowhere.
 */
package com.torderio.xiaofu.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.databinding.VerificationCodeBinding
import com.torderio.xiaofu.util.DensityUtil
import com.torderio.xiaofu.util.GlideUtil
import app.account.HttpConfig
import app.constants.ListCacheKeys
import storage.PreferenceStore
import java.util.Random

class GraphicVerificationCodeDialogNew(context: Context) {
    class Builder(private val context: Context, url: String) : View.OnClickListener {
        private var dialog: AlertDialog? = null
        var rootView: View? = null
        private var okClick: View.OnClickListener? = null
        var imgUrl: String
        var codeStr = ""
        var isComplete = false
        var mBinding: VerificationCodeBinding? = null
        private var itemClickListener: GetCodeClickListener? = null
        /**
         * Needs mBinding, so it runs only from create() after binding. The first image comes from
         * the URL passed to the constructor.
         */
        private fun initView() {
            mBinding?.verificationCode?.autoShowInputBoard = true
            GlideUtil.load(context, mBinding?.codeImage, imgUrl)
            mBinding?.closeImage?.setOnClickListener(this)
            mBinding?.okText?.setOnClickListener(this)
            mBinding?.changeText?.setOnClickListener(this)
            // Receives the typed text and whether the input is complete. Both are stored for the
            // OK handler, and the button background shows whether OK will close the dialog.
            mBinding?.verificationCode?.listener = { s, b ->
                isComplete = b
                codeStr = s
                if (b) {
                    mBinding?.okText?.setBackgroundResource(AppResources.DrawableRes.okButtonEnabled)
                } else {
                    mBinding?.okText?.setBackgroundResource(AppResources.DrawableRes.okButtonDisabled)
                }
            }
        }

        fun create(): AlertDialog? {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            rootView = inflater.inflate(AppResources.LayoutRes.dialogGraphicVerificationCode, null)
            mBinding = DataBindingUtil.bind(rootView!!)
            dialog = builder.create()
            dialog?.show()
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val decorView = dialog!!.window!!.decorView
            val x = DensityUtil.dp2px(context, 60f)
            // Insets the content by 60 dp on the left and right, which narrows the dialog over its
            // transparent background.
            decorView.setPadding(x, 0, x, 0)
            dialog?.setContentView(rootView!!)
            // Clearing these flags lets the window take focus and the soft keyboard open for the
            // code input, which autoShowInputBoard depends on.
            dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
            // Neither outside taps nor Back dismiss it. Only the close icon or a completed OK
            // does.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            return dialog
        }

        override fun onClick(v: View) {
            if (v.id == AppResources.IdRes.closeImage) {
                // Hides the keyboard before dismissing so it does not stay open after the dialog
                // goes away.
                val imm = dialog?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dialog?.window?.decorView?.windowToken, 0)
                dialog?.dismiss()
            } else if (v.id == AppResources.IdRes.okText) {
                // The listener is told on every tap, complete or not. The dialog stays open while
                // the code is incomplete so the user can keep typing.
                itemClickListener?.onGetCodeListener(codeStr, isComplete)
                if (isComplete) {
                    dialog!!.dismiss()
                }
            }else if (v.id == AppResources.IdRes.changeText) {
                // Reload the captcha image for this device
                val cross_service_device_id: String = PreferenceStore.getInstance().get(
                    ListCacheKeys.keyWithUserId("string_push_device_id"), String::class.java
                )
                // A random value from 0 to 999 usually makes each reload request a different URL.
                // The device id comes from preferences under the key built by keyWithUserId.
                val url ="${HttpConfig.networkConfig.apiRootUrl}v1/public/clients/sa/captcha?device_id=${cross_service_device_id}&uuid=${ Random().nextInt(1000)}"
                GlideUtil.load(context, mBinding?.codeImage, url)
            }
        }

        fun setClick(okClick: View.OnClickListener?) {
            this.okClick = okClick
        }

        fun setCodeClickListener(itemClickListener: GetCodeClickListener) {
            this.itemClickListener = itemClickListener
        }

        init {
            imgUrl = url
        }
    }

    /**
     * Receives the entered code and its completion flag each time OK is tapped.
     */
    interface GetCodeClickListener {
        fun onGetCodeListener(codeStr: String, isComplete: Boolean)
    }
}
