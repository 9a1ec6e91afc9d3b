/*
 * Collects a gender and an age for an anonymous quick test, then opens the full-face analysis
 * screen with them. onCreate inflates the layout and sizes the window. It then calls
 * setNotNullField, setProtocol and setState before wiring the save, close and age listeners, so
 * every view is ready before any listener reads it. isSaveEnable recomputes whether save is
 * enabled each time the age text changes or the protocol icon is toggled. The protocol text can
 * fetch a legal page and open it in a web view, with the host activity's loading dialog shown
 * around the request.
 */
package com.torderio.xiaofu.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity
import com.torderio.xiaofu.activity.WebViewActivity
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.CreateCustomerBinding
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ColorTextUtil
import com.torderio.xiaofu.util.ShortToast

/**
 * 填写信息测试时的弹窗
 */
class TestingFillInformationDialog(private val activity: Activity, context: Context) :
    Dialog(context) {

    /**
     * Assigned in onCreate and read by every other method, so none of them may run before
     * onCreate.
     */
    private lateinit var binding: CreateCustomerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val attributes = window?.attributes
        val widthPixels = activity.resources.displayMetrics.widthPixels
        // The width is the screen width divided by 1.19, so 1080 px gives 907 px, about 84%; the
        // height keeps the window's own value.
        attributes?.width = (widthPixels / 1.19).toInt()
        window?.attributes = attributes
        // Touches outside the dialog are ignored, so it only closes through an explicit action.
        setCanceledOnTouchOutside(false)
        setNotNullField()
        setProtocol()
        setState()
        binding.tvSaveCreateCustomer.setOnClickListener {
            // The age is checked again here, not just through the button state: empty text or
            // "abc" gives null and a toast, while "120" parses but fails the limit of 99.
            val age = binding.etAgeCustomer.text?.toString()?.trim()?.toIntOrNull()
            if (age == null) {
                ShortToast.showLong("请输入有效的年龄")
                return@setOnClickListener
            }
            if (age > 99) {
                ShortToast.showLong("年龄超出合理范围")
                return@setOnClickListener
            }
            dismiss()
            val intent = Intent(activity, FullFaceAnalyticalActivity::class.java)
            HttpUtil.anonymousShareTrack("QuickStartTestConfirm")
            // A selected women view maps to 2 and anything else to 1; setState preselects women,
            // so the default is 2.
            val gender = if (binding.tvGenderWomenCreateCustomer.isSelected) 2 else 1
            intent.putExtra("anonymous", true)
            intent.putExtra("test_type", 103)
            intent.putExtra("anonymous_gender", gender)
            intent.putExtra("anonymous_age", age)
            // The host activity is finished before the new one starts, so the analysis screen does
            // not return to it on back.
            activity.finish()
            activity.startActivity(intent)
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.etAgeCustomer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isSaveEnable()
            }
        })
    }

    /**
     * Save is enabled only when the trimmed age is non-empty, parses as an Int and the protocol
     * icon is selected; for example "25" with the protocol unselected stays disabled.
     */
    private fun isSaveEnable() {
        val age = binding.etAgeCustomer.text?.toString()?.trim()
        val day = age.isNullOrEmpty()
        val protocol = binding.ivProtocolCreateCustomer.isSelected
        val number = age?.toIntOrNull() != null
        binding.tvSaveCreateCustomer.isEnabled = !day && number && protocol
    }

    /**
     * 设置必填项
     */
    private fun setNotNullField() {
        // The "* " prefix added here is the same text that setColorTextInView colours below, so
        // both strings must stay identical.
        binding.tvSexCustomer.text = "* ".plus(binding.tvSexCustomer.text)
        binding.tvAgeCustomer.text = "* ".plus(binding.tvAgeCustomer.text)
        ColorTextUtil.setColorTextInView(binding.tvSexCustomer, "* ", R.color.required_mark)
        ColorTextUtil.setColorTextInView(binding.tvAgeCustomer, "* ", R.color.required_mark)

    }

    /**
     * 设置协议
     */
    private fun setProtocol() {
        // The trailing lambda shows the host's loading dialog and requests the legal page; each
        // callback branch dismisses that dialog again. Hosts that are not a BaseActivity skip the
        // loading dialog through the safe cast.
        ColorTextUtil.setColorTextByResWithListener(
            binding.tvProtocolCreateCustomer,
            R.string.user_protocol_customer,
            R.string.user_protocol_body_customer,
            R.color.protocol_link
        ) {
            (activity as? BaseActivity)?.showLoadingDialog()
            HttpContentUtil.fetchLegalDetail(object : HttpCallback<PagerResource> {
                override fun onSuccess(result: PagerResource, code: Int, message: String?) {
                    val bundle = Bundle()
                    // The first module's article URL becomes the "url" extra for the web view.
                    val moduleResource: ModuleResource = result.moduleResources[0]
                    bundle.putString("url", moduleResource.articleJson.articleUrl)
                    ActivityUtil.startActivity(activity, WebViewActivity::class.java, bundle)
                    (activity as? BaseActivity)?.dismissLoadingDialog()
                }

                override fun onLogOut() {
                    (activity as? BaseActivity)?.dismissLoadingDialog()
                    ActivityUtil.logOut(activity)
                }

                override fun onError(httpErrorBean: HttpErrorBean) {
                    (activity as? BaseActivity)?.dismissLoadingDialog()
                    ShortToast.showLong(httpErrorBean.ErrorMessage)
                }
            })
        }
        // Flips the selection and re-evaluates the save button at once, because the age watcher
        // only reacts to text changes.
        binding.ivProtocolCreateCustomer.setOnClickListener {
            binding.ivProtocolCreateCustomer.isSelected =
                !binding.ivProtocolCreateCustomer.isSelected
            isSaveEnable()
        }
    }

    /**
     * 设置点击的状态
     */
    private fun setState() {
        // Women starts selected, and each of the two listeners below selects its own view and
        // clears the other.
        binding.tvGenderWomenCreateCustomer.isSelected = true
        binding.tvGenderWomenCreateCustomer.setOnClickListener {
            binding.tvGenderWomenCreateCustomer.isSelected = true
            binding.tvGenderManCreateCustomer.isSelected = false
        }
        binding.tvGenderManCreateCustomer.setOnClickListener {
            binding.tvGenderWomenCreateCustomer.isSelected = false
            binding.tvGenderManCreateCustomer.isSelected = true
        }
    }
}
