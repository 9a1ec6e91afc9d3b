/*
 * Runs a form screen that creates or updates a customer record and then routes to the next step
 * according to the "test_type" extra. onCreate reads the intent extras first, because initView and
 * the listeners it installs depend on them. Text watchers, the birthday picker and the protocol
 * checkbox all call isSaveEnable to keep the save button in step with the form. A save goes
 * through createUser; a 204 reply instead offers modifyCustomer, and both paths end in
 * jump2DiffActivity. Score-hiding state moves between FaceToFaceViewModel callbacks, the hideScore
 * field and the "HideScore" preference.
 */
package com.torderio.xiaofu.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.hp.torderio.trace.BehaviorTypes
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.CreateCustomerBinding2
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ClickUtils
import com.torderio.xiaofu.util.ColorTextUtil
import com.torderio.xiaofu.util.KeyboardHelper
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SpUtils
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.dialog.TestingFillInformationDialog
import com.torderio.xiaofu.viewModel.FaceToFaceViewModel
import app.analytics.AnalyticalResultEvent
import app.analytics.CustomerAnalysisEventBuilder
import app.analytics.CustomerSearchEvent
import app.analytics.ImageUploadEvent
import app.analytics.RecordUserInfo
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ScoreHiddenListener so that the view model can report the score-hidden state back
 * through scoreHiddenStatus (after a fetch) and setScoreHiddenStatus (after a change).
 */
class CreateCustomerActivity : BaseActivity(), FaceToFaceViewModel.ScoreHiddenListener {
    /**
     * Read from the intent only when isImproveCustomerInformation is set or createType is 100. It
     * is forwarded to SelectExistCustomerActivity and RecordUserInfo, and together with
     * isImproveCustomerInformation it decides whether getFullFaceAnalyticalV4 also posts an
     * AnalyticalResultEvent.
     */
    private var fromCustomerList: Boolean = false
    /**
     * Number of years subtracted from the current year to seed the birthday picker in improve
     * mode; for example, 30 opens the picker on January 1 of the current year minus 30.
     */
    private var anonymousAge: Int = 0
    /**
     * In improve mode, 1 preselects the man button; any other value, including the default 0,
     * preselects the woman button.
     */
    private var anonymousGender: Int = 0
    /**
     * Filled only by the picker through CustomerBean.formatBirthday. While it is blank,
     * isSaveEnable keeps the save button disabled. defaultDate splits it on "/" as year, month and
     * day.
     */
    var birthday: String? = null
    private lateinit var viewModel: FaceToFaceViewModel
    /**
     * Mirrors the latest value from the view model. It chooses the icon, the toast text and the
     * status requested by the next tap on hideScoreIv.
     */
    private var hideScore = false
    /**
     * Taken from the intent, forwarded to SelectExistCustomerActivity and passed into
     * AnalyticalResultEvent.
     */
    var associatedHiddenScore = false
    /**
     * Taken from the "test_type" extra, defaulting to 100. It chooses the layout in onCreate and
     * the branch in jump2DiffActivity.
     */
    private var createType = 0
    private lateinit var binding: CreateCustomerBinding2
    /**
     * Sends the form to HttpUtil.fetchCustomer. Sex is 1 when the man button is selected and 2
     * otherwise. birthday!! throws if no date was picked, so callers depend on the picker having
     * run.
     */
    private fun createUser() {
        showLoadingDialog(getHttpLoadingDialog(R.string.loading_create_customer))
        val params = HashMap<String, Any>()
        params["name"] = binding.etNameCreateCustomer.text.toString().trim()
        params["mobile"] = binding.etPhoneCreateCustomer.text.toString().trim()
        params["sex"] = if (binding.tvGenderManCreateCustomer.isSelected) 1 else 2
        params["birthDate"] = birthday!!
        params["remark"] = binding.etRemarkCreateCustomer.text.trim()
        params["address"] = binding.etAddressCreateCustomer.text.trim()
        HttpUtil.fetchCustomer(params, object : HttpCallback<CustomerBean> {
            override fun onLogOut() {
                dismissLoadingDialog()
                ActivityUtil.toLogin(this@CreateCustomerActivity)
            }

            override fun onError(errorBean: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(errorBean.ErrorMessage)
            }

            override fun onSuccess(bean: CustomerBean, code: Int, message: String) {
                dismissLoadingDialog()
                // A 204 reply carries an already existing customer. It is not saved locally here;
                // the user is offered an update instead.
                if (code == 204) {
                    customerIsExister(bean)
                } else {
                    // The new record is stored locally before ImageUploadEvent type 4 and the
                    // navigation use it.
                    bean.save()
                    ImageUploadEvent().withType(4).withData(bean)
                        .post()
                    jump2DiffActivity(bean)
                }
            }
        })
    }

