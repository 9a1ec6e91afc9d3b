/*
 * A fragment that collects a hostess survey post and shares it. It gathers a head image, a motto
 * and a leave message, a poster style with its title, description and offer fields, reward
 * pictures and an optional customer. onCreateView inflates the view once and gets the
 * activity-scoped SurveyShareFragmentModel. onActivityCreated then registers with EventBus, runs
 * initView to wire clicks and grids, and runs initData to fill the profile from PrefsUtil and
 * view-model resources, select the first poster style and observe inviteLogId. The submit button
 * runs uploadPic, then submitData, then viewModel.submitHostesShare. Each inviteLogId value
 * reaches showDialog, which copies the edited fields into customShareBean and opens the China or
 * the other share dialog. setBean supplies customShareBean and moduleResource, which the share
 * steps dereference.
 */
package com.torderio.xiaofu.fragment.survey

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
import androidx.lifecycle.LifecycleOwner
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
import com.torderio.xiaofu.activity.SurveyActivityAP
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
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.BitmapUtil
import com.torderio.xiaofu.util.FileUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.PrefsUtil
import com.torderio.xiaofu.util.ReportUtils
import com.torderio.xiaofu.util.ToastUtil
import com.torderio.xiaofu.view.CircleImageView
import com.torderio.xiaofu.view.dialog.CustomSharedDialogCN
import com.torderio.xiaofu.view.dialog.SurveyShareDialogAP
import com.torderio.xiaofu.viewModel.SurveyShareFragmentModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.analytics.PermissionResultEvent
import upload.FileUploader
import com.mk.upload.data.MKCFileUploadTaskInfo

/**
 * Hosts the hostess survey form: the profile, the poster style, the reward inputs, upload, submit
 * and the share dialogs. It receives CustomerBean and PermissionResultEvent events from EventBus.
 */
