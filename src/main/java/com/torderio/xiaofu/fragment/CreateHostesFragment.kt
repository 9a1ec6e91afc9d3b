/*
 * Builds the form for creating a shareable poster and hands the result to a share dialog. On view
 * setup it reads per-user preferences and the shared view model to fill the head image, motto,
 * name and leave message, then applies the first poster style. Each style (ConfigDetail) decides
 * which text fields and example chips are shown, their length limits and their default text. The
 * create button uploads a local head image if there is one, fills a HostesPostBean from the form
 * and submits it through the view model. Each invite id the view model then emits goes to
 * showDialog, which copies the field texts into the CustomShareBean and opens a share dialog.
 * Customer and profile changes arrive as EventBus events, and share-dialog actions are forwarded
 * to the OnSelectPicListener the host sets.
 */
package com.torderio.xiaofu.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.torderio.cn.xiaofu.R
import com.torderio.cn.xiaofu.wxapi.ShareHelper
import com.torderio.xiaofu.activity.CreateCustomerOnlyActivity
import com.torderio.xiaofu.activity.CustomEditInfoActivity
import com.torderio.xiaofu.activity.SelectExistCustomerActivity
import com.torderio.xiaofu.activity.ShareCustomActivityAP
import com.torderio.xiaofu.adapter.AddRewardAdapter
import com.torderio.xiaofu.adapter.PosterStyleAdapter
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.CustomProfileBean
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.HostesPicBean
import com.torderio.xiaofu.bean.HostesPostBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.bean.customsharebean.CurrencyBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.res.ViewIds
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.BitmapUtil
import com.torderio.xiaofu.util.FileUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.PrefsUtil
import com.torderio.xiaofu.util.ReportUtils
import com.torderio.xiaofu.util.ToastUtil
import com.torderio.xiaofu.view.CircleImageView
import com.torderio.xiaofu.view.dialog.CustomShareDialogAP
import com.torderio.xiaofu.view.dialog.CustomSharedDialogCN
import com.torderio.xiaofu.viewModel.CustomShareFragmentModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

import com.mk.upload.data.MKCFileUploadTaskInfo
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.analytics.PermissionResultEvent
import upload.FileUploader

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the callbacks of both adapters and both share dialogs, so each of them gets this
 * fragment as its listener.
 */