    /**
     * Shows the existing customer's name in a two-button dialog. The right button copies the
     * current form values into the returned bean and calls modifyCustomer; the left button only
     * closes the dialog.
     */
    private fun customerIsExister(bean: CustomerBean) {
        val content = String.format(getString(R.string.create_customer_exister), bean.name)
        val cancelDialog = HintDialog(this)
        cancelDialog.setHintContent(content)
            .setHintButtonDoubleRight(R.string.create_customer_go_modify) {
                cancelDialog.dismiss()
                // Only the editable fields are overwritten, so the userid from the server reply is
                // kept and modifyCustomer updates that existing record.
                bean.birthDate = birthday
                bean.remark = binding.etRemarkCreateCustomer.text.toString()
                bean.address = binding.etAddressCreateCustomer.text.toString()
                bean.name = binding.etNameCreateCustomer.text.toString()
                bean.mobile = binding.etPhoneCreateCustomer.text.toString()
                bean.sex = if (binding.tvGenderManCreateCustomer.isSelected) 1 else 2
                modifyCustomer(bean)
            }
            .setHintButtonDoubleLeft(R.string.cannel) { cancelDialog.dismiss() }
            .show()
    }

    /**
     * Builds the picker's initial date from birthday, stored as "year/month/day". The month is
     * reduced by one because Calendar months start at 0, so "year/7/20" sets MONTH 6 and day 20,
     * with the time of day left at now. A null birthday, fewer than three parts or a non-numeric
     * part throws, and the catch block returns its fixed fallback date.
     */
    private val defaultDate: Calendar
        get() {
            return try {
                val split = birthday!!.split("/")
                val calendar = Calendar.getInstance()
                calendar[split[0].toInt(), split[1].toInt() - 1] = split[2].toInt()
                calendar
            } catch (e: Exception) {
                val calendar = Calendar.getInstance()
                calendar[1990, 0] = 1
                calendar
            }
        }