@NBSInstrumented
class CreateHostesSurveyFragment : BaseFragment(), AddRewardAdapter.AddRewardCallback,
    SurveyShareDialogAP.OnShareClickListener,
    PosterStyleAdapter.PosterStyleCallback, CustomSharedDialogCN.OnShareClickListener{

    /**
     * Assigned only in onCreateView, and only on the first inflation, so reading it earlier throws
     * UninitializedPropertyAccessException. It is scoped to the hosting SurveyActivityAP, so its
     * LiveData (inviteLogId, shareLink, the resources) is shared with that activity.
     */
    lateinit var viewModel: SurveyShareFragmentModel
    /**
     * Stays null until a style of additionalType "3" with an additionalImage reaches
     * initRewaredAdapter. showDialog and saveReWreadData read it through ?., so without a reward
     * grid they get null or an empty list.
     */
    var addRewardAdapter: AddRewardAdapter? = null
    /**
     * Created only when there are at least two poster styles; with zero or one style the picker is
     * hidden and this stays null.
     */
    var posterStyleAdapter: PosterStyleAdapter? = null

    /**
     * The currently selected poster style, set by setPosterStyle. Its resourceId (0 when null)
     * keys the reward preferences, and showDialog dereferences it with !!.
     */
    var configDetailBean: ConfigDetail? = null

    /**
     * Prefix for every PrefsUtil key, so stored values are kept apart per contact. For example,
     * contact_id "42" gives "42_motto". It is evaluated once, when the fragment is constructed.
     */
    private var userOnlyKey: String? = LoginUserInfoBean.get().contact_id + "_"

    private var MAX_LENGTH = 40

    /**
     * Both are supplied through setBean. initData reads moduleResource.path, and the share steps
     * use !! on both, so setBean has to run before those steps.
     */
    var customShareBean: CustomShareBean? = null
    var moduleResource: ModuleResource? = null

    /**
     * Callbacks the host registers through setOnSelectPicListener. This fragment calls
     * sharedClick, copyContent, savePicBitmap and addReware. Every call goes through ?., so with
     * no listener set those actions do nothing.
     */
    interface OnSelectPicListener {
        fun choosePic()
        fun hostesSelectPic(type: String)
        fun savePicBitmap(moduleResource: ModuleResource,bitmap: Bitmap?)
        fun sharedClick()
        fun copyContent()
        fun addReware()
    }

    private var onSelectPicListener: OnSelectPicListener? = null
    /**
     * Cached so a recreated view hierarchy reuses the same inflated layout, and the view-model
     * lookup runs only once.
     */
    private var rootView: View? = null

    /**
     * Looked up in onActivityCreated before initView, because setReWaredRecyleView and a later
     * initRewaredAdapter both work on it.
     */
    var rcyReward: RecyclerView? = null

    /**
     * The request body. uploadPic sets headImgUrl and submitData sets the rest. The same instance
     * is reused across submits, so a headImgUrl from an earlier successful upload stays when a
     * later submit skips the upload.
     */
    var hostesPostBean: HostesPostBean = HostesPostBean()

    /**
     * Current head image path or URL. It is set by setHeadImage and postProfileInfo and handed to
     * uploadPic on submit. It starts as "", so submitting with no image goes straight to
     * submitData.
     */
    var localPathHead: String? = ""

    /**
     * The chosen customer. postCustomBean replaces it, and the delete button blanks its name and
     * mobile, which submitData sends as the post's name and phone.
     */
    var customerBean: CustomerBean = CustomerBean()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only when none is cached. The cast means the host must be a
        // SurveyActivityAP, or a ClassCastException is thrown here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hostes, container, false)
            viewModel = ViewModelProviders.of((activity as SurveyActivityAP)!!)
                .get(SurveyShareFragmentModel::class.java)
        }
        return rootView

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        // initView runs before initData because it gives rcyReward its layout manager before
        // setPosterStyle may attach the reward adapter.
        if (view != null) {
            rcyReward = view?.findViewById(R.id.rcyReward)
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            initView(requireView())
            initData(requireView())
        }

    }

    /**
     * Fakes bold text by stroking the glyph outlines with a 1px stroke on top of the fill. This
     * changes the TextView's own Paint.
     */
    fun setTextBold(textView: TextView) {
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        textView.paint.strokeWidth = 1.0f
    }


    /**
     * Reads the saved motto and leave message. An empty string means nothing is saved, and the
     * view-model defaults are used instead.
     */
    private fun initData(view: View) {

        //座右铭
        val motto = PrefsUtil.getString(userOnlyKey + "motto", "")

        //我的寄语
        val maileave = PrefsUtil.getString(userOnlyKey + "my_leave", "")

        val headUrl = PrefsUtil.getString(userOnlyKey + "head_url", "")
        // A saved head path is used only if it is non-empty and the file still exists. Otherwise
        // only China falls back to the login head_image_url. initView has already cleared head_url
        // in China, so there the login URL is always the source.
        if (TextUtils.isEmpty(headUrl) || !FileUtil.exists(headUrl)) {
            if (CountryConfig.Config.isChina()) {
                if (!TextUtils.isEmpty(LoginUserInfoBean.get().head_image_url)) {
                    setHeadImage(LoginUserInfoBean.get().head_image_url)
                }
            }
        } else {
            setHeadImage(headUrl)
        }

        // A saved motto wins; otherwise the first motto resource's name is shown. When neither
        // exists the method returns here, so the leave message, display name, poster styles, the
        // inviteLogId observer and the share-content load are all skipped.
        if (motto == "") {
            if (ListUtil.isEmpty(
                    (viewModel.mottoResource.value as PagerResource?)?.moduleResources
                )
            ) {
                return
            }
            view.findViewById<TextView>(R.id.tvRecommendMotto).text =
                (viewModel.mottoResource.value as PagerResource?)?.moduleResources?.get(0)?.resourceName
        } else {
            view.findViewById<TextView>(R.id.tvRecommendMotto).text = motto
        }
        // Copied back from the TextView, so the submit check sees exactly the motto on screen.
        customProfileBean.motto = view.findViewById<TextView>(R.id.tvRecommendMotto).getText().toString()


        // Same fallback for the leave message, which is stored in customProfileBean but not shown.
        // An empty resource list returns early, skipping everything below; a null resourceName
        // throws on !!.
        if (maileave == "") {
            if (ListUtil.isEmpty(
                    (viewModel.leaveMsgResource.value as PagerResource?)?.moduleResources
                )
            ) {
                return
            }
            customProfileBean.leaveMsg = (viewModel.leaveMsgResource.value as PagerResource?)?.moduleResources?.get(0)?.resourceName!!
        } else {
            customProfileBean.leaveMsg = maileave

        }

        // The display name is nick_name when it is non-empty, otherwise name.
        if(TextUtils.isEmpty(LoginUserInfoBean.get().nick_name)){
            view.findViewById<TextView>(R.id.tvExample)?.text = LoginUserInfoBean.get().name
        }else{
            view.findViewById<TextView>(R.id.tvExample)?.text = LoginUserInfoBean.get().nick_name
        }

        // get(0) requires configDetailList to hold at least one style. The first style is always
        // applied initially, whether or not the picker is shown.
        initPosterStyleAdapter(viewModel.configDetailList)
        setPosterStyle(viewModel.configDetailList.get(0))

        // Observed with the fragment as lifecycle owner. Each id the view model publishes opens
        // the share dialog through showDialog.
        viewModel.inviteLogId.observe(
            this
        ) { invitationId -> showDialog(invitationId) }
        setTextBold(view.findViewById<TextView>(R.id.tvCustomNameDes))
        setTextBold(view.findViewById<TextView>(R.id.tvPosterName))
        setTextBold(view.findViewById<TextView>(R.id.tvTitle))
        setTextBold(view.findViewById<TextView>(R.id.tvDescription))
        setTextBold(view.findViewById<TextView>(R.id.tvOfferTitle))
        setTextBold(view.findViewById<TextView>(R.id.tvOfferDes))


        // channel is the remoteShare query parameter of moduleResource.path. In China the path is
        // appended after "?" of a fixed base URI so a bare query such as "remoteShare=wa&x=1"
        // parses and gives "wa". Elsewhere the path is parsed as a full URI. A missing parameter
        // makes !! throw inside the try, leaving channel "".
        var channel = ""
        val realPath = if (CountryConfig.Config.isChina()) {
            Uri.parse("https://skinanalyzer.example/?${moduleResource?.path}")
        } else {
            Uri.parse(moduleResource?.path)
        }
        try {
            channel = realPath!!.getQueryParameter("remoteShare")!!

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each share-content resource sets shareDes, and in China also the share path. Nothing
        // changes while customShareBean is null.
        viewModel.shareContentResource.observe(
            this
        ) { moduleResource ->
            if (customShareBean != null) {
                customShareBean?.shareDes = moduleResource.resourceName
            }


            if (CountryConfig.Config.isChina()) {
                customShareBean?.path = moduleResource.path
            }
        }

        // Requested only after the observer above is registered, so its result is applied to
        // customShareBean.
        viewModel.loadShareContent("WhatsApp", channel)
    }

    private fun initView(view: View) {

        // In China the bottom share bar is hidden and the saved head path and leave message are
        // blanked. Because initData runs next, China always starts from the login head image and
        // the resource leave message.
        if (CountryConfig.Config.isChina()) {
            view.findViewById<View>(R.id.llBottomShared).visibility = View.GONE
            PrefsUtil.putString(userOnlyKey + "head_url","")
            PrefsUtil.putString(userOnlyKey + "my_leave","")

        } else {
            view.findViewById<View>(R.id.llBottomShared).visibility = View.VISIBLE
        }
        // Opens the editor with the current motto and leave-message resources as Serializable
        // extras; either may be null.
        view.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            val intent =
                Intent(activity, CustomEditInfoActivity::class.java)
            val bundle = Bundle()
            // The edited profile comes back as a PermissionResultEvent, which postProfileInfo handles.
            bundle.putSerializable("custom_motto", viewModel.mottoResource.value as Serializable?)
            bundle.putSerializable("custom_leave_msg", viewModel.leaveMsgResource.value as Serializable?)
            intent.putExtras(bundle)
            startActivity(intent)
        }


        // Hides the customer card and shows the add row again. Name and mobile become "" rather
        // than null, so the next submit sends empty name and phone.
        view.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            view.findViewById<RelativeLayout>(R.id.rlCustomerInfo).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.llAddCustomerInfo).visibility =
                View.VISIBLE
            customerBean.name = ""
            customerBean.mobile = ""
        }

        // Both entry points pass test_type 201. The created or selected customer comes back as a
        // CustomerBean event handled by postCustomBean.
        view.findViewById<TextView>(R.id.tvCreateContact).setOnClickListener {
            val intent = Intent(activity, CreateCustomerOnlyActivity::class.java)
            intent.putExtra("test_type", 201)
            startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tvExistContact).setOnClickListener {
            val intent = Intent(activity, SelectExistCustomerActivity::class.java)
            intent.putExtra("test_type", 201)
            startActivity(intent)
        }
        view.findViewById<Button>(R.id.btnCreateSurveyLink).setOnClickListener {

            // The motto is checked before the leave message, and only the first empty one is
            // toasted. When both are present the tap is reported (908) and the head image upload,
            // or a direct submit, starts.
            if (customProfileBean.motto == "") {
                ToastUtil.show(getString(R.string.input_motto_填写座右铭))
            } else if (customProfileBean.leaveMsg == "") {
                ToastUtil.show(getString(R.string.input_leveal_填写留言))
            } else {
                ReportUtils.report(activity, 908)
                uploadPic(localPathHead!!)
            }

        }

        // The reward grid uses three columns and the poster-style grid two.
        setReWaredRecyleView(rcyReward)
        setRecyleView(requireView().findViewById(R.id.rcyPosterStyle))
    }


    /**
     * Joins the picPath of every reward entry whose haveDelete is true with commas and drops the
     * trailing comma. For example, flagged "a" and "b" build "a,b," and store "a,b". With none
     * flagged, "" is stored, clearing any earlier value.
     */
    private fun saveReWreadData() {
        var addReWaredUrl = ""
        val list = addRewardAdapter?.dataList
        if (list != null) {
            for (addRewardBean in list) {
                if (addRewardBean.haveDelete!!) {
                    addReWaredUrl += addRewardBean.picPath + ","

                }
            }
        }
        if (!TextUtils.isEmpty(addReWaredUrl)) {
            PrefsUtil.putString(
                userOnlyKey + "add_rewared_url",
                addReWaredUrl.substring(0, addReWaredUrl.length - 1)
            )
        } else {
            PrefsUtil.putString(
                userOnlyKey + "add_rewared_url",
                ""
            )
        }


    }

    /**
     * Records the style first because initRewaredAdapter reads configDetailBean's resourceId.
     * China fills only the description field; elsewhere the title is filled too. Fields a style
     * does not touch keep their earlier text, and showDialog still reads all four.
     */
    private fun setPosterStyle(configDetail: ConfigDetail) {
        configDetailBean = configDetail
        if (CountryConfig.Config.isChina()) {
            addPosterDesc(configDetail.additionalInformation!!.additionalDesc)
        } else {
            addPosterTitle(configDetail.additionalInformation!!.additionalTitle)
            addPosterDesc(configDetail.additionalInformation!!.additionalDesc)
        }

        // "1" shows the discount inputs, "2" hides every extra block, "3" shows the reward grid,
        // "4" also hides llTitle; the others show it again.
        requireView().findViewById<LinearLayout>(R.id.llTitle)?.visibility = View.VISIBLE
        when (configDetail.additionalType) {
            "1" -> {
                requireView().findViewById<LinearLayout>(R.id.llDiscount).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llEdiDiscount).visibility =
                    View.VISIBLE
                addOffTitle(configDetail.additionalInformation!!.additionalReward)

                addOffDes(configDetail.additionalInformation!!.additionalRewardDesc)
                requireView().findViewById<LinearLayout>(R.id.llAddReWared)
                    ?.visibility = View.GONE
            }

            "2" -> {
                requireView().findViewById<LinearLayout>(R.id.llDiscount).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llEdiDiscount).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llAddReWared)
                    ?.visibility = View.GONE
            }


            "3" -> {
                requireView().findViewById<LinearLayout>(R.id.llDiscount).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llEdiDiscount).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llAddReWared)
                    ?.visibility = View.VISIBLE


                // The reward grid is built or refreshed only when the style has an
                // additionalImage. Otherwise an existing adapter keeps the previous style's
                // pictures.
                if (configDetail.additionalInformation?.additionalImage != null) {
                    initRewaredAdapter(configDetail)
                }
            }

            "4" -> {
                requireView().findViewById<LinearLayout>(R.id.llDiscount).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llEdiDiscount).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llAddReWared)
                    ?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llTitle)
                    ?.visibility = View.GONE


            }
            else -> {}
        }
    }


    /**
     * The picker is hidden for zero or one style. The adapter is built on the first call only;
     * later calls just notifyDataSetChanged and do not pass it a new list. Change animations are
     * turned off so a selection update redraws without the cross-fade. The !! requires the
     * RecyclerView to have an item animator.
     */
    fun initPosterStyleAdapter(configDetail: List<ConfigDetail>) {
        if (ListUtil.isEmpty(configDetail) || configDetail.size == 1) {
            requireView().findViewById<LinearLayout>(R.id.ll_poster_style)?.visibility = View.GONE
        } else if (posterStyleAdapter == null) {
            posterStyleAdapter = PosterStyleAdapter()
            posterStyleAdapter?.setModuleData(configDetail, context)


            (requireView().findViewById<RecyclerView>(
                R.id.rcyPosterStyle
            ).itemAnimator as SimpleItemAnimator?)!!.setSupportsChangeAnimations(false)

            requireView().findViewById<RecyclerView>(R.id.rcyPosterStyle)
                .adapter = posterStyleAdapter
            posterStyleAdapter!!.setPosterStyleCallback(this)


        } else {
            posterStyleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The adapter receives the style's resourceId (0 when no style is recorded) and the style's
     * image instance list. Later calls reuse the same adapter, swap its data and refresh it.
     */
    fun initRewaredAdapter(configDetail: ConfigDetail) {
        if (addRewardAdapter == null) {
            addRewardAdapter = AddRewardAdapter()
            addRewardAdapter?.setStyleResourceId(configDetailBean?.resourceId ?: 0)
            addRewardAdapter?.setModuleData(
                configDetail.additionalInformation?.additionalImage?.instance,
                context
            )
            (rcyReward?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

            rcyReward?.adapter = addRewardAdapter
            addRewardAdapter?.setAddRewardCallback(this)
        } else {
            addRewardAdapter?.setStyleResourceId(configDetailBean?.resourceId ?: 0)
            addRewardAdapter?.setModuleData(
                configDetail.additionalInformation?.additionalImage?.instance,
                context
            )
            addRewardAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * One preference per contact, overwritten by each call.
     */
    fun saveAdditionalUrl(picUrl: String) {

        //附加项选中的图片地址
        PrefsUtil.putString(userOnlyKey + "additional_selecct_pic", picUrl)
    }

    /**
     * Each call adds a new watcher and never removes the old ones. After several style switches,
     * all the watchers run in the order they were added, and the last one sets the counter text.
     */
    private fun initEventWordsChange(
        editText: EditText,
        textView: TextView,
        length: Int
    ) {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // shows how many characters may still be entered
                override fun afterTextChanged(s: Editable?) {
                    // For example, a limit of 30 with 12 characters typed shows "18".
                    textView.text = (length - (s?.length ?: 0)).toString()
                }
            }
        )
    }

    /**
     * Without a bean, the title gets a 30-character limit and an empty default. setText runs after
     * the watcher is added so the remaining-count label updates at once. removeAllViews clears the
     * previous style's example chips. A non-numeric or null limit throws.
     */
    private fun addPosterTitle(currencyBean: CurrencyBean?) {


        var mCurrencyBean = currencyBean
        if (currencyBean == null) {
            mCurrencyBean = CurrencyBean()
            mCurrencyBean.limit = "30"
            mCurrencyBean.default = ""
        }
        requireView().findViewById<LinearLayout>(R.id.llPosterTitleExample).removeAllViews()

        requireView().findViewById<EditText>(R.id.etTitle).filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    mCurrencyBean!!.limit!!
                        .toInt()
                )
            )
        initEventWordsChange(
            requireView().findViewById<EditText>(R.id.etTitle),
            requireView().findViewById<TextView>(R.id.tvTitleInputTips),
            mCurrencyBean!!.limit!!
                .toInt()
        )

        requireView().findViewById<EditText>(R.id.etTitle)
            .setText(mCurrencyBean.default)

        val example = mCurrencyBean!!.instance
        if (example != null) {
            for (str in example) {
                // Each example string becomes a chip with zero width and weight 3 in the row.
                // Tapping a chip copies its text into etTitle, and the length filter trims it to
                // the limit.
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_item_example_v4, null)
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)

                view.layoutParams = layoutParams
                view.findViewById<TextView>(R.id.tvExample).text = str
                view.findViewById<TextView>(R.id.tvExample)
                    .setOnClickListener {
                        requireView().findViewById<EditText>(R.id.etTitle)
                            .setText(view.findViewById<TextView>(R.id.tvExample).getText())

                    }
                requireView().findViewById<LinearLayout>(R.id.llPosterTitleExample)
                    .addView(view)
            }

        }
    }

    /**
     * Same flow as addPosterTitle for etDescription and its chip row, but the default limit is 200
     * characters.
     */
    private fun addPosterDesc(
        currencyBean: CurrencyBean?
    ) {

        var mCurrencyBean = currencyBean
        if (currencyBean == null) {
            mCurrencyBean = CurrencyBean()
            mCurrencyBean.limit = "200"
            mCurrencyBean.default = ""
        }
        requireView().findViewById<LinearLayout>(R.id.llPosterDescExample).removeAllViews()


        requireView().findViewById<EditText>(R.id.etDescription).filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    mCurrencyBean!!.limit!!
                        .toInt()
                )
            )
        initEventWordsChange(
            requireView().findViewById<EditText>(R.id.etDescription),
            requireView().findViewById<TextView>(R.id.tvDescriptionInputTips),
            mCurrencyBean!!.limit!!
                .toInt()
        )

        requireView().findViewById<EditText>(R.id.etDescription).setText(
            mCurrencyBean!!.default
        )

        val example = mCurrencyBean!!.instance

        if (example != null) {
            for (str in example) {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_item_example_v4, null)
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)

                view.layoutParams = layoutParams
                view.findViewById<TextView>(R.id.tvExample).text = str
                view.findViewById<TextView>(R.id.tvExample)
                    .setOnClickListener {
                        requireView().findViewById<EditText>(R.id.etDescription)
                            .setText(view.findViewById<TextView>(R.id.tvExample).getText())
                    }
                requireView().findViewById<LinearLayout>(R.id.llPosterDescExample)
                    .addView(view)
            }

        }


    }


    /**
     * Same flow for etOfferTitle, with a default limit of 30. It is only called for additionalType
     * "1".
     */
    private fun addOffTitle(
        currencyBean: CurrencyBean?
    ) {

        var mCurrencyBean = currencyBean
        if (currencyBean == null) {
            mCurrencyBean = CurrencyBean()
            mCurrencyBean.limit = "30"
            mCurrencyBean.default = ""
        }

        requireView().findViewById<LinearLayout>(R.id.llTitleOffExample).removeAllViews()

        requireView().findViewById<EditText>(R.id.etOfferTitle).filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    mCurrencyBean!!.limit!!
                        .toInt()
                )
            )
        initEventWordsChange(
            requireView().findViewById<EditText>(R.id.etOfferTitle),
            requireView().findViewById<TextView>(R.id.tvOfferTitleInputTips),
            mCurrencyBean!!.limit!!
                .toInt()
        )

        requireView().findViewById<EditText>(R.id.etOfferTitle).setText(
            mCurrencyBean!!.default
        )

        val example = mCurrencyBean!!.instance

        if (example != null) {
            for (str in example) {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_item_example_v4, null)
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)

                view.layoutParams = layoutParams
                view.findViewById<TextView>(R.id.tvExample).text = str
                view.findViewById<TextView>(R.id.tvExample)
                    .setOnClickListener {
                        requireView().findViewById<EditText>(R.id.etOfferTitle)
                            .setText(view.findViewById<TextView>(R.id.tvExample).getText())
                    }
                requireView().findViewById<LinearLayout>(R.id.llTitleOffExample)
                    .addView(view)
            }

        }


    }

    /**
     * Unlike the other three, there is no default bean. A null bean only clears the example chips
     * and leaves the filter, counter and text of etOfferDes as they were.
     */
    private fun addOffDes(currencyBean: CurrencyBean?) {

        requireView().findViewById<LinearLayout>(R.id.llOffDescExample).removeAllViews()

        if (currencyBean != null) {
            requireView().findViewById<EditText>(R.id.etOfferDes).filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        currencyBean.limit!!
                            .toInt()
                    )
                )
            initEventWordsChange(
                requireView().findViewById<EditText>(R.id.etOfferDes),
                requireView().findViewById<TextView>(R.id.tvOfferDesInputTips),
                currencyBean.limit!!
                    .toInt()
            )

            requireView().findViewById<EditText>(R.id.etOfferDes).setText(
                currencyBean.default
            )

            val example = currencyBean.instance
            if (example != null) {
                for (str in example) {
                    val view =
                        LayoutInflater.from(context)
                            .inflate(R.layout.include_item_example_v4, null)
                    val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)

                    view.layoutParams = layoutParams
                    view.findViewById<TextView>(R.id.tvExample).text = str
                    view.findViewById<TextView>(R.id.tvExample)
                        .setOnClickListener {
                            requireView().findViewById<EditText>(R.id.etOfferDes)
                                .setText(view.findViewById<TextView>(R.id.tvExample).getText())
                        }
                    requireView().findViewById<LinearLayout>(R.id.llOffDescExample)
                        .addView(view)
                }

            }
        }

    }

    /**
     * Delivered on the main thread. The whole bean replaces customerBean, the card shows "name
     * mobile" separated by a space, and the add row is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postCustomBean(customerBean: CustomerBean) {
        this.customerBean = customerBean
        requireView().findViewById<TextView>(R.id.tvCustomerName).text =
            this.customerBean.name + " " + this.customerBean.mobile
        requireView().findViewById<RelativeLayout>(R.id.rlCustomerInfo).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llAddCustomerInfo).visibility = View.GONE
    }

    /**
     * Holds the motto, leave message and photo URL. initData fills it, postProfileInfo replaces
     * it, setHeadImage updates photoUrl, and the submit button validates it.
     */
    var customProfileBean: CustomProfileBean = CustomProfileBean()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postProfileInfo(eventBus: PermissionResultEvent) {
        // Every PermissionResultEvent is assumed to carry a CustomProfileBean; any other payload throws
        // here.
        customProfileBean = eventBus.data as CustomProfileBean
        // localPathHead is set before setHeadImage's checks. A path that is neither remote nor an
        // existing file is still kept here; the head view keeps its old image, and uploadPic later
        // skips the upload because the file does not exist.
        localPathHead = customProfileBean.photoUrl
        requireView().findViewById<TextView>(R.id.tvRecommendMotto).text = customProfileBean.motto
        if (TextUtils.isEmpty(localPathHead)) {
            Glide.with(this).load(R.drawable.default_user_head)
                .into(requireView().findViewById<CircleImageView>(R.id.civHead)!!)
        } else {
            setHeadImage(customProfileBean.photoUrl!!)
        }
    }

    /**
     * Only an empty path is ignored outright. Otherwise the path must contain "http" or name an
     * existing file, and then it becomes both localPathHead and photoUrl. A remote URL stored this
     * way fails FileUtil.exists in uploadPic, so it is submitted without upload and headImgUrl is
     * not set from it.
     */
    fun setHeadImage(path: String) {
        if (path != "") {
            if (path.contains("http") || FileUtil.exists(path)) {
                localPathHead = path
                customProfileBean.photoUrl = path
                Glide.with(this)
                    .load(path)
                    .into(
                        rootView?.findViewById<CircleImageView>(R.id.civHead)!!
                    )
            }
        }
    }

    private fun uploadPic(path: String) {
        // Only an existing local file is uploaded. The uploader singleton is initialised with the
        // activity on every submit. On success the first returned URL becomes headImgUrl and the
        // post is submitted. On failure the dialog closes and 1002 is reported, with no submit and
        // no message.
        if (!TextUtils.isEmpty(path) && FileUtil.exists(path)) {
            showLoadingDialog()
            val uploadCallback: FileUploader.UploadCallback =
                object : FileUploader.UploadCallback {
                    override fun onSuccess(urlList: List<String>) {
                        dismissLoadingDialog()
                        ReportUtils.report(activity, 1001)
                        hostesPostBean.headImgUrl = urlList[0]
                        submitData()
                    }

                    override fun onFail(fileUploadTaskInfo: MKCFileUploadTaskInfo?) {
                        dismissLoadingDialog()
                        ReportUtils.report(activity, 1002)
                    }
                }
            FileUploader.getInstance().init(activity)
            FileUploader.getInstance().upload(path, uploadCallback)
        } else {
            // No local file means the post is submitted with whatever headImgUrl it already holds.
            submitData()
        }
    }

    private fun submitData() {

        // The content, platform and posterId come from customShareBean and stay null when setBean
        // was not called. survey is always true for this form.
        hostesPostBean.apply {
            content = customShareBean?.path
            message = customProfileBean.leaveMsg
            motto = customProfileBean.motto
            name = customerBean.name
            phone = customerBean.mobile
            platform = customShareBean?.platFrom
            posterId = customShareBean?.posterId
            survey = true
        }

        // The reward selection is persisted before the request, so it is saved even if the request
        // fails.
        saveReWreadData()
        viewModel.submitHostesShare(
            "hostes_share", hostesPostBean
        ,httpLoadingDialog
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated. The fragment stays subscribed until it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }


    override fun onShareClickType(shareId: String?, bitmap: Bitmap?) {
        // Dispatches the share dialog's button ids. "save_to_album" needs moduleResource set (!!).
        // "qrcode_click" acts only in the UAT environment, turning the module image into a file
        // and sharing it with the current inviteLogId. Unknown ids are ignored.
        when (shareId) {
            "shared_click" -> {
                onSelectPicListener?.sharedClick()
            }
            "copy_content" -> onSelectPicListener?.copyContent()
            "save_to_album" -> {
                onSelectPicListener?.savePicBitmap(moduleResource!!,bitmap)
            }
            "qrcode_click" -> {
                if (EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.UAT) {
                    BitmapUtil.getImageFile(activity, moduleResource?.image)
                        .observe((activity as LifecycleOwner)) { file ->
                            dismissLoadingDialog()
                            (ShareHelper.shareImage(
                                activity,
                                moduleResource?.resourceName,
                                file,
                                viewModel.inviteLogId.value,
                                moduleResource?.path, moduleResource?.note
                            ))
                        }
                }
            }
            else -> {
            }
        }
    }



    /**
     * Gives a white background and a two-column grid. Each call adds another empty ItemDecoration,
     * which adds no offsets.
     */
    fun setRecyleView(rcy: RecyclerView?){
        rcy?.apply {
            setBackgroundColor(this@CreateHostesSurveyFragment.resources.getColor(R.color.cl_ffffff))
            layoutManager = GridLayoutManager(
                this@CreateHostesSurveyFragment.context, 2
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {})


        }
    }
    /**
     * Same setup with three columns, for the reward grid.
     */
    fun setReWaredRecyleView(rcy: RecyclerView?){
        rcy?.apply {
            setBackgroundColor(this@CreateHostesSurveyFragment.resources.getColor(R.color.cl_ffffff))
            layoutManager = GridLayoutManager(
                this@CreateHostesSurveyFragment.context, 3
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {})

        }
    }

    /**
     * 分享dialog
     */
    fun showDialog(invitionLogId: String) {

        // Snapshots the selected reward URL (null without a reward grid) and the four edit fields
        // into customShareBean along with the invite id. Every write goes through ?., so nothing
        // is stored while customShareBean is null.
        currentRewaredUrl = addRewardAdapter?.getSelectedUrl();
        customShareBean?.shareTitle = requireView().findViewById<EditText>(R.id.etTitle).text.toString()
        customShareBean?.titleDesc = requireView().findViewById<EditText>(R.id.etDescription).text.toString()

        customShareBean?.discountInfo = requireView().findViewById<EditText>(R.id.etOfferTitle).text.toString()
        customShareBean?.discountDesc = requireView().findViewById<EditText>(R.id.etOfferDes).text.toString()

        customShareBean?.inviteLogId = invitionLogId //分享记录id
        customShareBean?.productInfo = currentRewaredUrl
        if (CountryConfig.Config.isChina()) {

            // China shares directly: shareDes becomes the style's share desc and note joined by a
            // blank line, and CustomSharedDialogCN opens at once.
            dismissLoadingDialog()
            customShareBean?.apply {
                shareDes = configDetailBean?.shareContent?.desc+"\n\n"+configDetailBean?.shareContent?.note
            }
            CustomSharedDialogCN(activity!!, customShareBean!!,configDetailBean!!).apply {
                setOnShareClickListener(this@CreateHostesSurveyFragment)
                show()
            }
        } else {
            // Elsewhere a share link is requested first, and the dialog opens when shareLink
            // emits. The flag makes the observer register only once, so repeated showDialog calls
            // do not stack observers; every later emission still opens a dialog.
            viewModel.createShareLink(configDetailBean!!, customShareBean!!)
            if (!shareLinkObserved) {
                shareLinkObserved = true
                viewModel.shareLink.observe(this) { url: String? ->
                    dismissLoadingDialog()
                    // surveyType is read from moduleResource.path's query only for the tracking
                    // event. When it is absent, !! throws inside the try and "" is sent.
                    val uri = Uri.parse(moduleResource?.path)
                    var surveyType = ""
                    try {
                        surveyType =
                            uri?.getQueryParameter("surveyType")!!
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    SurveyShareDialogAP(activity!!, customShareBean!!, configDetailBean!!).apply {
                        setOnShareClickListener(this@CreateHostesSurveyFragment)
                        show()
                    }
                    HttpUtil.trackEvent(
                        "survey",
                        "MasterPageShare",
                        surveyType,
                        "",
                        customShareBean?.inviteLogId,
                        customShareBean?.posterId,
                        moduleResource?.tags.toString()
                    )
                }
            }
        }
    }

    /**
     * Set in showDialog from the reward adapter's selection and copied to
     * customShareBean.productInfo.
     */
    var currentRewaredUrl: String? = ""
    /**
     * True once shareLink has an observer from this fragment; it is never reset.
     */
    private var shareLinkObserved = false

    public companion object {
        /**
         * The arguments bundle is empty; data arrives later through setBean and
         * setOnSelectPicListener.
         */
        fun newInstance(): CreateHostesSurveyFragment {
            val fragment = CreateHostesSurveyFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnSelectPicListener(onSelectPicListener: OnSelectPicListener?) {
        this.onSelectPicListener = onSelectPicListener
    }

    /**
     * Stores the path on customShareBean when one is set, and always persists it as the selected
     * additional picture.
     */
    fun setAdditionalPath(path: String) {
        customShareBean?.apply {
            selectPath = path
        }
        saveAdditionalUrl(path)

    }

    /**
     * Marks the path as the selected reward URL for the current style (resourceId 0 when none),
     * adds it to the grid when the adapter exists, then appends it to the style's list of selected
     * pictures.
     */
    fun setAddReWaredPath(path: String) {
        PrefsUtil.putString(
            userOnlyKey + (configDetailBean?.resourceId ?: 0) + "_add_rewared_select_url",
            path
        )

        addRewardAdapter?.addPic(path)
        saveRewardUrl(path)
    }

    /**
     * Appends to a comma-separated list per style. For example, stored "a" plus "b" becomes "a,b",
     * and an empty store becomes just "b". Duplicates are appended again.
     */
    fun saveRewardUrl(picUrl: String) {
        val selectPic: String? = PrefsUtil.getString(
            userOnlyKey + (configDetailBean?.resourceId ?: 0) + "_add_rewared_select",
            ""
        )
        if (TextUtils.isEmpty(selectPic)) {
            PrefsUtil.putString(
                userOnlyKey + (configDetailBean?.resourceId ?: 0) + "_add_rewared_select",
                picUrl
            )


        } else {
            PrefsUtil.putString(
                userOnlyKey + (configDetailBean?.resourceId ?: 0) + "_add_rewared_select",
                "$selectPic,$picUrl"
            )

        }


        //有奖内容选中的图片 byResourceId

    }

    override fun addRewardLoaclPic() {
        // Forwarded to the host listener; nothing happens when none is set.
        onSelectPicListener?.addReware()
    }

    override fun addRewardSelect(hostesPicBean: HostesPicBean?) {
        // Overwrites the style's selected reward URL with the tapped picture's path, or with null
        // when the bean is null.
        PrefsUtil.putString(
            userOnlyKey + (configDetailBean?.resourceId ?: 0) + "_add_rewared_select_url",
            hostesPicBean?.picPath
        )

    }



    fun setBean(
        customShareBean: CustomShareBean,
        moduleResource: ModuleResource
    ) {
        // Must run before onActivityCreated, so that initData can read moduleResource.path for the
        // share channel and the share-content observer has a bean to update.
        this.customShareBean = customShareBean
        this.moduleResource = moduleResource

    }


    override fun addPostStyleSelect(configDetail: ConfigDetail?) {
        // A tap on the style picker re-applies the whole style: fields, example chips, visibility
        // and reward grid. The style must be non-null.
        setPosterStyle(configDetail!!)
    }

}
