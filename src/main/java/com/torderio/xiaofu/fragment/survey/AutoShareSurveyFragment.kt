/*
 * Builds the survey share page: a description field with a length counter and tap-to-fill
 * suggestion tags, a customer picker, and a button that posts the poster data through a view model
 * scoped to the hosting SurveyActivityCN. Because that view model belongs to the activity, its
 * shareUrl and configDetails are shared with it. When shareUrl emits a non-empty id, showDialog
 * opens CustomSharedDialogCN, whose clicks return through onShareClickType and go to the
 * OnSelectPicListener. The order is setBean, then onCreateView (binding and view model), then
 * onActivityCreated (EventBus registration and wiring). A picked customer arrives as an EventBus
 * CustomerBean event.
 */
package com.torderio.xiaofu.fragment.survey

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import app.account.CountryConfig
import app.account.EnvironmentConfig
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil
import com.torderio.xiaofu.activity.CreateCustomerOnlyActivity
import com.torderio.xiaofu.activity.SelectExistCustomerActivity
import com.torderio.xiaofu.activity.SurveyActivityCN
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.CustomProfileBean
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.HostesPostBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.bean.customsharebean.CurrencyBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.databinding.NameItemBinding3
import com.torderio.xiaofu.databinding.PosterDescriptionBinding2
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ImageUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.view.dialog.CustomSharedDialogCN
import com.torderio.xiaofu.viewModel.CustomShareFragmentModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutoShareSurveyFragment : BaseFragment(), CustomSharedDialogCN.OnShareClickListener {
    private lateinit var binding: PosterDescriptionBinding2
    private var onSelectPicListener: OnSelectPicListener? = null
    var configDetailBean: ConfigDetail? = null
    var customShareBean: CustomShareBean? = null
    var moduleResource: ModuleResource? = null

    private var rootView: View? = null
    private lateinit var viewModel: CustomShareFragmentModel

    /**
     * Holds the currently chosen customer; postCustomBean replaces it and the clear icon blanks
     * its name and mobile, and submitData reads it.
     */
    var customerBean = CustomerBean()
    var hostesPostBean = HostesPostBean()
    var customProfileBean = CustomProfileBean()
    var surveyType = ""
    private var userOnlyKey: String? = LoginUserInfoBean.get().contact_id.toString() + "_"

    /**
     * With no bean, the limit is 200 and the default text is empty; a limit that is not a number
     * makes toInt throw.
     */
    private fun addPosterDesc(bean: CurrencyBean?) {
        val currencyBean = bean ?: CurrencyBean().apply {
            limit = "200"
            default = ""
        }
        // Caps typing at the limit, so with "200" the field stops at 200 characters.
        binding.descriptionInput.filters = arrayOf(InputFilter.LengthFilter(currencyBean.limit!!.toInt()))

        initEventWordsChange(
            binding.descriptionInput,
            binding.descriptionTips,
            currencyBean.limit!!.toInt(),
        )

        // The text watcher is attached before this setText, so the counter shows the default's
        // length at once, e.g. "12/200".
        binding.descriptionInput.setText(currencyBean.default)

        with(binding.descriptionLayout) {
            // Clears the old tags so that calling this again does not stack duplicates.
            removeAllViews()

            currencyBean.instance?.forEach {
                val tagItem = NameItemBinding3.inflate(layoutInflater)
                val tagItemView = tagItem.root.apply {
                    // Zero width with weight 3 makes the tags share the row width equally.
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3f)
                }
                tagItem.nameText.text = it
                tagItem.nameText.setOnClickListener {
                    binding.descriptionInput.setText(tagItem.nameText.text)
                }
                this.addView(tagItemView)
            }
        }
    }

    private fun initEventWordsChange(
        editText: EditText,
        editTipsText: TextView,
        text: Int,
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows typed length over the limit; a null Editable counts as 0, giving "0/200".
                editTipsText.text = "${s?.length ?: 0}/$text"
            }
        })
    }

    private fun initLoadData() {
        // An empty id only shows an error toast; any other value opens the share dialog.
        viewModel.shareUrl.observe(this) {
            if (TextUtils.isEmpty(it)) {
                ShortToast.showLong("无法获取shareLogId,请重试!")
            } else {
                showDialog(it!!)
            }
        }
        // Uses the first config detail if one exists; otherwise an empty ConfigDetail keeps
        // showDialog's non-null assertion on configDetailBean from failing.
        if (viewModel.configDetails.size >= 1) {
            setPosterStyle(viewModel.configDetails[0])
        } else {
            configDetailBean = ConfigDetail()
        }

        val isInternational = !CountryConfig.Config.isChina()
        // Abroad the path is parsed as a full URL; in China it becomes the query of a fixed host,
        // so a path "remoteShare=12&surveyType=A" yields remoteShare "12" and surveyType "A".
        val testUrl = if (isInternational) {
            moduleResource?.path
        } else {
            "https://skinanalyzer.example/?${moduleResource?.path}"
        }
        val uri = Uri.parse(testUrl)
        var surveyScenesId = ""
        var parameter = ""

        // A missing parameter makes the !! throw; the catch leaves the value as an empty string.
        try {
            surveyScenesId = uri.getQueryParameter("remoteShare")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            parameter = uri.getQueryParameter("surveyType")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        surveyType = parameter

        // The selected module's name becomes the share description, although showDialog later
        // overwrites shareDes.
        viewModel.selectedModule.observe(this) {
            customShareBean?.shareDes = it?.resourceName
        }

        // Loads tags for the WeChat scene; surveyScenesId may be empty if the URL lacked
        // remoteShare.
        viewModel.loadTagResource("WeChat", surveyScenesId)

        binding.myName.newCreateText.setOnClickListener {
            val intent = Intent(
                activity,
                CreateCustomerOnlyActivity::class.java,
            )
            // Both picker activities get test_type 201; the picked customer comes back through
            // postCustomBean.
            intent.putExtra("test_type", 201)
            startActivity(intent)
        }

        binding.myName.listSelectText.setOnClickListener {
            startActivity(Intent(activity, SelectExistCustomerActivity::class.java).apply {
                putExtra("test_type", 201)
            })
        }

        // Submits first, then records the tracking operation.
        binding.posterText.setOnClickListener {
            submitData()
            TestTrackerUtil.trackOperation(activity, 907)
        }

        // Swaps back to the picker layout and empties the name and mobile, so a later submit sends
        // empty strings.
        binding.myName.clearInfoIcon.setOnClickListener {
            binding.myName.hostessInfoLayout.visibility = View.GONE
            binding.myName.selectPersonLayout.visibility = View.VISIBLE
            customerBean.name = ""
            customerBean.mobile = ""
        }
    }

    /**
     * Stores the detail for showDialog; only in China does it fill the description, and
     * additionalInformation must be non-null there.
     */
    private fun setPosterStyle(configDetailBean: ConfigDetail) {
        this.configDetailBean = configDetailBean

        if (CountryConfig.Config.isChina()) {
            configDetailBean.additionalInformation!!.additionalDesc.let { addPosterDesc(it) }
        }
    }

    /**
     * Refills the same hostesPostBean on every tap, so fields from an earlier submit are
     * overwritten rather than kept.
     */
    private fun submitData() {
        hostesPostBean.content = customShareBean?.path
        hostesPostBean.message =  customProfileBean.leaveMsg  //客户留言
        hostesPostBean.motto =  customProfileBean.motto
        hostesPostBean.name = customerBean.name
        hostesPostBean.phone = customerBean.mobile
        hostesPostBean.platform = "Device_Manul"  // 固定值
        hostesPostBean.posterId = customShareBean?.posterId  // 海报Id
        hostesPostBean.survey = true // 固定值true

        viewModel.shareHostesContent("hostes_share", hostesPostBean, httpLoadingDialog)
    }

    /**
     * Of these methods, this fragment calls only sharedContent, savePicBitmap and copyContent.
     */
    interface OnSelectPicListener {
        fun choosePic()
        fun copyContent()
        fun savePicBitmap(
            resource: ModuleResource,
            bitmap: Bitmap?,
        )

        fun sharedContent()
        fun hostesSelectPic(pic: String)
        fun addReware()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registration and wiring happen only when a view exists; onDestroy unregisters.
        if (view != null) {
            EventBus.getDefault().register(this)

            initLoadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PosterDescriptionBinding2.inflate(inflater, container, false)
        // The activity-scoped provider gives this fragment the same model instance as
        // SurveyActivityCN.
        viewModel = ViewModelProviders.of(activity as SurveyActivityCN).get(CustomShareFragmentModel::class.java)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onShareClickType(
        typeName: String?,
        bitmap: Bitmap?,
    ) {

        // Maps dialog button names to listener calls; "save_to_album" needs moduleResource set
        // through setBean.
        when (typeName) {
            "shared_we_chat" -> onSelectPicListener?.sharedContent()
            "save_to_album" -> onSelectPicListener?.savePicBitmap(moduleResource!!, bitmap)
            "copy_content" -> onSelectPicListener?.copyContent()
            "qrcode_click" -> {
                // The QR code action runs only outside PROD: it downloads the module image, closes
                // the loading dialog, then shares the file with the current shareUrl value.
                if (EnvironmentConfig.Config.currentEnvironment() != EnvironmentEnum.PROD) {
                    ImageUtil.downloadPicByUrlFlagged(activity, moduleResource?.image).observe(activity as LifecycleOwner) { file ->
                        dismissLoadingDialog()
                        WeChatShareUtil.shareInvitePosterFile(
                            activity,
                            moduleResource?.resourceName,
                            file,
                            viewModel.shareUrl.value,
                            moduleResource?.path,
                            moduleResource?.note,
                        )
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it changes views; it shows "name mobile" and hides the
     * picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postCustomBean(customerBean: CustomerBean) {
        this.customerBean = customerBean
        binding.myName.hostessNameText.setText(customerBean.name + " " + customerBean.mobile)
        binding.myName.hostessInfoLayout.visibility = View.VISIBLE
        binding.myName.selectPersonLayout.visibility = View.GONE
    }

    /**
     * Must be called before onActivityCreated, since initLoadData parses moduleResource's path.
     */
    fun setBean(customShareBean: CustomShareBean, moduleResource: ModuleResource) {
        this.customShareBean = customShareBean
        this.moduleResource = moduleResource
    }

    fun setOnSelectPicListener(onSelectPicListener: OnSelectPicListener?) {
        this.onSelectPicListener = onSelectPicListener
    }

    /**
     * Takes the typed description as the title and stores the invite id; activity, customShareBean
     * and configDetailBean must be non-null here.
     */
    fun showDialog(invitionLogId: String) {
        customShareBean?.titleDesc = binding.descriptionInput.text.toString()
        customShareBean?.inviteLogId = invitionLogId
        dismissLoadingDialog()
        // The share text is the config's desc, a blank line, then its note.
        customShareBean?.shareDes = configDetailBean?.shareContent?.desc + "\n\n" +configDetailBean?.shareContent?.note
        val customSharedDialog = CustomSharedDialogCN(activity!!, customShareBean!!, configDetailBean!!, false)
        customSharedDialog.onShareClickListener = this

        customSharedDialog.show()
        // Records the generated invite id with the surveyType read from the URL.
        HttpUtil.trackSurveyEvent("survey", "SharePageGenerateSendInviteLogId","",surveyType, "","",invitionLogId )
    }

    companion object {
        /**
         * Arguments are an empty bundle; the data instead comes from setBean and
         * setOnSelectPicListener.
         */
        fun newInstance() =
            AutoShareSurveyFragment().apply {
                arguments =
                    Bundle().apply {
                    }
            }
    }
}