    /**
     * Starts as "" but is replaced by getStringExtra, which can return null. It is passed to
     * queryUseHis, to getTestResultV4 and to SelectExistCustomerActivity.
     */
    private var useHisId: String? = ""
    /**
     * When true, the screen uses the improve title, seeds the picker from anonymousAge, presets
     * gender from anonymousGender and takes the linking path in branch 103. jump2DiffActivity then
     * leaves closing the screen to getFullFaceAnalyticalV4.
     */
    private var isImproveCustomerInformation = false
    /**
     * Fetches the V4 result for useHisId. On success it always posts RecordUserInfo, and also
     * posts AnalyticalResultEvent unless both isImproveCustomerInformation and fromCustomerList
     * are true; then it closes the screen. In that second branch box!! requires a non-null result.
     */
    private fun getFullFaceAnalyticalV4(nameCustomer: String, useHisId: String) {
        HttpRequests.getTestResultV4(useHisId, object : HttpCallback<TestResultBeanV4> {
            override fun onLogOut() {
                ActivityUtil.toLogin(this@CreateCustomerActivity)
            }

            override fun onSuccess(box: TestResultBeanV4?, code: Int, message: String?) {
                dismissLoadingDialog()
                if (isImproveCustomerInformation && fromCustomerList) {
                    EventBus.getDefault().post(
                        RecordUserInfo(
                            nameCustomer,
                            useHisId,
                            fromCustomerList,
                            box?.userId
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        RecordUserInfo(
                            nameCustomer,
                            useHisId,
                            fromCustomerList,
                            box?.userId
                        )
                    )
                    EventBus.getDefault().post(
                        AnalyticalResultEvent(
                            box!!,
                            associatedHiddenScore,
                            true,
                        )
                    )
                }
                // Runs after the events are posted, so subscribers receive the result before this
                // screen goes away.
                this@CreateCustomerActivity.onBackPressedNoAnimation()
            }

            override fun onError(errorBean: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(errorBean.ErrorMessage)
            }
        })
    }

    /**
     * Disables save at the first failed check and enables it only when every check passes: name
     * and phone are non-blank, the trimmed phone is exactly 11 characters when isCn holds,
     * birthday is set, and the protocol box is selected. For example, with isCn true a 10-digit
     * phone keeps the button disabled.
     */
    private fun isSaveEnable() {
        if (binding.etNameCreateCustomer.text.isNullOrBlank()) {
            binding.tvSaveCreateCustomer.isEnabled = false
        } else if (binding.etPhoneCreateCustomer.text.isNullOrBlank()) {
            binding.tvSaveCreateCustomer.isEnabled = false
        } else if (isCn && binding.etPhoneCreateCustomer.text.trim().length != 11) {
            binding.tvSaveCreateCustomer.isEnabled = false
        } else if (birthday.isNullOrBlank()) {
            binding.tvSaveCreateCustomer.isEnabled = false
        } else if (!binding.ivProtocolCreateCustomer.isSelected) {
            binding.tvSaveCreateCustomer.isEnabled = false
        } else {
            binding.tvSaveCreateCustomer.isEnabled = true
        }
    }

    /**
     * Routes after a create or update. Type 200 posts a CustomerAnalysisEvent and finishes. Type
     * 103 either links the use history (improve mode) or opens FullFaceAnalyticalActivity with the
     * customer and type. Type 100 only shows a fixed toast. Any other value does nothing before
     * the closing step.
     */
    private fun jump2DiffActivity(customerBean: CustomerBean) {
        when (createType) {
            200 -> {
                val customerAnalysisEvent = CustomerAnalysisEventBuilder().withData(customerBean)
                customerAnalysisEvent.post()
                finish()
            }
            103 -> {
                if (isImproveCustomerInformation) {
                    showLoadingDialog(getHttpLoadingDialog(R.string.loading_improve_customer_information))
                    // Links the customer's userid to useHisId on the server. The loading dialog
                    // shown above stays up until getFullFaceAnalyticalV4 or onError dismisses it.
                    HttpRequests.queryUseHis(
                        customerBean.userid,
                        useHisId,
                        object : HttpCallback<BaseHttpBean<*>> {
                            override fun onLogOut() {
                                dismissLoadingDialog()
                                ActivityUtil.toLogin(this@CreateCustomerActivity)
                            }

                            override fun onSuccess(
                                box: BaseHttpBean<*>?,
                                code: Int,
                                message: String?
                            ) {
                                // Only a non-null useHisId leads on to the V4 result fetch, which
                                // also closes the screen.
                                if (useHisId != null) {
                                    useHisId?.let { getFullFaceAnalyticalV4(customerBean.name, it) }
                                }
                            }

                            override fun onError(errorBean: HttpErrorBean) {
                                dismissLoadingDialog()
                                ShortToast.showLong(errorBean.ErrorMessage)
                            }
                        })
                } else {
                    val intent = Intent(this, FullFaceAnalyticalActivity::class.java)
                    intent.putExtra("serial_model_customer", customerBean)
                    intent.putExtra("test_type", createType)
                    startActivity(intent)
                }
            }
            100 -> {
                val bean = SkinAnalysisFailBean()
                bean.memo = "APP"
                bean.customer = customerBean
                ShortToast.showLong("设备测试已下线~")
            }
            else -> {
            }
        }
        // In improve mode the screen stays open, because the queued requests still need it; it
        // closes once getFullFaceAnalyticalV4 succeeds.
        if (!isImproveCustomerInformation) {
            onBackPressedNoAnimation()
        }
    }

    /**
     * Sends the bean's fields to HttpUtil.updateCustomer. A null baby or remark is sent as an
     * empty string, and the second remark assignment replaces the first one. On success, local
     * copies are refreshed through notifyOtherActivityChange.
     */
    private fun modifyCustomer(bean: CustomerBean) {
        showLoadingDialog()
        val map = HashMap<String, Any>()
        map["userid"] = bean.userid
        map["name"] = bean.name
        map["mobile"] = bean.mobile
        map["sex"] = bean.sex
        map["birthDate"] = bean.birthDate
        map["remark"] = bean.remark
        map["address"] = bean.address
        if (bean.baby == null) {
            map["baby"] = ""
        } else {
            map["baby"] = bean.baby
        }
        if (bean.remark == null) {
            map["remark"] = ""
        } else {
            map["remark"] = bean.remark
        }
        HttpUtil.updateCustomer(map, object : HttpCallback<CustomerBean> {
            override fun onLogOut() {
                dismissLoadingDialog()
                ActivityUtil.toLogin(this@CreateCustomerActivity)
            }

            override fun onError(errorBean: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(errorBean.ErrorMessage)
            }

            override fun onSuccess(bean: CustomerBean, code: Int, message: String) {
                dismissLoadingDialog()
                notifyOtherActivityChange(bean)
            }
        })
    }

    /**
     * Saves the updated customer, then rewrites the customer held by every local
     * SkinAnalysisFailBean and AnalyticalUploadFailBean for that userid. The latter stores the
     * customer as Gson JSON. It then posts search and upload events of type 0 and continues to
     * jump2DiffActivity, as a fresh create does.
     */
    private fun notifyOtherActivityChange(bean: CustomerBean) {
        bean.save()
        val failBeans: List<SkinAnalysisFailBean> =
            SkinAnalysisFailBean.queryAllSortByCreateTime(bean.userid)
        for (failBean in failBeans) {
            failBean.customer = bean
            failBean.save()
        }
        val faceFailBeam = AnalyticalUploadFailBean.getBeans(this, bean.userid)
        val failBeansSize = faceFailBeam.size
        // The Gson instance is created only when at least one upload record exists.
        if (failBeansSize > 0) {
            val gson = Gson()
            for (i in 0 until failBeansSize) {
                val faceFailBean: AnalyticalUploadFailBean = faceFailBeam[i]
                faceFailBean.customer = gson.toJson(bean)
                faceFailBean.save(this)
            }
        }
        CustomerSearchEvent().withType(0).withData(bean).post()
        ImageUploadEvent().withType(0).withData(bean).post()
        jump2DiffActivity(bean)
    }

    /**
     * Gives the email, address, remark and name fields the same focus handling. On focus, a key
     * listener is restored so the field accepts typing, and the cursor goes before the last
     * character ("abc" puts it at index 2). On blur, the cursor moves to 0, the key listener is
     * removed so the field stops accepting key input, and long text is ellipsized at the end.
     */
    private fun setInputListener() {
        binding.etEmailCreateCustomer.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.etEmailCreateCustomer.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                    if (binding.etEmailCreateCustomer.text.isEmpty()) {
                        binding.etEmailCreateCustomer.setSelection(0)
                    } else {
                        binding.etEmailCreateCustomer.setSelection(binding.etEmailCreateCustomer.text.length - 1)
                    }
                } else {
                    binding.etEmailCreateCustomer.setSelection(0)
                    binding.etEmailCreateCustomer.keyListener = null
                    binding.etEmailCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        binding.etAddressCreateCustomer.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.etAddressCreateCustomer.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                    if (binding.etAddressCreateCustomer.text.isEmpty()) {
                        binding.etAddressCreateCustomer.setSelection(0)
                    } else {
                        binding.etAddressCreateCustomer.setSelection(binding.etAddressCreateCustomer.text.length - 1)
                    }
                } else {
                    binding.etAddressCreateCustomer.setSelection(0)
                    binding.etAddressCreateCustomer.keyListener = null
                    binding.etAddressCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        binding.etRemarkCreateCustomer.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.etRemarkCreateCustomer.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                    if (binding.etRemarkCreateCustomer.text.isEmpty()) {
                        binding.etRemarkCreateCustomer.setSelection(0)
                    } else {
                        binding.etRemarkCreateCustomer.setSelection(binding.etRemarkCreateCustomer.text.length - 1)
                    }
                } else {
                    binding.etRemarkCreateCustomer.setSelection(0)
                    binding.etRemarkCreateCustomer.keyListener = null
                    binding.etRemarkCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        binding.etNameCreateCustomer.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.etNameCreateCustomer.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                    if (binding.etNameCreateCustomer.text.isEmpty()) {
                        binding.etNameCreateCustomer.setSelection(0)
                    } else {
                        binding.etNameCreateCustomer.setSelection(binding.etNameCreateCustomer.text.length - 1)
                    }
                } else {
                    binding.etNameCreateCustomer.setSelection(0)
                    binding.etNameCreateCustomer.keyListener = null
                    binding.etNameCreateCustomer.ellipsize = TextUtils.TruncateAt.END
                }
            }
        // Name, age and phone edits re-run isSaveEnable on every keystroke, although age is not
        // one of its conditions.
        binding.etNameCreateCustomer.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSaveEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.etAgeCreateCustomer.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSaveEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.etPhoneCreateCustomer.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSaveEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Both isCn branches give the same limit for name, address and remark. Phone is capped at 11
     * under isCn, matching the exact-length check in isSaveEnable, and at 200 otherwise. The
     * 3-character age cap allows up to 999, which judgeAge narrows to 0..200.
     */
    private fun setInputSizeLimit() {
        binding.etNameCreateCustomer.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(if (isCn) 200 else 200))
        binding.etPhoneCreateCustomer.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(if (isCn) 11 else 200))
        binding.etAgeCreateCustomer.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        binding.etAddressCreateCustomer.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(if (isCn) 200 else 200))
        binding.etEmailCreateCustomer.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        binding.etRemarkCreateCustomer.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(if (isCn) 500 else 500))
    }

    /**
     * Prefixes "*" to seven labels and colors it: accent for name, phone, birthday and age, and
     * not_important for email, address and remark. Each call adds another asterisk, so it runs
     * once, from initView.
     */
    @SuppressLint("SetTextI18n")
    private fun setNotNullField() {
        binding.tvNameCreateCustomer.text = "*" + binding.tvNameCreateCustomer.text
        binding.tvPhoneCreateCustomer.text = "*" + binding.tvPhoneCreateCustomer.text
        binding.tvBirthdayCreateCustomerTip.text = "*" + binding.tvBirthdayCreateCustomerTip.text
        binding.tvAddressCreateCustomer.text = "*" + binding.tvAddressCreateCustomer.text
        binding.tvRemarkCreateCustomer.text = "*" + binding.tvRemarkCreateCustomer.text
        binding.tvAgeCreateCustomerTip.text = "*" + binding.tvAgeCreateCustomerTip.text
        binding.tvEmailCreateCustomer.text = "*" + binding.tvEmailCreateCustomer.text
        ColorTextUtil.setColorTextInView(binding.tvNameCreateCustomer, "*", R.color.accent)
        ColorTextUtil.setColorTextInView(binding.tvPhoneCreateCustomer, "*", R.color.accent)
        ColorTextUtil.setColorTextInView(binding.tvBirthdayCreateCustomerTip, "*", R.color.accent)
        ColorTextUtil.setColorTextInView(binding.tvAgeCreateCustomerTip, "*", R.color.accent)
        ColorTextUtil.setColorTextInView(binding.tvEmailCreateCustomer, "*", R.color.not_important)
        ColorTextUtil.setColorTextInView(binding.tvAddressCreateCustomer, "*", R.color.not_important)
        ColorTextUtil.setColorTextInView(binding.tvRemarkCreateCustomer, "*", R.color.not_important)
    }

    /**
     * The link part of the protocol text shows a loading dialog and fetches the legal page through
     * CreateCustomerProtocolCallback. The checkbox flips its selected state and re-runs
     * isSaveEnable, because the save rule requires it.
     */
    private fun setProtocol() {
        ColorTextUtil.setColorTextByResWithListener(
            binding.tvProtocolCreateCustomer,
            R.string.create_customer_protocol,
            R.string.create_customer_protocol_link,
            R.color.protocol_link
        ) {
            showLoadingDialog()
            HttpContentUtil.fetchLegalDetail(CreateCustomerProtocolCallback(this))
        }
        binding.ivProtocolCreateCustomer.setOnClickListener {
            binding.ivProtocolCreateCustomer.isSelected = !binding.ivProtocolCreateCustomer.isSelected
            isSaveEnable()
        }
    }

    /**
     * Woman is selected by default, and the two gender buttons always clear each other. The
     * birthday picker opens either from anonymousAge (improve mode) or from defaultDate. The
     * improve-mode gender preset at the end overrides the default.
     */
    private fun setStateListener() {
        binding.tvGenderWomenCreateCustomer.isSelected = true
        binding.tvGenderWomenCreateCustomer.setOnClickListener {
            binding.tvGenderWomenCreateCustomer.isSelected = true
            binding.tvGenderManCreateCustomer.isSelected = false
        }
        binding.tvGenderManCreateCustomer.setOnClickListener {
            binding.tvGenderWomenCreateCustomer.isSelected = false
            binding.tvGenderManCreateCustomer.isSelected = true
        }
        binding.tvBirthdayCreateCustomer.setOnClickListener {
            // Ignores rapid repeat taps so that two pickers are not stacked.
            if (ClickUtils.isRapidClick()) return@setOnClickListener
            KeyboardHelper.hideKeyboard(this)
            if (isImproveCustomerInformation) {
                // With anonymousAge 0 this is the current year; with 25 it is 25 years earlier.
                // Month 0 and day 1 then fix the start date to January 1 of that year.
                val year = Calendar.getInstance()[Calendar.YEAR] - anonymousAge
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = 0
                calendar[Calendar.DAY_OF_MONTH] = 1
                val builder = com.bigkoo.pickerview.builder.TimePickerBuilder(
                    this
                ) { date, v ->
                    birthday = CustomerBean.formatBirthday(date)
                    binding.tvBirthdayCreateCustomer.text = birthday
                    isSaveEnable()
                }
                    .setCancelText(getString(R.string.picker_cancel))
                    .setSubmitText(getString(R.string.picker_confirm))
                    .setDate(calendar)
                // The picker range runs from this lower bound up to the current moment, so a
                // future birthday cannot be picked.
                val calendarStart = Calendar.getInstance()
                calendarStart[1900, 0] = 1
                // 控制时间范围
                builder.setRangeDate(calendarStart, Calendar.getInstance())
                    .setSubmitColor(resources.getColor(R.color.accent))
                    .setCancelColor(resources.getColor(R.color.picker_text))
                    .build().show()
            } else {
                val builder = com.bigkoo.pickerview.builder.TimePickerBuilder(
                    this
                ) { date, v ->
                    birthday = CustomerBean.formatBirthday(date)
                    binding.tvBirthdayCreateCustomer.text = birthday
                    isSaveEnable()
                }
                    .setCancelText(getString(R.string.picker_cancel))
                    .setSubmitText(getString(R.string.picker_confirm))
                    .setDate(defaultDate)
                val calendar = Calendar.getInstance()
                calendar[1900, 0] = 1
                // 控制时间范围
                builder.setRangeDate(calendar, Calendar.getInstance())
                    .setSubmitColor(resources.getColor(R.color.accent))
                    .setCancelColor(resources.getColor(R.color.picker_text))
                    .build().show()
            }
        }
        // Runs after the default woman selection above, so an anonymous gender of 1 switches the
        // preset to man.
        if (isImproveCustomerInformation) {
            if (anonymousGender == 1) {
                binding.tvGenderWomenCreateCustomer.isSelected = false
                binding.tvGenderManCreateCustomer.isSelected = true
            } else {
                binding.tvGenderWomenCreateCustomer.isSelected = true
                binding.tvGenderManCreateCustomer.isSelected = false
            }
        }
    }

    /**
     * Sets the title by mode, then installs the labels, limits, protocol, gender and picker, and
     * input listeners. After that it sizes the two option images, hides the address row, wires the
     * buttons and asks the view model for the current score-hidden state.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        if (isImproveCustomerInformation) {
            setBaseTitleBarLayoutTitle(R.string.improve_customer_information_title)
        } else {
            setBaseTitleBarLayoutTitle(R.string.create_customer_title)
        }
        setBaseTitleBarLayoutBack { onBackPressed() }
        setNotNullField()
        setInputSizeLimit()
        setProtocol()
        setStateListener()
        setInputListener()
        // Posted so that it runs after layout, when the width is measured. Both images get height
        // = width × 180 / 498; for example, a width of 498 gives 180 and a width of 249 gives 90.
        binding.selectCustomeriv.post {
            val width = binding.selectCustomeriv.width
            val originalHeight: Int = binding.selectCustomeriv.height
            val factor = 180f / 498f
            val targetHeight = (width * factor).toInt()
            binding.selectCustomeriv.layoutParams.height = targetHeight
            binding.selectCustomeriv.requestLayout()
            binding.selectTestingiv.layoutParams.height = targetHeight
            binding.selectTestingiv.requestLayout()
        }
        binding.layCustomerAddress.visibility = View.GONE
        binding.lineCustomerAddress.visibility = View.GONE
        // FLAG_ACTIVITY_FORWARD_RESULT hands the result target of this activity on to
        // SelectExistCustomerActivity, and the intent passes the mode, use-history and origin
        // extras.
        binding.flSelectFromCustomerFileCreateCustomer.setOnClickListener {
            val intent = Intent(this, SelectExistCustomerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            intent.putExtra("test_type", createType)
            intent.putExtra("improve_customer_information", isImproveCustomerInformation)
            intent.putExtra("use_his_id", useHisId)
            intent.putExtra("from_customer_list", fromCustomerList)
            startActivity(intent)
        }
        // Records a quick-start share event, then opens the fill-in dialog with this activity as
        // both context and second argument.
        binding.selectTestingiv.setOnClickListener {
            HttpUtil.anonymousShareTrack("QuickStartTest")
            TestingFillInformationDialog(this, this).show()
        }
        // This entry passes only the type and associated_hidden_score, not the improve-mode
        // extras.
        binding.selectCustomeriv.setOnClickListener {
            val intent = Intent(this, SelectExistCustomerActivity::class.java)
            intent.putExtra("test_type", createType)
            intent.putExtra("associated_hidden_score", associatedHiddenScore)
            startActivity(intent)
        }
        // An invalid mobile shows an error toast. Otherwise createUser runs directly, without
        // going through showPrivacyDialog.
        binding.tvSaveCreateCustomer.setOnClickListener {
            if (ScreenUtils.getInstance().isInvalidMobile(binding.etPhoneCreateCustomer.text.trim().toString())) {
                ShortToast.showLong(getString(R.string.mobile_format_error))
            } else {
                createUser()
            }
        }
        // The answer arrives in scoreHiddenStatus, which updates the icon without showing a toast.
        viewModel.fetchScoreHiddenStatus(this)
        binding.hideScoreIv.setOnClickListener {
            // Requests the opposite of the current state, "1" to hide and "0" to show. hideScore
            // changes only when the view model calls setScoreHiddenStatus.
            val status = if (hideScore) "0" else "1"
            viewModel.setScoreHidden(this, status)
        }
    }

    /**
     * The binding must be inflated first, and the view model and intent extras read before
     * initView(true), because the setup steps use all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateCustomerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        KeyboardUtils.fixAndroidBug5497(this)
        viewModel = ViewModelProviders.of(this).get(FaceToFaceViewModel::class.java)
        viewModel.setScoreListener(this)
        // A missing "test_type" extra falls back to 100, which also selects the improve-style
        // layout below.
        createType = intent.getIntExtra("test_type", 100)
        isImproveCustomerInformation = intent.getBooleanExtra("improve_customer_information", false)
        associatedHiddenScore = intent.getBooleanExtra("associated_hidden_score", false)

        // Improve mode or type 100 shows the select-from-file entry and hides the quick-select and
        // hide-score rows. The scrolling tips appear only for type 100 when the "reminders_switch"
        // preference is true, using the text stored under "reminders_message".
        if (isImproveCustomerInformation || createType == 100) {
            anonymousGender = intent.getIntExtra("anonymous_gender", 0)
            anonymousAge = intent.getIntExtra("anonymous_age", 0)
            useHisId = intent.getStringExtra("use_his_id")
            fromCustomerList = intent.getBooleanExtra("from_customer_list", false)
            binding.flSelectFromCustomerFileCreateCustomer.visibility = View.VISIBLE
            binding.selectCustomerAndTestingLlyt.visibility = View.GONE
            binding.hideScoreRlyt.visibility = View.GONE
            val notice = SpUtils.getDefaultSp().getBoolean("reminders_switch")
            if ((createType == 100) && notice) {
                binding.tvPolicyTips.visibility = View.VISIBLE
                val message = SpUtils.getDefaultSp().getString("reminders_message")
                binding.tvPolicyTips.text = message
                binding.tvPolicyTips.setSpeedDpPerSec(80f)
                binding.tvPolicyTips.setGapDp(30f)
            } else {
                binding.tvPolicyTips.visibility = View.GONE
            }

        } else {
            binding.flSelectFromCustomerFileCreateCustomer.visibility = View.GONE
            binding.selectCustomerAndTestingLlyt.visibility = View.VISIBLE
            binding.hideScoreRlyt.visibility = View.VISIBLE
            binding.tvPolicyTips.visibility = View.GONE
        }
        initView(true)
    }

    /**
     * Called after hideScore is set. It updates the icon, shows the matching toast and stores the
     * value under "HideScore".
     */
    private fun toggleHideScore() {
        updateHideScoreIcon()
        showHideScoreToast()
        SpUtils.getDefaultSp().put("HideScore", hideScore)
    }

    private fun updateHideScoreIcon() {
        binding.hideScoreIv
            .setImageResource(
                if (hideScore) R.drawable.faceinfo_done_selected
                else R.drawable.faceinfo_done_unselected
            )
    }


    /**
     * Closes the screen when an AnalyticalResultEvent is delivered on the main thread, for example
     * the one getFullFaceAnalyticalV4 posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnalyticalResultEvent(event: AnalyticalResultEvent) {
        onBackPressedNoAnimation()
    }

    /**
     * Validates the optional fields first: an entered age must lie within judgeAge's range and an
     * entered email must match RegexUtils.isEmail. It then loads the legal page and shows it from
     * the first module resource's article URL, so it needs at least one resource. Only "agree"
     * proceeds to createUser.
     */
    fun showPrivacyDialog() {
        // 填写了年龄的情况下才需要验证年龄
        if (!StringUtil.isBlank(binding.etAgeCreateCustomer.text.toString())) {
            val age: Int = binding.etAgeCreateCustomer.text.toString().toInt()
            if (!judgeAge(age)) {
                ShortToast.showLongRes(R.string.age_format_error)
                return
            }
        }

        if (!StringUtil.isBlank(binding.etEmailCreateCustomer.text.toString())) {
            if (!RegexUtils.isEmail(binding.etEmailCreateCustomer.text.toString())) {
                ShortToast.showLongRes(R.string.email_format_error)
                return
            }
        }
        showLoadingDialog()
        HttpContentUtil.fetchLegalDetail(object : HttpCallback<PagerResource> {
            override fun onLogOut() {
                dismissLoadingDialog()
                ActivityUtil.toLogin(this@CreateCustomerActivity)
            }

            override fun onError(errorBean: HttpErrorBean) {
                dismissLoadingDialog()
                ShortToast.showLong(errorBean.ErrorMessage)
            }

            override fun onSuccess(bean: PagerResource, code: Int, message: String?) {
                val hintDialog = HintDialog(this@CreateCustomerActivity)
                hintDialog.setHintH5(bean.moduleResources[0].articleJson.articleUrl)
                hintDialog.showScrollTip()
                hintDialog.setHintButtonDoubleRight(
                    R.string.privacy_agree,
                    View.OnClickListener { v: View? ->
                        hintDialog.dismiss()
                        createUser()
                    })
                hintDialog.setHintButtonDoubleLeft(R.string.privacy_disagree) { v: View? -> hintDialog.dismiss() }
                hintDialog.show()
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Bounds are inclusive: 0 and 200 pass, while -1 and 201 fail.
     */
    private fun judgeAge(age: Int): Boolean {
        return !(age < 0 || age > 200)
    }

    /**
     * Returns the right margin when the layout params support margins, and 0 otherwise, including
     * when there are no params.
     */
    fun View.marginRightPx(): Int {
        val lp = this.layoutParams
        val marginParams = if (lp is ViewGroup.MarginLayoutParams) lp else null
        return marginParams?.rightMargin ?: 0
    }

    /**
     * Uses half the given width minus the view's right margin, scaled by denominator / numerator
     * and truncated. For example, a width of 1000 with no margin gives 500 × 180 / 498 ≈ 180.7,
     * which becomes 180.
     */
    fun setImageViewHeightByAspect(
        imageView: ImageView,
        width: Int,
        numerator: Int = 498,
        denominator: Int = 180
    ) {
        val widthAvailable = width / 2 - imageView.marginRightPx()
        val heightAvailable = (widthAvailable.toFloat() * denominator.toFloat() / numerator).toInt()
        imageView.layoutParams.height = heightAvailable
        imageView.requestLayout()
    }

    /**
     * Closes the screen when a RecordUserInfo event is delivered on the main thread, for example
     * the one getFullFaceAnalyticalV4 posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordSelectEvent(event: RecordUserInfo) {
        onBackPressedNoAnimation()
    }

    /**
     * Called with the fetched state. It updates the icon and stores the value, but shows no toast,
     * so opening the screen stays silent.
     */
    override fun scoreHiddenStatus(hidden: Boolean) {
        hideScore = hidden
        updateHideScoreIcon()
        SpUtils.getDefaultSp().put("HideScore", hideScore)
    }

    /**
     * Called after a change request. It shows the toast, stores the value and tracks the click
     * with the new value as text.
     */
    override fun setScoreHiddenStatus(hidden: Boolean) {
        hideScore = hidden
        toggleHideScore()
        HttpUtil.customShareTrack(
            hideScore.toString(),
            "FaceToFaceHideScoreBtn",
            BehaviorTypes.USER_BEHAVIORS_CLICK, null
        )
    }

    /**
     * Picks one of the two fixed toast texts according to whether scores are now hidden or shown
     * again.
     */
    private fun showHideScoreToast() {
        val message = if (hideScore)
            "分数隐藏已生效，此后测肤报告将不再显示分数！"
        else
            "分数隐藏已取消，后续测肤报告将恢复显示分数！"
        ShortToast.showShort(message)
    }


}
