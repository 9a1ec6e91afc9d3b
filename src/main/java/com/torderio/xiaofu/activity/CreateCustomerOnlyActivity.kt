/*
 * Runs a form screen that collects a customer's name, phone, gender, birthday and other details,
 * then asks the server to create a customer record. onCreate inflates the binding and calls
 * initView, which sets the field labels, length limits, protocol link and checkbox, gender and
 * birthday pickers, and focus and text listeners. Each text change, protocol toggle and birthday
 * pick calls isSaveEnable, which enables the save button only when the required fields pass.
 * Saving calls createUser. A 204 reply means the customer already exists, and the user may update
 * that record through modifyCustomer, which then refreshes locally stored records. The birthday
 * field is shared state: the picker writes it, and validation, creation, update and the picker's
 * default date read it.
 */
package com.torderio.xiaofu.activity

import com.bigkoo.pickerview.builder.TimePickerBuilder
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.View
import android.view.View.OnFocusChangeListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.torderio.xiaofu.AppResources.ColorRes
import com.torderio.xiaofu.AppResources.StringRes
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.CreateCustomerBinding3
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ColorTextUtil
import com.torderio.xiaofu.util.KeyboardHelper
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.HintDialog
import app.analytics.CustomerSearchEvent
import app.analytics.ImageUploadEvent
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.Calendar

class CreateCustomerOnlyActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs. Every setup helper reads it, so it must not be
     * touched before inflation.
     */
    private lateinit var binding: CreateCustomerBinding3

    /**
     * Stays null until the user confirms a date in the picker. It then holds
     * CustomerBean.formatBirthday's text, which getDefaultDate parses back by splitting on "/".
     */
    var birthday: String? = null

    /**
     * Posts the form values to the server. The "sex" code is 1 when the man option is selected and
     * 2 otherwise, so the default women selection sends 2. The birthday is force-unwrapped, which
     * relies on a date having been picked first.
     */
    private fun createUser() {
        showLoadingDialog(getHttpLoadingDialog(StringRes.creating_customer))
        val params = HashMap<String, Any>()
        params["name"] = binding.etNameCreateCustomer.text.toString().trim()
        params["mobile"] = binding.etPhoneCreateCustomer.text.toString().trim()
        params["sex"] = if (binding.tvGenderManCreateCustomer.isSelected) 1 else 2
        params["birthDate"] = birthday!!
        params["remark"] = binding.etRemarkCreateCustomer.text
        params["address"] = binding.etAddressCreateCustomer.text
        HttpUtil.fetchCustomer(params, object : HttpCallback<CustomerBean> {
            override fun onError(error: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onLogOut() {
                dismissLoadingDialog()
                ActivityUtil.logOut(this@CreateCustomerOnlyActivity)
            }

            override fun onSuccess(customer: CustomerBean, code: Int, message: String) {
                dismissLoadingDialog()
                // A 204 code means the server matched an existing customer. Instead of treating it
                // as created, the user gets a prompt to update that record.
                if (code == 204) {
                    customerIsExister(customer)
                } else {
                    // The "test_type" extra defaults to 100. Only a caller that passes 201 gets
                    // the new customer back through EventBus, and then this screen just closes.
                    if (intent.getIntExtra("test_type", 100) == 201) {
                        EventBus.getDefault().post(customer)
                        finish()
                    } else {
                        // Stores the customer locally and posts an ImageUploadEvent of type 4. It
                        // then closes this screen without animation and opens the detail screen
                        // with the customer as the "serial_model_customer" extra.
                        customer.save()
                        ImageUploadEvent().withType(4).withData(customer)
                            .post()
                        onBackPressedNoAnimation()
                        val bundle = Bundle()
                        bundle.putSerializable("serial_model_customer", customer)
                        ActivityUtil.startActivity(
                            this@CreateCustomerOnlyActivity,
                            CustomerDetailActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        })
    }

    /**
     * Shows a two-button prompt built from the customer_exists_format string filled with the
     * existing customer's name. Cancel only dismisses it. Update copies the current form values
     * onto the returned customer object, which keeps its own userid, and sends it to
     * modifyCustomer.
     */
    private fun customerIsExister(customer: CustomerBean) {
        var hint = getString(StringRes.customer_exists_format)
        hint = String.format(hint, customer.name)
        val dialog = HintDialog(this)
        dialog.setHintContent(hint).setHintButtonDoubleRight(
            StringRes.customer_exists_update
        ) { v: View? ->
            dialog.dismiss()
            customer.name = binding.etNameCreateCustomer.text.toString()
            customer.mobile = binding.etPhoneCreateCustomer.text.toString()
            customer.sex =
                if (binding.tvGenderManCreateCustomer.isSelected) 1 else 2
            customer.birthDate = birthday
            customer.remark = binding.etRemarkCreateCustomer.text.toString()
            customer.address = binding.etAddressCreateCustomer.text.toString()
            modifyCustomer(customer)
        }.setHintButtonDoubleLeft(
            StringRes.customer_exists_cancel
        ) { v: View? -> dialog.dismiss() }
            .show()
    }

    /**
     * Gives the picker its starting date. For example, a birthday of "1995/06/15" splits into
     * 1995, 06 and 15 and becomes calendar.set(1995, 5, 15), because months count from 0. A null
     * birthday, fewer than three parts or a non-numeric part throws, and the catch falls back to
     * January 1, 1990.
     */
    private fun getDefaultDate(): Calendar {
        var calendar: Calendar
        try {
            val arr = birthday!!.split("/")
            calendar = Calendar.getInstance()
            calendar.set(arr[0].toInt(), arr[1].toInt() - 1, arr[2].toInt())
        } catch (e: Exception) {
            calendar = Calendar.getInstance()
            calendar.set(1990, 0, 1)
        }
        return calendar
    }

    /**
     * Checks the rules in order and disables save at the first one that fails. The name must be
     * non-blank. The phone must be non-blank and, when isCn, exactly 11 characters after trimming,
     * so "1380013800" (10 characters) keeps save disabled. A birthday must be picked, and the
     * protocol checkbox must be selected. Save is enabled only when all of these pass.
     */
    private fun isSaveEnable() {
        if (binding.etNameCreateCustomer.text.isNullOrBlank()) {
            binding.tvSaveCreateCustomer.isEnabled = false
            return
        }
        if (binding.etPhoneCreateCustomer.text.isNullOrBlank()) {
            binding.tvSaveCreateCustomer.isEnabled = false
            return
        }
        if (isCn) {
            if (binding.etPhoneCreateCustomer.text.trim().length != 11) {
                binding.tvSaveCreateCustomer.isEnabled = false
                return
            }
        }
        if (birthday == null || birthday!!.isBlank()) {
            binding.tvSaveCreateCustomer.isEnabled = false
            return
        }
        if (!binding.ivProtocolCreateCustomer.isSelected) {
            binding.tvSaveCreateCustomer.isEnabled = false
            return
        }
        binding.tvSaveCreateCustomer.isEnabled = true
    }

    /**
     * Sends the edited customer to the update endpoint, including userid so the server changes the
     * existing record.
     */
    private fun modifyCustomer(customer: CustomerBean) {
        showLoadingDialog()
        val params = HashMap<String, Any>()
        params["userid"] = customer.userid
        params["name"] = customer.name
        params["mobile"] = customer.mobile
        params["sex"] = customer.sex
        params["birthDate"] = customer.birthDate
        params["remark"] = customer.remark
        params["address"] = customer.address
        // A null baby value is sent as an empty string. Otherwise the stored value is passed on
        // unchanged.
        if (customer.baby == null) {
            params["baby"] = ""
        } else {
            params["baby"] = customer.baby
        }
        // This replaces the earlier "remark" entry, so a null remark reaches the server as an
        // empty string.
        if (customer.remark == null) {
            params["remark"] = ""
        } else {
            params["remark"] = customer.remark
        }
        HttpUtil.updateCustomer(params, object : HttpCallback<CustomerBean> {
            override fun onError(error: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onLogOut() {
                dismissLoadingDialog()
                ActivityUtil.logOut(this@CreateCustomerOnlyActivity)
            }

            override fun onSuccess(bean: CustomerBean, code: Int, message: String) {
                dismissLoadingDialog()
                notifyOtherActivityChange(bean)
            }
        })
    }

    /**
     * Runs after a successful update. It stores the returned customer, then rewrites every locally
     * saved skin-analysis failure record and analytical upload failure record for that userid so
     * they carry the new customer data.
     */
    private fun notifyOtherActivityChange(bean: CustomerBean) {
        bean.save()
        val skinAnalysisFailList = SkinAnalysisFailBean.queryAllSortByCreateTime(bean.userid)
        for (skinAnalysisFeel in skinAnalysisFailList) {
            skinAnalysisFeel.customer = bean
            skinAnalysisFeel.save()
        }
        val analyticalUploadFailList = AnalyticalUploadFailBean.getBeans(this, bean.userid)
        val failSize = analyticalUploadFailList.size
        if (failSize > 0) {
            val gson = Gson()
            for (i in 0 until failSize) {
                val feel = analyticalUploadFailList[i]
                // These failure records keep the customer as a Gson JSON string, unlike the
                // skin-analysis records, which take the object directly.
                feel.customer = gson.toJson(bean)
                feel.save(this)
            }
        }
        // Both events use type 0 and carry the updated customer. The detail screen opens before
        // this one closes without animation.
        CustomerSearchEvent().withType(0).withData(bean).post()
        ImageUploadEvent().withType(0).withData(bean).post()
        val bundle = Bundle()
        bundle.putSerializable("serial_model_customer", bean)
        ActivityUtil.startActivity(this, CustomerDetailActivity::class.java, bundle)
        onBackPressedNoAnimation()
    }

    /**
     * Each of the four text fields gets the same focus behavior. On focus it gets a
     * TextKeyListener with no capitalization and no auto-text, and the cursor moves. On losing
     * focus the cursor goes to 0, the key listener is cleared so the field stops taking typed
     * input, and long text is ellipsized at the end.
     */
    private fun setInputListener() {
        binding.etEmailCreateCustomer?.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.etEmailCreateCustomer?.keyListener = TextKeyListener(
                        TextKeyListener.Capitalize.NONE,
                        false
                    )
                    if (binding.etEmailCreateCustomer.text.isEmpty()) {
                        binding.etEmailCreateCustomer?.setSelection(0)
                    } else {
                        // With non-empty text the cursor goes one character before the end. For
                        // example, "abc" of length 3 gives selection 2.
                        binding.etEmailCreateCustomer?.setSelection(
                            binding.etEmailCreateCustomer?.text?.length!! - 1
                        )
                    }
                } else {
                    binding.etEmailCreateCustomer?.setSelection(0)
                    binding.etEmailCreateCustomer?.keyListener = null
                    binding.etEmailCreateCustomer?.ellipsize = TextUtils.TruncateAt.END
                }
            }
        binding.etAddressCreateCustomer.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.etAddressCreateCustomer.keyListener = TextKeyListener(
                        TextKeyListener.Capitalize.NONE,
                        false
                    )
                    if (binding.etAddressCreateCustomer.text.isEmpty()) {
                        binding.etAddressCreateCustomer.setSelection(0)
                    } else {
                        binding.etAddressCreateCustomer.setSelection(
                            binding.etAddressCreateCustomer.text?.length!! - 1
                        )
                    }
                } else {
                    binding.etAddressCreateCustomer.setSelection(0)
                    binding.etAddressCreateCustomer.keyListener = null
                    binding.etAddressCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        binding.etRemarkCreateCustomer?.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.etRemarkCreateCustomer.keyListener = TextKeyListener(
                        TextKeyListener.Capitalize.NONE,
                        false
                    )
                    if (binding.etRemarkCreateCustomer.text.isEmpty()) {
                        binding.etRemarkCreateCustomer.setSelection(0)
                    } else {
                        binding.etRemarkCreateCustomer.setSelection(
                            binding.etRemarkCreateCustomer.text?.length!! - 1
                        )
                    }
                } else {
                    binding.etRemarkCreateCustomer.setSelection(0)
                    binding.etRemarkCreateCustomer.keyListener = null
                    binding.etRemarkCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        binding.etNameCreateCustomer?.onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    binding.etNameCreateCustomer?.keyListener = TextKeyListener(
                        TextKeyListener.Capitalize.NONE,
                        false
                    )
                    if (binding.etNameCreateCustomer.text.isEmpty()) {
                        binding.etNameCreateCustomer.setSelection(0)
                    } else {
                        binding.etNameCreateCustomer.setSelection(
                            binding.etNameCreateCustomer.text!!.length - 1
                        )
                    }
                } else {
                    binding.etNameCreateCustomer.setSelection(0)
                    binding.etNameCreateCustomer.keyListener = null
                    binding.etNameCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        // The name, age and phone watchers each re-run isSaveEnable on every change. Age is not
        // one of the checks there, so its watcher only re-evaluates the other fields.
        binding.etNameCreateCustomer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSaveEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etAgeCreateCustomer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSaveEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etPhoneCreateCustomer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSaveEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Length caps through InputFilter. Name and address allow 200 characters and remark 500 in
     * both branches. Phone allows 11 when isCn, matching the exact-length rule in isSaveEnable,
     * and 200 otherwise. Age allows 3 characters and email 50.
     */
    private fun setInputSizeLimit() {
        var size = if (isCn) 200 else 200
        binding.etNameCreateCustomer.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(size)
        )
        // The same size variable is reused, so each assignment must come before the filter that
        // reads it.
        size = if (isCn) 11 else 200
        binding.etPhoneCreateCustomer.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(size)
        )
        size = 3
        binding.etAgeCreateCustomer.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(size)
        )
        size = if (isCn) 200 else 200
        binding.etAddressCreateCustomer.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(size)
        )
        size = 50
        binding.etEmailCreateCustomer.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(size)
        )
        size = if (isCn) 500 else 500
        binding.etRemarkCreateCustomer.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(size)
        )
    }

    /**
     * Prepends "*" to eight field labels, then colors that mark. Name, phone, gender, birthday and
     * age use required_mark. Email, address and remark use optional_mark.
     */
    @SuppressLint("SetTextI18n")
    private fun setNotNullField() {
        binding.tvNameCreateCustomer?.text =
            "*" + binding.tvNameCreateCustomer?.text
        binding.etGenderCreateCustomer?.text =
            "*" + binding.etGenderCreateCustomer?.text
        binding.tvPhoneCreateCustomer?.text =
            "*" + binding.tvPhoneCreateCustomer?.text
        binding.tvBirthdayCreateCustomerTip?.text =
            "*" + binding.tvBirthdayCreateCustomerTip?.text
        binding.tvAddressCreateCustomer?.text =
            "*" + binding.tvAddressCreateCustomer?.text
        binding.tvRemarkCreateCustomer?.text =
            "*" + binding.tvRemarkCreateCustomer?.text
        binding.tvAgeCreateCustomerTip?.text =
            "*" + binding.tvAgeCreateCustomerTip?.text
        binding.tvEmailCreateCustomer?.text =
            "*" + binding.tvEmailCreateCustomer?.text
        ColorTextUtil.setColorTextInView(
            binding.tvNameCreateCustomer,
            "*", ColorRes.required_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.tvPhoneCreateCustomer,
            "*", ColorRes.required_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.etGenderCreateCustomer,
            "*", ColorRes.required_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.tvBirthdayCreateCustomerTip,
            "*", ColorRes.required_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.tvAgeCreateCustomerTip,
            "*", ColorRes.required_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.tvEmailCreateCustomer,
            "*", ColorRes.optional_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.tvAddressCreateCustomer,
            "*", ColorRes.optional_mark
        )
        ColorTextUtil.setColorTextInView(
            binding.tvRemarkCreateCustomer,
            "*", ColorRes.optional_mark
        )
    }

    /**
     * Makes the protocol_link part of the protocol text a clickable link. Clicking it fetches the
     * legal document into a view-only dialog through ProtocolCallback. Tapping the checkbox image
     * flips its selected state, which isSaveEnable treats as agreement, and re-checks the save
     * button.
     */
    private fun setProtocol() {
        ColorTextUtil.setColorTextByResWithListener(
            binding.tvProtocolCreateCustomer, StringRes.protocol_text, StringRes.protocol_link, ColorRes.link_text
        ) { v: View? ->
            showLoadingDialog()
            HttpContentUtil.fetchLegalDetail(ProtocolCallback(this))
        }
        binding.ivProtocolCreateCustomer.setOnClickListener {
            binding.ivProtocolCreateCustomer.setSelected(
                !binding.ivProtocolCreateCustomer.isSelected
            )
            isSaveEnable()
        }
    }

    private fun setStateListener() {
        // Women is selected when the screen starts. The two click handlers keep exactly one gender
        // selected, and createUser reads only the man option.
        binding.tvGenderWomenCreateCustomer.setSelected(true)
        binding.tvGenderWomenCreateCustomer.setOnClickListener {
            binding.tvGenderWomenCreateCustomer.setSelected(true)
            binding.tvGenderManCreateCustomer.setSelected(false)
        }
        binding.tvGenderManCreateCustomer.setOnClickListener {
            binding.tvGenderWomenCreateCustomer.setSelected(false)
            binding.tvGenderManCreateCustomer.setSelected(true)
        }
        binding.tvBirthdayCreateCustomer.setOnClickListener {
            // The keyboard is hidden first so it does not cover the picker.
            KeyboardHelper.hideKeyboard(this)
            val builder = TimePickerBuilder(
                this
            ) { date, v ->
                birthday = CustomerBean.formatBirthday(date)
                binding.tvBirthdayCreateCustomer.text = birthday
                isSaveEnable()
            }
                .setCancelText(getString(StringRes.birthday_picker_cancel))
                .setSubmitText(getString(StringRes.birthday_picker_confirm)).setDate(getDefaultDate())
            val calendar = Calendar.getInstance()
            // Kotlin's indexed set with three values calls calendar.set(1900, 0, 1). Picking is
            // therefore limited to January 1, 1900 through the current moment.
            calendar[1900, 0] = 1
            builder.setRangeDate(calendar, Calendar.getInstance()).setSubmitColor(resources.getColor(ColorRes.required_mark))
                .setCancelColor(resources.getColor(ColorRes.picker_cancel_text))
                .build().show()
        }
    }

    /**
     * A non-blank age must lie in 0..200 and a non-blank email must pass RegexUtils.isEmail. Only then is the
     * privacy document fetched. Agreeing creates the customer, and disagreeing only closes the
     * dialog.
     */
    fun showPrivacyDialog() {
        if (!StringUtil.isBlank(binding.etAgeCreateCustomer.text.toString())) {
            // The age field is capped at 3 characters, so values up to 999 can reach here, and
            // judgeAge rejects anything above 200.
            if (!judgeAge(binding.etAgeCreateCustomer.text.toString().toInt())) {
                ShortToast.showLongRes(StringRes.invalid_age)
                return
            }
        }
        if (!StringUtil.isBlank(binding.etEmailCreateCustomer?.text.toString())) {
            if (!RegexUtils.isEmail(
                    binding.etEmailCreateCustomer?.text.toString()
                )
            ) {
                ShortToast.showLongRes(StringRes.invalid_email)
                return
            }
        }
        showLoadingDialog()
        HttpContentUtil.fetchLegalDetail(object : HttpCallback<PagerResource> {
            override fun onError(error: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onLogOut() {
                dismissLoadingDialog()
                ActivityUtil.logOut(this@CreateCustomerOnlyActivity)
            }

            override fun onSuccess(bean: PagerResource, code: Int, message: String?) {
                val dialog = HintDialog(this@CreateCustomerOnlyActivity)
                // The dialog shows the article URL of the first module resource in the response.
                dialog.setHintH5(bean.moduleResources[0].articleJson.articleUrl)
                dialog.showScrollTip()
                dialog.setHintButtonDoubleRight(
                    StringRes.privacy_agree
                ) { v: View? ->
                    dialog.dismiss()
                    createUser()
                }
                dialog.setHintButtonDoubleLeft(StringRes.privacy_disagree) { view ->
                    dialog.dismiss()
                }
                dialog.show()
                // The loading dialog is dismissed only after the privacy dialog is shown.
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Inclusive range: 0 and 200 pass, 201 fails.
     */
    private fun judgeAge(age: Int): Boolean {
        return age in 0..200
    }

    /**
     * Runs the setup helpers, then shows the gender row and hides the address row and its divider
     * line.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle(StringRes.create_customer_title)
        setBaseTitleBarLayoutBack { v: View? -> onBackPressed() }
        setNotNullField()
        setInputSizeLimit()
        setProtocol()
        setStateListener()
        setInputListener()
        binding.layCustomerGender?.setVisibility(View.VISIBLE)
        binding.layCustomerAddress.setVisibility(View.GONE)
        binding.onlyLineCustomerAddress.setVisibility(View.GONE)
        binding.tvSaveCreateCustomer?.setOnClickListener { v: View? ->
            val screenUtils = ScreenUtils.getInstance()
            // The save click checks the trimmed phone with ScreenUtils.isInvalidMobile. An invalid
            // number only shows a toast, and a valid one goes straight to createUser.
            if (screenUtils.isInvalidMobile(
                    binding.etPhoneCreateCustomer.text.toString()
                        .trim()
                )
            ) {
                ShortToast.showLong(getString(StringRes.invalid_mobile))
            } else {
                createUser()
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending request does not keep a closed
     * screen in memory. Each callback returns early without touching the UI if the activity has
     * already been collected.
     */
    private class ProtocolCallback internal constructor(createCustomerOnlyActivity: CreateCustomerOnlyActivity) :
        HttpCallback<PagerResource> {
        private val weakReference: WeakReference<CreateCustomerOnlyActivity> = WeakReference(
            createCustomerOnlyActivity
        )

        override fun onError(error: HttpErrorBean) {
            val activity: CreateCustomerOnlyActivity? = weakReference.get()
            if (activity == null) {
                return
            }
            activity.dismissLoadingDialog()
            ShortToast.showLong(error.ErrorMessage)
        }

        override fun onLogOut() {
            val activity: CreateCustomerOnlyActivity? = weakReference.get()
            if (activity == null) {
                return
            }
            activity.dismissLoadingDialog()
            ActivityUtil.logOut(activity)
        }

        /**
         * Shows the legal document view-only. Both the agree and disagree buttons just dismiss the
         * dialog, and neither changes the protocol checkbox.
         */
        override fun onSuccess(pager: PagerResource, code: Int, message: String?) {
            val activity: CreateCustomerOnlyActivity? = weakReference.get()
            if (activity == null) {
                return
            }
            val dialog = HintDialog(activity)
            dialog.setHintH5(pager.moduleResources[0].articleJson.articleUrl)
            dialog.showScrollTip()
            dialog.setHintButtonDoubleRight(
                StringRes.privacy_agree
            ) { v: View? -> dialog.dismiss() }
                .setHintButtonDoubleLeft(StringRes.privacy_disagree) { v: View? -> dialog.dismiss() }
                .show()
            activity.dismissLoadingDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateCustomerBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        // Applies the utility library's soft-keyboard layout workaround to this window before the
        // views are set up.
        KeyboardUtils.fixAndroidBug5497(this)
        initView(true)
    }
}
