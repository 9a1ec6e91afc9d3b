/*
 * Collects a poster description and a chosen customer, sends them through the activity-scoped
 * CustomShareFragmentModel, and opens a share dialog when the model publishes a share log id.
 * onCreateView inflates the binding and gets the model. onActivityCreated then registers on
 * EventBus and runs initLoadData, which wires the observers and click handlers. setBean must have
 * supplied the share bean and module before that point. Dialog clicks come back through
 * onShareClickType and are forwarded to the host's OnSelectPicListener, while customer picks
 * arrive as CustomerBean events.
 */
package com.torderio.xiaofu.fragment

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

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.hp.torderio.trace.BehaviorTypes
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.CreateCustomerOnlyActivity
import com.torderio.xiaofu.activity.SelectExistCustomerActivity
import com.torderio.xiaofu.activity.ShareCustomActivityCN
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
import com.torderio.xiaofu.databinding.PosterDescriptionBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ImageUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SpUtils
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.view.dialog.CustomSharedDialogCN
import com.torderio.xiaofu.viewModel.CustomShareFragmentModel

import app.account.CountryConfig
import app.account.EnvironmentConfig

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutoShareFragment : BaseFragment(), CustomSharedDialogCN.OnShareClickListener {
    private lateinit var binding: PosterDescriptionBinding
    private var rootView: View? = null
    var customShareBean: CustomShareBean? = null
    var configDetailBean: ConfigDetail? = null
    var moduleResource: ModuleResource? = null
    private lateinit var viewModel: CustomShareFragmentModel
    /**
     * Start as empty beans so submitData can read their fields before any customer is picked or
     * cleared.
     */
    var customerBean = CustomerBean()
    var hostesPostBean = HostesPostBean()
    var customProfileBean = CustomProfileBean()
    /**
     * Loaded from the "HideScore" preference in initLoadData and flipped by the hide-score row. It
     * goes to the share dialog, click tracking and the WeChat poster share.
     */
    var hideScore = false
    private var userOnlyKey: String? = LoginUserInfoBean.get().contact_id.toString() + "_"
    private var onSelectPicListener: OnSelectPicListener? = null

    /**
     * 添加海报描述
     */
    private fun addPosterDesc(currencyBean: CurrencyBean?) {
        var currencyBean = currencyBean
        // Without config, the description allows 200 characters, starts empty and shows no preset
        // chips.
        if (currencyBean == null) {
            currencyBean = CurrencyBean()
            currencyBean.limit = "200"
            currencyBean.default = ""
        }
        // A limit that is not a number throws NumberFormatException here.
        val limit = currencyBean.limit!!.toInt()
        binding.descriptionEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
        // The watcher is attached before setText so the counter already reflects the default text,
        // e.g. a 12-character default shows "12/200".
        initEventWordsChange(binding.descriptionEdit, binding.descriptionTipsText, currencyBean.limit!!.toInt())
        binding.descriptionEdit.setText(currencyBean.default)
        // Clears old chips so a repeated call does not stack a second set.
        binding.descriptionLayout.removeAllViews()
        val instance = currencyBean.instance
        if (instance == null) return
        for (s in instance) {
            val bindingItem = NameItemBinding3.inflate(layoutInflater)
            val view: View = bindingItem.getRoot()
            // Width 0 with weight 3 on every chip splits the row equally among them.
            val linearLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)
            view.layoutParams = linearLayoutParams
            bindingItem.nameText.setText(s)
            // Tapping a chip replaces the whole description with that preset, which also updates
            // the counter.
            bindingItem.nameText.setOnClickListener { v: View? -> binding.descriptionEdit.setText(bindingItem.nameText.getText()) }
            binding.descriptionLayout.addView(view)
        }
    }

    private fun initEventWordsChange(editText: EditText, textView: TextView, limit: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // shows the typed length against the limit
                textView.text = "${s?.length ?: 0}/$limit"
            }
        })
    }

    private fun initLoadData() {
        // Restores the last hide-score choice and matches the checkbox icon to it.
        hideScore = SpUtils.getDefaultSp().getBoolean("HideScore", false)
        if (hideScore) binding.hideScoreImage.setImageResource(AppResources.DrawableRes.ic_hide_score_checked) else binding.hideScoreImage.setImageResource(AppResources.DrawableRes.ic_hide_score_unchecked)

        //客户分享链接信息
        val retainedId = viewModel.shareUrl.value
        // The model lives as long as the activity, so shareUrl may still hold an id from an
        // earlier view, and observe redelivers it at once. The flag skips only that first
        // callback, and only when it is the same String instance (===), so a reopened view does
        // not pop the old dialog. Any later value, even equal text, opens it.
        var pendingRetained = retainedId != null
        viewModel.shareUrl.observe(viewLifecycleOwner, Observer<String?> { invitionLogId: String? ->
            if (pendingRetained) {
                pendingRetained = false
                if (invitionLogId === retainedId) return@Observer
            }
            // A null or empty id means no log id came back, so the user is told to retry instead.
            if (TextUtils.isEmpty(invitionLogId)) {
                ShortToast.showLong("无法获取shareLogId,请重试!")
            } else {
                showDialog(invitionLogId!!)
            }
        })

        //海报描述
        if (viewModel.configDetails
                .size >= 1
        ) setPosterStyle(viewModel.configDetails.get(0)) else configDetailBean =
            ConfigDetail()

        //wechat share remote 参数值
        val uri =
            if (CountryConfig.isChina()) Uri.parse("https://skin-analysis.example/?" + moduleResource?.getPath()) else Uri.parse(
                moduleResource?.getPath()
            )
        // China paths are appended as the query of a fixed base URL, other paths are parsed as
        // full URIs. With path "a=1&remoteShare=x" in China this gives "x". A missing parameter
        // throws on !!, is caught, and leaves "".
        var remoteShare = ""
        try {
            remoteShare = uri.getQueryParameter("remoteShare")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Names the share after the selected module. showDialog later overwrites shareDes with the
        // config text.
        viewModel.selectedModule.observe(viewLifecycleOwner) { selectedModule: ModuleResource? ->
            if (customShareBean != null) {
                customShareBean!!.shareDes = selectedModule?.getResourceName()
            }
        }
        viewModel.loadTagResource("WeChat", remoteShare)

        binding.myNameBinding.newCreateText.setOnClickListener { v: View? ->
            val i = Intent(
                activity, CreateCustomerOnlyActivity::class.java
            )
            // Both customer screens get test_type 201. A CustomerBean posted on EventBus then
            // reaches postCustomBean.
            i.putExtra("test_type", 201)
            startActivity(i)
        }
        binding.myNameBinding.listSelectText.setOnClickListener { v: View? ->
            val intent = Intent(activity, SelectExistCustomerActivity::class.java)
            intent.putExtra("test_type", 201)
            startActivity(intent)
        }

        // Submits first, then records operation 907 and a click event carrying the hide-score
        // choice.
        binding.createPosterText.setOnClickListener { v: View? ->
            submitData()
            TestTrackerUtil.trackOperation(activity, 907)
            HttpUtil.customShareTrack(
                moduleResource?.getResourceId(), "saveToPoster", BehaviorTypes.USER_BEHAVIORS_CLICK,
                "hideScore=$hideScore"
            )
        }
        // Blanks name and mobile, so a later submit sends empty strings, not the previous
        // customer.
        binding.myNameBinding.clearInfoIcon.setOnClickListener { v: View? ->
            binding.myNameBinding.hostessInfoLayout.visibility = View.GONE
            binding.myNameBinding.selectPersonLayout.visibility = View.VISIBLE
            customerBean.name = ""
            customerBean.mobile = ""
        }
        // Only toggles the field and icon. The preference read at load is not written here.
        binding.hideScoreLayout.setOnClickListener { v: View? ->
            if (hideScore) {
                hideScore = false
                binding.hideScoreImage.setImageResource(AppResources.DrawableRes.ic_hide_score_unchecked)
            } else {
                hideScore = true
                binding.hideScoreImage.setImageResource(AppResources.DrawableRes.ic_hide_score_checked)
            }
        }
    }

    /**
     * initLoadData calls this with the first configDetails entry, or leaves an empty ConfigDetail
     * when the list is empty.
     */
    private fun setPosterStyle(configDetailBean: ConfigDetail) {
        this.configDetailBean = configDetailBean
        if (CountryConfig.isChina()) {
            // Only China shows the description editor, and it needs additional information to be
            // non-null.
            addPosterDesc(configDetailBean.getAdditionalInformation()!!.getAdditionalDesc())
        }
    }

    /**
     * Copies poster path, profile message and motto, and the picked customer into the post bean,
     * marking it as a manual, non-survey entry. The loading dialog passed along is the one
     * showDialog dismisses.
     */
    private fun submitData() {
        hostesPostBean!!.content = customShareBean?.path
        hostesPostBean!!.message = customProfileBean!!.leaveMsg
        hostesPostBean!!.motto = customProfileBean!!.motto

        hostesPostBean!!.name = customerBean!!.name
        hostesPostBean!!.phone = customerBean!!.mobile
        hostesPostBean!!.platform = "Device_Manul"
        hostesPostBean!!.posterId = customShareBean?.posterId
        hostesPostBean!!.survey = false
        viewModel.shareHostesContent("hostes_share", hostesPostBean, httpLoadingDialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initLoadData needs the binding and viewLifecycleOwner, so it runs only when a view
        // exists.
        if (view != null) {
            // EventBus throws when an already registered subscriber registers again. Registration
            // lasts until onDestroy, so a recreated view on the same fragment skips it.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            initLoadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PosterDescriptionBinding.inflate(inflater, container, false)
        // Scoped to the host activity, whose cast requires ShareCustomActivityCN. Its state
        // therefore outlives this view, which is why shareUrl can hold a retained value.
        viewModel = ViewModelProviders.of(activity as ShareCustomActivityCN).get(
            CustomShareFragmentModel::class.java
        )
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onShareClickType(type: String?, bitmap: Bitmap?) {
        when (type) {
            "qrcode_click" -> if (EnvironmentConfig.Config.currentEnvironment() != EnvironmentEnum.PROD) {
                ImageUtil.downloadPicByUrlFlagged(activity, moduleResource?.getImage())
                    .observe(activity!!, Observer { file: File? ->
                        dismissLoadingDialog()
                        WeChatShareUtil.shareInvitePosterFileWithScore(
                            activity, moduleResource?.getResourceName(), file,
                            viewModel.shareUrl
                                .value, moduleResource?.getPath(), moduleResource?.getNote(),
                            hideScore
                        )
                    })
            }

            "shared_we_chat" -> onSelectPicListener?.sharedContent()
            "save_to_album" -> onSelectPicListener?.savePicBitmap(moduleResource!!, bitmap)
            "copy_content" -> onSelectPicListener?.copyContent()
        }
    }

    /**
     * Delivered on the main thread because it updates views. It stores the customer and swaps the
     * picker for a "name mobile" line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postCustomBean(customerBean: CustomerBean) {
        this.customerBean = customerBean
        binding.myNameBinding.hostessNameText.text = "${customerBean.name} ${customerBean.mobile}"
        binding.myNameBinding.hostessInfoLayout.visibility = View.VISIBLE
        binding.myNameBinding.selectPersonLayout.visibility = View.GONE
    }

    /**
     * Must run before the view is created, since initLoadData and the share handlers read both
     * fields.
     */
    fun setBean(
        customShareBean: CustomShareBean,
        moduleResource: ModuleResource
    ) {
        this.customShareBean = customShareBean
        this.moduleResource = moduleResource
    }

    fun setOnSelectPicListener(onSelectPicListener: OnSelectPicListener?) {
        this.onSelectPicListener = onSelectPicListener
    }

    /**
     * Requires customShareBean and configDetailBean to be non-null, the latter set by
     * initLoadData. shareDes becomes desc, a blank line, then note. Desc "Hi" and note "N" give
     * "Hi\n\nN", and a missing part appears as the text "null". The id is tracked after the dialog
     * is shown.
     */
    fun showDialog(invitionLogId: String) {
        customShareBean?.titleDesc = binding.descriptionEdit.text.toString()
        customShareBean?.inviteLogId = invitionLogId
        dismissLoadingDialog()
        if (customShareBean != null) {
            customShareBean!!.shareDes =
                configDetailBean?.getShareContent()?.getDesc().toString() + "\n\n" + configDetailBean?.getShareContent()
                    ?.getNote()
        }
        val customSharedDialog =
            CustomSharedDialogCN(activity!!, customShareBean!!, configDetailBean!!, hideScore)
        customSharedDialog.onShareClickListener = this
        customSharedDialog.show()
        HttpUtil.trackSurveyEvent(
            "photo",
            "SharePageGenerateSendInviteLogId",
            "",
            "",
            "",
            "",
            invitionLogId
        )
    }

    /**
     * Implemented by the host. This class calls only savePicBitmap, copyContent and sharedContent.
     */
    interface OnSelectPicListener {
        fun choosePic()
        fun hostesSelectPic(imageUrl: String)
        fun savePicBitmap(module: ModuleResource, bitmap: Bitmap?)
        fun copyContent()
        fun addReware()
        fun sharedContent()
    }

    companion object {
        /**
         * The arguments bundle stays empty. Data comes through setBean instead.
         */
        fun newInstance(): AutoShareFragment {
            val fragment = AutoShareFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