@NBSInstrumented
class CreateHostesFragment : BaseFragment(), AddRewardAdapter.AddRewardCallback,
   CustomShareDialogAP.OnShareClickListener, PosterStyleAdapter.PosterStyleCallback,
    CustomSharedDialogCN.OnShareClickListener {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Inflated once and reused by later onCreateView calls; most helpers dereference it with !!,
     * so they may only run after onCreateView.
     */
    private var rootView: View? = null

    /**
     * Scoped to the host activity, so the same instance is shared with the activity; set only on
     * the first inflate in onCreateView.
     */
    lateinit var  viewModel: CustomShareFragmentModel
    // Preference keys are prefixed with the logged-in contact id
    private val userOnlyKey = LoginUserInfoBean.get().contact_id+"_";
    private val MAX_LENGTH = 40
    /**
     * Replaced by postCustomBean and blanked by the clear button; submitData copies its name and
     * mobile into the request.
     */
    var customerBean: CustomerBean = CustomerBean()
    /**
     * Request body reused for every submit; uploadPic sets headImgUrl before submitData fills the
     * other fields, so a URL from an earlier upload remains when a later submit skips the upload.
     */
    var hostesPostBean: HostesPostBean = HostesPostBean()
    private var onSelectPicListener: OnSelectPicListener? = null
    /**
     * Set by setBean; until then every ?. write to it is skipped, and the !! uses in showDialog
     * throw.
     */
    var customShareBean: CustomShareBean? = null
    var moduleResource: ModuleResource? = null
    /**
     * Head image path or URL; uploadPic uploads it only when it names a local file, so the initial
     * empty value leads straight to submitData.
     */
    var localPathHead: String? = ""
    var addRewardAdapter: AddRewardAdapter? = null
    var rcyReward: RecyclerView? = null
    var posterStyleAdapter: PosterStyleAdapter? = null
    /**
     * Holds motto, leave message and photo; the create button requires both motto and leave
     * message to be non-empty.
     */
    var customProfileBean: CustomProfileBean = CustomProfileBean()
    var currentRewaredUrl: String? = ""

    /**
     * The style last applied by setPosterStyle; its resourceId, or 0 when null, is part of the
     * reward preference keys.
     */
    var configDetailBean: ConfigDetail? = null
    /**
     * Ensures initData registers the invite observer only once per fragment instance, even when
     * initData runs again after the view is set up again.
     */
    private var inviteObserved = false
    /**
     * Same one-time guard for the remote-invite observer that showDialog registers.
     */
    private var remoteInviteObserved = false
    /**
     * Latest invite id, read by the remote-invite observer; that observer is registered once, so
     * it would only see the first id if it captured the argument of showDialog.
     */
    private var remoteInviteLogId: String = ""

    /**
     * Resets the offer-description field from a CurrencyBean: limit as max length and counter,
     * default as text, and one tappable example chip for each instance entry. Unlike its three
     * siblings, a null bean only clears the chips and leaves the field's filter, counter and text
     * as they were. The limit goes through Integer.parseInt, so a non-numeric limit throws
     * NumberFormatException.
     */
    private fun addOffDes(bean: CurrencyBean?) {

        // Chips are cleared first so that switching styles does not stack chips from the previous
        // style.
        rootView!!.findViewById<LinearLayout>(ViewIds.llOfferDesExamples).removeAllViews()
        bean?.let {bean->
            rootView!!.findViewById<EditText>(ViewIds.etOfferDes).filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(bean.limit)))
            // Each call adds one more TextWatcher and none is removed; watchers run in the order
            // added, so the newest limit is the one written last and shown.
            initEventWordsChange(
                rootView!!.findViewById<EditText>(ViewIds.etOfferDes),
                rootView!!.findViewById<TextView>(ViewIds.tvOfferDesInputTips),
                Integer.parseInt(bean.limit)
            )
            // The length filter is already set, so a default longer than the limit is cut to it,
            // and this setText fires the watcher, showing e.g. 12/40 for a 12-character default
            // with a limit of 40.
            rootView!!.findViewById<EditText>(ViewIds.etOfferDes).setText(bean.default)
            bean?.instance?.let {instance->
                for(data in instance){
                    // Inflated with a null parent, so the root's XML layout params are dropped;
                    // the next lines set them explicitly.
                    val viewResult =
                        LayoutInflater.from(context)
                            .inflate(R.layout.include_item_example_v4, null)
                   // Zero width with weight 3 on every chip splits the row width equally among the
                   // chips.
                   val params = LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 3.0f)
                   viewResult.setLayoutParams(params)
                    viewResult.findViewById<TextView>(ViewIds.tvName).text =data
                    // Tapping a chip replaces the field's text with the chip's text, which the
                    // length filter trims if it is too long.
                    viewResult.findViewById<TextView>(ViewIds.tvName).setOnClickListener {
                        NBSActionInstrumentation.onClickEventEnter(it)
                        rootView!!.findViewById<EditText>(ViewIds.etOfferDes).setText(viewResult.findViewById<TextView>(
                            ViewIds.tvName).text)
                        NBSActionInstrumentation.onClickEventExit()
                    }
                    rootView!!.findViewById<LinearLayout>(ViewIds.llOfferDesExamples).addView(viewResult);
                }

            }
        }


    }

    /**
     * Same setup for the offer title; a null bean falls back to a limit of 30 and an empty
     * default, which empties the field.
     */
    private fun addOffTitle(bean: CurrencyBean?) {
        rootView!!.findViewById<LinearLayout>(ViewIds.llOfferTitleExamples).removeAllViews()

        // A local copy lets the fallback bean replace a null argument.
        var bean: CurrencyBean? = bean
        if (bean == null) {
            bean = CurrencyBean()
            bean.limit = "30"
            bean.default = ""
        }
        rootView!!.findViewById<EditText>(ViewIds.etOfferTitle).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(bean.limit)))
        initEventWordsChange(
            rootView!!.findViewById<EditText>(ViewIds.etOfferTitle),
            rootView!!.findViewById<TextView>(ViewIds.tvOfferTitleInputTips),
            Integer.parseInt(bean.limit)
        )
        rootView!!.findViewById<EditText>(ViewIds.etOfferTitle).setText(bean.default)
        bean?.instance?.let {instance->
            for(data in instance){
                val viewResult =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_item_example_v4, null)
                val params = LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 3.0f)
                viewResult.setLayoutParams(params)
                viewResult.findViewById<TextView>(ViewIds.tvName).text =data
                viewResult.findViewById<TextView>(ViewIds.tvName).setOnClickListener {
                    NBSActionInstrumentation.onClickEventEnter(it)
                    rootView!!.findViewById<EditText>(ViewIds.etOfferTitle).setText(viewResult.findViewById<TextView>(
                        ViewIds.tvName).text)
                    NBSActionInstrumentation.onClickEventExit()
                }
                rootView!!.findViewById<LinearLayout>(ViewIds.llOfferTitleExamples).addView(viewResult);
            }

        }
    }

    /**
     * Same setup for the poster description; a null bean falls back to a limit of 200 and an empty
     * default.
     */
    private fun addPosterDesc(bean: CurrencyBean?) {

        rootView!!.findViewById<LinearLayout>(ViewIds.llDescriptionExamples).removeAllViews()
        var bean: CurrencyBean? = bean
        if (bean == null) {
            bean = CurrencyBean()
            bean.limit = "200"
            bean.default = ""
        }
        rootView!!.findViewById<EditText>(ViewIds.etDescription).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(bean.limit)))
        initEventWordsChange(
            rootView!!.findViewById<EditText>(ViewIds.etDescription),
            rootView!!.findViewById<TextView>(ViewIds.tvDescriptionInputTips),
            Integer.parseInt(bean.limit)
        )
        rootView!!.findViewById<EditText>(ViewIds.etDescription).setText(bean.default)
        bean?.instance?.let {instance->
            for(data in instance){
                val viewResult =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_item_example_v4, null)
                val params = LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 3.0f)
                viewResult.setLayoutParams(params)
                viewResult.findViewById<TextView>(ViewIds.tvName).text =data
                viewResult.findViewById<TextView>(ViewIds.tvName).setOnClickListener {
                    NBSActionInstrumentation.onClickEventEnter(it)
                    rootView!!.findViewById<EditText>(ViewIds.etDescription).setText(viewResult.findViewById<TextView>(
                        ViewIds.tvName).text)
                    NBSActionInstrumentation.onClickEventExit()
                }
                rootView!!.findViewById<LinearLayout>(ViewIds.llDescriptionExamples).addView(viewResult);
            }

        }
    }

    /**
     * Same setup for the poster title with a fallback limit of 30; here the fallback is built
     * before the chips are cleared, and neither step depends on the other.
     */
    private fun addPosterTitle(bean: CurrencyBean?) {
        var bean: CurrencyBean? = bean
        if (bean == null) {
            bean = CurrencyBean()
            bean.limit = "30"
            bean.default = ""
        }
        rootView!!.findViewById<LinearLayout>(ViewIds.llTitleExamples).removeAllViews()
        rootView!!.findViewById<EditText>(ViewIds.etTitle).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(bean.limit)))
        initEventWordsChange(
            rootView!!.findViewById<EditText>(ViewIds.etTitle),
            rootView!!.findViewById<TextView>(ViewIds.tvTitleInputTips),
            Integer.parseInt(bean.limit)
        )
        rootView!!.findViewById<EditText>(ViewIds.etTitle).setText(bean.default)
        bean?.instance?.let {instance->
            for(data in instance){
                val viewResult =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_item_example_v4, null)
                val params = LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 3.0f)
                viewResult.setLayoutParams(params)
                viewResult.findViewById<TextView>(ViewIds.tvName).text =data
                viewResult.findViewById<TextView>(ViewIds.tvName).setOnClickListener {
                    NBSActionInstrumentation.onClickEventEnter(it)
                    rootView!!.findViewById<EditText>(ViewIds.etTitle).setText(viewResult.findViewById<TextView>(
                        ViewIds.tvName).text)
                    NBSActionInstrumentation.onClickEventExit()
                }
                rootView!!.findViewById<LinearLayout>(ViewIds.llTitleExamples).addView(viewResult);
            }

        }
    }

    /**
     * Fills the form from preferences, the account and the view-model resources, applies the first
     * style and starts the remote-share fetch. With no saved motto and no motto resource items, or
     * no saved leave message and no leave-message items, it returns early, skipping the name,
     * styles, invite observer and the fetch.
     */
    private fun initData(view: View) {

        val mottoSp: String? = PrefsUtil.getString(userOnlyKey+"motto", "")
        val leaveMsgSp: String? = PrefsUtil.getString(userOnlyKey+"my_leave", "")
        val headImgPath: String? = PrefsUtil.getString(userOnlyKey+"head_url",  "")

        // A saved local head file wins; otherwise isChina mode uses the account image URL.
        // initView clears head_url in that mode beforehand, so isChina mode always takes the
        // account image when one exists.
        if (!TextUtils.isEmpty(headImgPath) && FileUtil.isLocalFile(
                headImgPath
            )
        ) {
            this.setHeadImage(headImgPath!!)
        } else if (CountryConfig.Config.isChina() && LoginUserInfoBean.get()
                .head_image_url?.isNotEmpty() == true
        ) {
            this.setHeadImage(LoginUserInfoBean.get().head_image_url)
        }
        // A saved motto wins over the first motto resource; an empty string counts as not saved.
        if (mottoSp == "") {
            if (ListUtil.isEmpty((viewModel.mottoResource()
                    .value as PagerResource?)?.moduleResources)
            ) return
            view.findViewById<TextView>(ViewIds.tvMotto)
                .setText((viewModel.mottoResource().value as PagerResource?)?.moduleResources?.get(0)?.resourceName)
        } else {
            view.findViewById<TextView>(ViewIds.tvMotto).setText(mottoSp)
        }
        // The motto is read back from the TextView so customProfileBean holds whichever source
        // won, which is what the create button checks.
        customProfileBean.setMotto(view.findViewById<TextView>(ViewIds.tvMotto).text.toString())
        // initView clears my_leave in isChina mode, so there the first leave-message resource is
        // always used; the !! throws if its resourceName is null.
        if (leaveMsgSp == "") {
            if (ListUtil.isEmpty((viewModel.leaveMsgResource()
                    .value as PagerResource?)
                    ?.moduleResources)
                ) return
            customProfileBean.setLeaveMsg((viewModel.leaveMsgResource()
                .value as PagerResource?)?.moduleResources?.get(0)?.resourceName!!)
        } else {
            customProfileBean.setLeaveMsg(leaveMsgSp!!)
        }

        // The nickname is preferred; the account name is the fallback when the nickname is empty
        // or null.
        if (TextUtils.isEmpty(LoginUserInfoBean.get().nick_name)) {
            view?.findViewById<TextView>(ViewIds.tvName)?.setText(LoginUserInfoBean.get().name)
        } else {
            view?.findViewById<TextView>(ViewIds.tvName)?.setText(LoginUserInfoBean.get().nick_name)
        }
        // initPosterStyleAdapter hides the style picker when there are fewer than two styles.
        initPosterStyleAdapter(viewModel.configDetailList())
        // The first configured style is the default. With no styles, none is applied.
        viewModel.configDetailList().firstOrNull()?.let { setPosterStyle(it) }
        if (!inviteObserved) {
            inviteObserved = true
            // Bound to the fragment lifecycle; if the LiveData already holds an id at
            // registration, showDialog runs at once with it.
            viewModel.inviteLogIdLiveData().observe(this) {s ->
                showDialog(s)
            }
        }

        // The section headings are drawn with a stroke so they look bold.
        val tvCustomNameDes = view.findViewById<TextView>(ViewIds.tvCustomNameDes)
        setTextBold(tvCustomNameDes)

        val tvPosterName = view.findViewById<TextView>(ViewIds.tvPosterName)
        setTextBold(tvPosterName)

        val tvTitle = view.findViewById<TextView>(ViewIds.tvTitle)
        setTextBold(tvTitle)

        val tvDescription = view.findViewById<TextView>(ViewIds.tvDescription)
        setTextBold(tvDescription)

        val tvOfferTitle = view.findViewById<TextView>(ViewIds.tvOfferTitle)
        setTextBold(tvOfferTitle)
        val tvOfferDes = view.findViewById<TextView>(ViewIds.tvOfferDes)
        setTextBold(tvOfferDes)


        // In isChina mode the path is appended as the query of a fixed base URL so its parameters
        // can be read; e.g. path a=1&remoteShare=x gives remoteShare x. Otherwise the path itself
        // is parsed as a URI.
        val uri = if(CountryConfig.Config.isChina()){
            Uri.parse("https://skinanalyzer.example/?"+moduleResource?.path);
        }else{
            var mPath:String? = moduleResource?.path;
            Uri.parse(mPath);
        }
        var remoteShare =""
        // A missing remoteShare parameter makes the !! throw; the catch keeps remoteShare as the
        // empty string.
        try {
            remoteShare = uri.getQueryParameter("remoteShare")!!;
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // Registered on every run of initData, with no guard; each emission updates the share
        // description and, only in isChina mode, the share path.
        viewModel.shareModuleLiveData().observe(this) {bean ->
            customShareBean?.shareDes =bean.resourceName
            if(CountryConfig.Config.isChina()){
                customShareBean?.path = bean.path
            }
        }
        // Requested for a fixed platform name with the parsed remoteShare value, which may be
        // empty.
        viewModel.fetchRemoteShare("WhatsApp", remoteShare!!);




    }

    /**
     * Attaches a watcher that writes the current length over maxLength into textView; it does not
     * enforce the limit, which the caller's LengthFilter does.
     */
    private fun initEventWordsChange(editText: EditText, textView: TextView, maxLength: Int) {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Shows the typed length against the allowed length
                override fun afterTextChanged(s: Editable?) {
                    // E.g. 5 typed characters with a limit of 30 show 5/30; a null Editable counts
                    // as 0.
                    textView.text = "${s?.length ?: 0}/$maxLength"
                }
            }
        )
    }

    /**
     * Wires the form's buttons and grids. In isChina mode it hides the profile section and clears
     * the stored head path and leave message, so initData, which runs after it, falls back to the
     * account image and the first leave-message resource.
     */
    private fun initView(view: View) {
        if (CountryConfig.Config.isChina()) {
            view.findViewById<View>(ViewIds.layoutProfileInfo)!!.visibility = View.GONE
            PrefsUtil.putString(userOnlyKey+"head_url",  "")
            PrefsUtil.putString(userOnlyKey+"my_leave", "")
        } else {
            view.findViewById<View>(ViewIds.layoutProfileInfo)!!.visibility = View.VISIBLE
        }
        // Passes the current motto and leave-message resources as Serializable extras; the cast
        // throws ClassCastException if a resource value is not Serializable.
        view.findViewById<TextView>(ViewIds.tvEditInfo)
            .setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                val intent = Intent(activity, CustomEditInfoActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable(
                    "custom_motto",
                    viewModel.mottoResource().value as Serializable?
                )
                bundle.putSerializable(
                    "custom_leave_msg",
                    viewModel.leaveMsgResource().value as Serializable?
                )
                intent.putExtras(bundle)

                startActivity(intent)
                NBSActionInstrumentation.onClickEventExit()
            }
        // Clearing shows the choose-customer row again and blanks name and mobile, so the next
        // submit sends empty strings.
        view.findViewById<ImageView>(ViewIds.ivClearCustomer)
            .setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                view.findViewById<RelativeLayout>(ViewIds.rlSelectedCustomer)
                    .visibility = View.GONE
                view.findViewById<LinearLayout>(ViewIds.llChooseCustomer)
                    .visibility = View.VISIBLE

                customerBean.name = ""
                customerBean.mobile = ""
                NBSActionInstrumentation.onClickEventExit()
            }


        // Both customer screens are started with the same test_type extra value.
        view.findViewById<TextView>(ViewIds.tvCreateCustomer)
            .setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                val intent = Intent(activity, CreateCustomerOnlyActivity::class.java)
                intent.putExtra("test_type", 201)
                startActivity(intent)
                NBSActionInstrumentation.onClickEventExit()
            }
        view.findViewById<TextView>(ViewIds.tvSelectExistCustomer)
            .setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                val intent = Intent(activity, SelectExistCustomerActivity::class.java)
                intent.putExtra("test_type", 201)
                startActivity(intent)
                NBSActionInstrumentation.onClickEventExit()
            }
        // Checks the motto first, then the leave message, toasting the first one that is empty;
        // only when both are set does it report and start the upload-then-submit path.
        view.findViewById<Button>(ViewIds.btnCreate)
            .setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (customProfileBean.getMotto() == "") {
                    ToastUtil.show(getString(R.string.input_motto_填写座右铭))
                } else if (customProfileBean.getLeaveMsg() == "") {
                    ToastUtil.show(getString(R.string.input_leveal_填写留言))
                } else {
                    ReportUtils.report(activity, 908)
                    uploadPic(localPathHead!!)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        // rcyReward is found in onActivityCreated before initView runs; rewards use a 3-column
        // grid, poster styles a 2-column grid.
        setReWaredRecyleView(rcyReward);
        setRecyleView(rootView!!.findViewById<RecyclerView>(ViewIds.rcyPosterStyle))
    }

    /**
     * Joins the picPath of every adapter item whose haveDelete is true, e.g. two flagged items a
     * and b give a,b once the trailing comma is cut; with none flagged an empty string is stored.
     * A null haveDelete makes the !! throw.
     */
    private fun saveReWreadData(){
        val dataList: List<HostesPicBean>? = addRewardAdapter?.dataList
        var currentUrl = ""
        dataList?.let {
            for(data in dataList){
                if (data.haveDelete!!) {
                    currentUrl += data.picPath + ","
                }
            }
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            PrefsUtil.putString(
                userOnlyKey+"add_rewared_url",
                currentUrl.substring(0,currentUrl.length-1)
            )
        } else {
            PrefsUtil.putString(userOnlyKey+"add_rewared_url", "")
        }
    }



    /**
     * Applies a style: isChina mode fills only the description field, other modes fill title and
     * description. additionalType then picks the sections: 1 shows the offer fields, 3 shows the
     * reward picker, and 2 and 4 hide both. Any other value leaves all visibility as it was, and 2
     * does not touch llAdditionalInfo.
     */
    private fun setPosterStyle(configDetailBean: ConfigDetail) {
        this.configDetailBean = configDetailBean;
        if (CountryConfig.Config.isChina()) {
            addPosterDesc(configDetailBean!!.getAdditionalInformation()!!.additionalDesc)
        } else {
            addPosterTitle(configDetailBean!!.getAdditionalInformation()!!.additionalTitle)
            addPosterDesc(configDetailBean!!.getAdditionalInformation()!!.additionalDesc)
        }
        when (configDetailBean!!.getAdditionalType()) {
            "1" -> {
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferTitle).visibility = View.VISIBLE
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferDes).visibility = View.VISIBLE
                // Offer fields are refilled only for type 1; for other types they keep their
                // earlier text, which showDialog still copies.
                addOffTitle(configDetailBean!!.getAdditionalInformation()!!.getAdditionalReward())
                addOffDes(configDetailBean!!.getAdditionalInformation()!!.getAdditionalRewardDesc())
                requireView()!!.findViewById<View>(ViewIds.llAdditionalInfo)?.setVisibility(View.VISIBLE)
                requireView()!!.findViewById<View>(ViewIds.llAddReward)?.setVisibility(View.GONE)
            }
            "2" -> {
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferTitle).visibility = View.GONE
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferDes).visibility = View.GONE
                requireView()!!.findViewById<View>(ViewIds.llAddReward)?.setVisibility(View.GONE)
            }
            "3" -> {
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferTitle).visibility = View.GONE
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferDes).visibility = View.GONE
                requireView()!!.findViewById<View>(ViewIds.llAddReward)?.setVisibility(View.VISIBLE)
                requireView()!!.findViewById<View>(ViewIds.llAdditionalInfo)?.setVisibility(View.VISIBLE)
                // The reward grid is created or refreshed only when the style has an additional
                // image; otherwise it keeps its previous data.
                if(configDetailBean.getAdditionalInformation()?.additionalImage!=null){
                    initRewaredAdapter(configDetailBean!!);
                }
            }
            "4" -> {
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferTitle).visibility = View.GONE
                requireView()!!.findViewById<LinearLayout>(ViewIds.llOfferDes).visibility = View.GONE

                requireView()!!.findViewById<View>(ViewIds.llAddReward)?.setVisibility(View.GONE)
                // This branch hides llAdditionalInfo; types "1" and "3" show it again.
                requireView()!!.findViewById<View>(ViewIds.llAdditionalInfo)?.setVisibility(View.GONE)

            }
        }
    }

    /**
     * Copies the share, profile and customer values into the request, always with survey false,
     * saves the flagged reward paths and submits through the view model with the loading dialog.
     */
    private fun submitData() {
        hostesPostBean.content = customShareBean?.path
        hostesPostBean.message = customProfileBean.getLeaveMsg()
        hostesPostBean.motto = customProfileBean.getMotto()
        hostesPostBean.name = customerBean.name
        hostesPostBean.phone = customerBean.mobile
        hostesPostBean.platform = customShareBean?.platFrom
        hostesPostBean.posterId = customShareBean?.posterId
        hostesPostBean.survey = false

        saveReWreadData()

        viewModel.submitHostes("hostes_share", hostesPostBean, getHttpLoadingDialog())


    }

    /**
     * Submits directly when the path is empty or not a local file, e.g. an http URL. On success
     * the first returned URL becomes headImgUrl before submitting; on failure it only dismisses
     * the dialog and reports, and nothing is submitted. An empty success list makes statusList[0]
     * throw.
     */
    private fun uploadPic(localPath: String) {
        if (TextUtils.isEmpty(localPath) || !FileUtil.isLocalFile(localPath)) {
            submitData()
            return
        }
        showLoadingDialog()
        // The uploader is attached to the activity before each upload.
        FileUploader.getInstance().attach(activity)
        FileUploader.getInstance().upload(localPath, object : FileUploader.UploadCallback {
            override fun onFail(listener: MKCFileUploadTaskInfo?) {
                dismissLoadingDialog()
                ReportUtils.report(activity, 1002)
            }

            override fun onSuccess(statusList : List<String>) {
                dismissLoadingDialog()
                ReportUtils.report(activity, 1001)
                hostesPostBean.headImgUrl = statusList[0];
                submitData()
            }
        })
    }


    /**
     * Called by the style adapter; a null detail makes the !! throw.
     */
    override fun addPostStyleSelect(detail: ConfigDetail?) {
        setPosterStyle(detail!!)
    }

    /**
     * Forwards to the host listener; nothing happens if no listener is set.
     */
    override fun addRewardLoaclPic() {
        onSelectPicListener?.addReware()
    }

    /**
     * Stores the chosen picture under a key of user prefix, style resourceId (0 with no style) and
     * suffix; a null bean stores null.
     */
    override fun addRewardSelect(bean: HostesPicBean?) {
        PrefsUtil.putString(
            userOnlyKey+(configDetailBean?.resourceId ?: 0)+"_add_rewared_select_url",
            bean?.picPath
        )

    }


    /**
     * With fewer than two styles the picker row is hidden. The adapter is created once with the
     * given list; later calls keep its existing data and only call notifyDataSetChanged.
     */
    fun initPosterStyleAdapter(configDetail: List<ConfigDetail>) {
        if(ListUtil.isEmpty(configDetail)|| configDetail.size==1){
            requireView()!!.findViewById<LinearLayout>(ViewIds.llPosterStyle).visibility = View.GONE
            return
        }
        if (posterStyleAdapter == null) {
            posterStyleAdapter = PosterStyleAdapter();
            posterStyleAdapter?.setModuleData(configDetail, context)
            (requireView()!!.findViewById<RecyclerView>(ViewIds.rcyPosterStyle)?.itemAnimator as SimpleItemAnimator?)!!.setSupportsChangeAnimations(
                false
            )
            requireView()!!.findViewById<RecyclerView>(ViewIds.rcyPosterStyle)?.adapter = posterStyleAdapter
            posterStyleAdapter?.setPosterStyleCallback(this)
        }else {
            posterStyleAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Uses configDetailBean's resourceId rather than data's; the two match when called from
     * setPosterStyle, which sets configDetailBean first.
     */
    fun initRewaredAdapter(data: ConfigDetail){
        if (addRewardAdapter == null) {
            addRewardAdapter = AddRewardAdapter()
            addRewardAdapter?.setStyleResourceId(configDetailBean?.resourceId ?: 0)
            addRewardAdapter?.setModuleData(data.additionalInformation?.getAdditionalImage()?.instance, context)
            (rcyReward?.itemAnimator as SimpleItemAnimator?)!!.setSupportsChangeAnimations(
                false
            )
            rcyReward?.adapter = addRewardAdapter
            addRewardAdapter?.setAddRewardCallback(this)
        }else {
            addRewardAdapter?.setStyleResourceId(configDetailBean?.resourceId ?: 0)

            addRewardAdapter?.setModuleData(data.additionalInformation?.getAdditionalImage()?.instance, context)
            addRewardAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Order matters: rcyReward must be found before initView sets up its grid, and initView must
     * clear the isChina-mode preferences before initData reads them. The isRegistered check is
     * needed because EventBus throws when the same subscriber registers twice.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view ?: return
        rcyReward = view.findViewById<RecyclerView>(R.id.rcyReward)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView(view)
        initData(view)

    }


    /**
     * Reuses the retained rootView, so the view and its listeners are built once per fragment
     * instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(CreateHostesFragment::class.java.name, "com.torderio.xiaofu.fragment.CreateHostesFragment", container)

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hostes, container, false)
            // The cast throws ClassCastException unless the host is ShareCustomActivityAP.
            viewModel = ViewModelProviders.of(activity as ShareCustomActivityAP).get(
                CustomShareFragmentModel::class.java)

        }

        val view = rootView
        NBSFragmentSession.fragmentOnCreateViewEnd(CreateHostesFragment::class.java.name, "com.torderio.xiaofu.fragment.CreateHostesFragment")
        return view
    }

    /**
     * Pairs with the registration in onActivityCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Dispatches share-dialog actions; save, share and copy go to the host listener, while
     * qrcode_click acts only in the UAT environment. save_to_album throws if setBean was never
     * called.
     */
    override fun onShareClickType(event: String?, encodeBmp: Bitmap?) {


        when (event) {

            "save_to_album" -> {
                onSelectPicListener?.savePicBitmap(moduleResource!!, encodeBmp)
            }
            "qrcode_click" -> {

                if (EnvironmentConfig.Config.currentEnvironment() === EnvironmentEnum.UAT) {
                    // The image loads as LiveData observed with the activity lifecycle; each
                    // emission dismisses the loading dialog and shares the file with the current
                    // invite id.
                    val file = BitmapUtil.loadImageFile(activity, moduleResource?.image)
                    file.observe(activity!!) {file->
                        dismissLoadingDialog()
                        ShareHelper.shareFile(
                            activity, moduleResource?.resourceName,
                            file,
                            viewModel.inviteLogIdLiveData().value,
                            moduleResource?.path,
                            moduleResource?.note
                        )

                    }

                }
            }
            "shared_click" -> {

                onSelectPicListener?.sharedClick();
            }
            "copy_content" -> {

                onSelectPicListener?.copyContent();
            }
        }
    }

    /**
     * Received on the main thread; replaces customerBean and shows name and mobile separated by a
     * space in place of the choose-customer row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postCustomBean(customerBean: CustomerBean) {
        this.customerBean = customerBean
        requireView()!!.findViewById<TextView>(ViewIds.tvCustomerInfo).text =
            customerBean.name + " " + customerBean.mobile
        requireView()!!.findViewById<RelativeLayout>(ViewIds.rlSelectedCustomer).visibility = View.VISIBLE
        requireView()!!.findViewById<LinearLayout>(ViewIds.llChooseCustomer).visibility = View.GONE
    }

    /**
     * The event data is cast to CustomProfileBean, which throws on any other type. The whole
     * profile bean is replaced, and only the motto and head image are shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postProfileInfo(eventMessage2: PermissionResultEvent) {
        customProfileBean = eventMessage2.data as CustomProfileBean
        localPathHead = customProfileBean.getPhotoUrl()
        requireView()!!.findViewById<TextView>(ViewIds.tvMotto)
            .setText(customProfileBean.getMotto())
        // An empty photo shows the default head and leaves localPathHead empty, so the next create
        // skips the upload.
        if (TextUtils.isEmpty(localPathHead)) {
            Glide.with(this).load(R.drawable.default_user_head)
                .into(requireView()!!.findViewById<CircleImageView>(ViewIds.civHead)!!)
        } else {
            setHeadImage(customProfileBean.getPhotoUrl())
        }
    }


    /**
     * Keeps only the latest path; each call overwrites the previous one.
     */
    fun  saveAdditionalUrl( picUrl: String) {
        PrefsUtil.putString(userOnlyKey+"additional_selecct_pic", picUrl)
    }

    /**
     * Appends to a comma-separated list under a key separate from the single-path _url key, e.g.
     * empty then a gives a, and adding b gives a,b.
     */
    fun saveRewardUrl(picUrl: String) {
        val rewardUrl: String? = PrefsUtil.getString(userOnlyKey+(configDetailBean?.resourceId ?: 0)+"_add_rewared_select",  "")
        if (TextUtils.isEmpty(rewardUrl)) {
            PrefsUtil.putString(userOnlyKey+(configDetailBean?.resourceId ?: 0)+"_add_rewared_select", picUrl)
        } else {
            PrefsUtil.putString(userOnlyKey+(configDetailBean?.resourceId ?: 0)+"_add_rewared_select", rewardUrl + "," + picUrl)
        }
    }

    /**
     * Records the path as the current selection, adds it to the grid (skipped with no adapter yet)
     * and appends it to the saved list.
     */
    fun setAddReWaredPath(path: String) {
        PrefsUtil.putString(
            userOnlyKey+(configDetailBean?.resourceId ?: 0)+"_add_rewared_select_url",
            path
        )
        addRewardAdapter?.addPic(path)
        saveRewardUrl(path)
    }

    /**
     * The path is set on the share bean only when setBean has run, but it is always saved.
     */
    fun setAdditionalPath(path: String) {
        customShareBean?.selectPath = path
        saveAdditionalUrl(path)
    }

    /**
     * Must be called before the view is set up, since initData, submitData, showDialog and
     * onShareClickType read these values.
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
     * Empty paths are ignored, and so are paths that neither contain http nor name a local file;
     * an accepted path becomes the upload source and the profile photo.
     */
    fun setHeadImage(path: String) {
        if (path != "") {
            if (path.contains("http") || FileUtil.isLocalFile(path)) {
                localPathHead = path
                customProfileBean.setPhotoUrl(path)
                Glide.with(this).load(path).into(rootView?.findViewById<CircleImageView>(ViewIds.civHead)!!)
            }
        }
    }

    /**
     * Each call adds another empty ItemDecoration, which adds no spacing.
     */
    fun setReWaredRecyleView( recyclerView: RecyclerView?) {
        recyclerView?.setBackgroundColor(resources.getColor(R.color.cl_ffffff))
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.addItemDecoration(
            object : RecyclerView.ItemDecoration() {}
        )
    }

    fun setRecyleView(recyclerView: RecyclerView?) {
        recyclerView?.setBackgroundColor(resources.getColor(R.color.cl_ffffff))
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        recyclerView?.addItemDecoration(
            object : RecyclerView.ItemDecoration() {}
        )
    }

    /**
     * A 1px fill-and-stroke thickens the glyphs without changing the typeface.
     */
    fun setTextBold(textView: TextView){
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        textView.paint.strokeWidth = 1f
    }


    /**
     * Captures the current field texts and reward selection when an invite id arrives. Domestic
     * mode shows the dialog at once. Otherwise it requests an invite; the result observer is
     * registered only on the first call. A LiveData observer added while a value is already held receives that
     * value straight away.
     */
    fun showDialog(invitionLogId: String) {
        currentRewaredUrl = addRewardAdapter?.selectedUrl
        customShareBean?.shareTitle = requireView()!!.findViewById<EditText>(ViewIds.etTitle).text.toString();
        customShareBean?.titleDesc = requireView()!!.findViewById<EditText>(ViewIds.etDescription).text.toString();
        customShareBean?.discountInfo = requireView()!!.findViewById<EditText>(ViewIds.etOfferTitle).text.toString();
        customShareBean?.discountDesc = requireView()!!.findViewById<EditText>(ViewIds.etOfferDes).text.toString();
        customShareBean?.inviteLogId = invitionLogId
        customShareBean?.productInfo = currentRewaredUrl

        if (CountryConfig.Config.isChina()) {
            dismissLoadingDialog()
            // Null parts print as null; e.g. desc A and note B give A, a blank line, then B.
            customShareBean?.shareDes = configDetailBean?.shareContent?.desc+"\n\n" + configDetailBean?.shareContent?.note
            CustomSharedDialogCN(activity!!, customShareBean!!, configDetailBean!!).apply {
                setOnShareClickListener(this@CreateHostesFragment)
                show()
            }
        } else {
            // Stored before the request so the one-time observer reports the newest id.
            remoteInviteLogId = invitionLogId
            viewModel.requestInvite(configDetailBean!!, customShareBean!!)
            if (!remoteInviteObserved) {
                remoteInviteObserved = true
                viewModel.remoteInviteLiveData().observe(this) {
                    dismissLoadingDialog()
                    CustomShareDialogAP(activity!!, customShareBean!!, configDetailBean!!).apply {
                        setOnShareClickListener(this@CreateHostesFragment)
                        show()
                    }

                    // Reported from inside the observer, so every remote-invite emission shows a
                    // dialog and sends one report.
                    HttpUtil.reportShare("photo", "MasterPageShare", "", "",
                        remoteInviteLogId, customShareBean?.posterId, moduleResource?.tags.toString())
                }
            }
        }
    }

    /**
     * Implemented by the host; this class calls copyContent, addReware, savePicBitmap and
     * sharedClick, while hostesSelectPic and choosePic are not called here.
     */
    interface OnSelectPicListener {
        fun copyContent()
        fun hostesSelectPic(type: String)

        fun addReware();

        fun savePicBitmap(moduleResource: ModuleResource, encodeBmp: Bitmap?)
        fun sharedClick()
        fun choosePic();
    }

    companion object {
        /**
         * The arguments bundle is empty; all data comes through setBean and
         * setOnSelectPicListener.
         */
        fun newInstance(): CreateHostesFragment {
            val createHostesFragment = CreateHostesFragment()
            val args = Bundle()
            createHostesFragment.arguments = args
            return createHostesFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super so the fragment's creation is included.
        NBSTraceEngine.startTracingInFragment(CreateHostesFragment::class.java.name)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The tracing session is paused before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(CreateHostesFragment::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        // Begin and end markers bracket super.onResume so its time is measured.
        NBSFragmentSession.fragmentSessionResumeBegin(CreateHostesFragment::class.java.name, "com.torderio.xiaofu.fragment.CreateHostesFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(CreateHostesFragment::class.java.name, "com.torderio.xiaofu.fragment.CreateHostesFragment")
    }

    override fun onStart() {
        // Start and end markers bracket super.onStart in the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(CreateHostesFragment::class.java.name, "com.torderio.xiaofu.fragment.CreateHostesFragment",this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(CreateHostesFragment::class.java.name, "com.torderio.xiaofu.fragment.CreateHostesFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The visibility change is recorded before it is passed to super.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, CreateHostesFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
