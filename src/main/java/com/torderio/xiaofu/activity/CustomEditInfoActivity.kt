/*
 * Lets the user edit a motto, a leave message and a head image, and hands the result back by
 * posting an event. onCreate inflates the binding and wires click handlers in initView. initData
 * then builds suggestion chips from two PagerResource extras and calls setDefaultValue, which
 * restores saved text, sets length limits and attaches counters. Tapping the head image runs
 * openAlbum: storage permission, then camera permission, then the picture selector, whose result
 * reaches setHeadImage through onActivityResult. Values are kept in ConfigPrefs under keys
 * prefixed by the contact id, so each logged-in contact keeps separate defaults.
 */
package com.torderio.xiaofu.activity

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.R
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.CustomProfileBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.NameItemBinding3
import com.torderio.xiaofu.databinding.ProfileEditBinding
import com.torderio.xiaofu.util.AndroidBug5497Workaround
import com.torderio.xiaofu.util.ConfigPrefs
import com.torderio.xiaofu.util.FileUtilsExt
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.PermissionManager
import com.torderio.xiaofu.util.PermissionType
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu
import com.torderio.xiaofu.viewModel.ApplicationViewModel
import com.torderio.xiaofu.AppResources
import app.account.CountryConfig
import app.analytics.PermissionResultEvent
import org.greenrobot.eventbus.EventBus

//自定义 个人信息页面编辑
class CustomEditInfoActivity : BaseActivity() {

    lateinit var binding: ProfileEditBinding
    private lateinit var viewModel: ApplicationViewModel
    /**
     * Prefix for every ConfigPrefs key used here; e.g. contact id 42 gives "42_motto",
     * "42_my_leave" and "42_head_url". It is computed once when the activity is constructed, so it
     * reflects the user logged in at that moment.
     */
    private var userOnlyKey = LoginUserInfoBean.get().contact_id.toString() + "_"
    private val themeId: Int = R.style.picture_default_style
    private val maxSelectNum = 1
    var selectList: List<LocalMedia>? = java.util.ArrayList()
    /**
     * Limit shared by the input filters and the remaining-word counters; setDefaultValue sets it
     * to 40 or 80 before the watchers are attached.
     */
    private var MAX_LENGTH = 40

    /**
     * Path or URL of the current head image, sent as photoUrl on save; "" means the default head.
     * Only setHeadImage and the delete handler assign it, and never with null.
     */
    var localPathHead: String? = ""
    private var mottoResource = PagerResource()
    private var myMessageResource = PagerResource()

    /**
     * Both extras are hard-cast, so a missing extra or one of another type throws here. Each
     * resource name becomes a tappable chip that copies its text into the matching EditText. Rows
     * are cleared first so chips are not duplicated.
     */
    private fun initData() {

        mottoResource = intent.getSerializableExtra("custom_motto") as PagerResource
        myMessageResource = intent.getSerializableExtra("custom_leave_msg") as PagerResource

        val mottoList: MutableList<ModuleResource>?
        binding.includeMyMotto.llMottoItems.removeAllViews()

        mottoList = mottoResource.getModuleResources()
        mottoList?.forEach {
            val itemBinding = NameItemBinding3.inflate(LayoutInflater.from(this))
            val view = itemBinding.root
            // Zero width with weight 1 splits the motto row evenly among all motto chips.
            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            itemBinding.nameText.text = it.resourceName
            itemBinding.nameText.setOnClickListener {
                binding.includeMyMotto.etMotto.setText(itemBinding.nameText.text)
            }
            binding.includeMyMotto.llMottoItems.addView(view)
        }

        binding.includeMyLeaveMsg.llLeaveMsg.removeAllViews()
        val leaveMsgList = myMessageResource.getModuleResources()
        leaveMsgList?.forEach {
            val itemBinding = NameItemBinding3.inflate(LayoutInflater.from(this))

            val view = itemBinding.root
            // Weight 3 on every leave-message chip still gives equal shares, since all chips in
            // this row carry the same weight.
            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3f)
            itemBinding.nameText.text = it.resourceName
            itemBinding.nameText.setOnClickListener {
                binding.includeMyLeaveMsg.etMyLeave.setText(itemBinding.nameText.text)
            }
            binding.includeMyLeaveMsg.llLeaveMsg.addView(view)
        }
        // Runs after both lists are read, because it falls back to the first resource name when
        // nothing was saved.
        setDefaultValue()
    }

    //    监听字数变化
    private fun initEventWordsChange(text: EditText, tvRemainingWords: TextView) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // MAX_LENGTH is read at every change, so the counter follows the value chosen in
            // setDefaultValue; e.g. with a limit of 80 and 15 characters typed, it shows 65.
            override fun afterTextChanged(s: Editable?) {
                // 当输入框值变化时，实时更新 remainingWords TextView 的值
                val remainingWords = MAX_LENGTH - s!!.length
                tvRemainingWords.text = String.format(getString(AppResources.StringRes.remaining_words_tips), remainingWords)
            }
        })
    }

    /**
     * Head image priority: first a saved local path that is non-empty and passes
     * FileUtilsExt.isEmptyDirByPath, otherwise, in China, the account's head_image_url. Limits and
     * watchers are installed before any setText, so the initial text already updates the counters.
     * Saved text wins; an empty saved value falls back to the first resource name, and with no
     * resources the field stays as inflated.
     */
    private fun setDefaultValue() {
        val defaultMotto = ConfigPrefs.getStringOrDefault(userOnlyKey+"motto", "")
        val defaultLeaveMsg = ConfigPrefs.getStringOrDefault(userOnlyKey+"my_leave", "")
        val defaultImageUrl = ConfigPrefs.getStringOrDefault(userOnlyKey+"head_url", "")

        if (!TextUtils.isEmpty(defaultImageUrl) && FileUtilsExt.isEmptyDirByPath(defaultImageUrl)) {
            setHeadImage(defaultImageUrl)
        } else if (CountryConfig.isChina() && !TextUtils.isEmpty(LoginUserInfoBean.get().head_image_url)) {
            val url = LoginUserInfoBean.get().head_image_url
            setHeadImage(url)
        }

        if (CountryConfig.isChinaTwHk()) {
            MAX_LENGTH = 40
            // Assigning a new array replaces any filters the layout set on these fields.
            binding.includeMyMotto.etMotto.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH.toInt()))
            binding.includeMyLeaveMsg.etMyLeave.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH.toInt()))
        } else {
            MAX_LENGTH = 80
            binding.includeMyMotto.etMotto.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH.toInt()))
            binding.includeMyLeaveMsg.etMyLeave.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH.toInt()))
        }
        initEventWordsChange(binding.includeMyMotto.etMotto, binding.includeMyMotto.tvMottoInputTips)
        initEventWordsChange(binding.includeMyLeaveMsg.etMyLeave, binding.includeMyLeaveMsg.tvMyLeaveInputTips)

        if (defaultMotto == "") {
            if (!ListUtil.isEmpty(mottoResource.getModuleResources())) {
                binding.includeMyMotto.etMotto.setText(mottoResource.getModuleResources()?.get(0)?.getResourceName())
            }
        }
        else {
            binding.includeMyMotto.etMotto.setText(defaultMotto)
        }

        if (defaultLeaveMsg == "") {
            if (!ListUtil.isEmpty(myMessageResource.getModuleResources())) {
                binding.includeMyLeaveMsg.etMyLeave.setText(myMessageResource.getModuleResources()?.get(0)?.getResourceName())
            }
        } else {
            binding.includeMyLeaveMsg.etMyLeave.setText(defaultLeaveMsg)
        }

    }

    /**
     * Configures a single-image gallery with a camera option, square crop with a circular dimmed
     * layer, compression, and camera output under cacheDir. It launches with CHOOSE_REQUEST, which
     * is the only request code onActivityResult handles.
     */
    private fun setPicSelector(model: PictureSelectionModel, list: List<LocalMedia>) {
        model.theme(themeId).maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE).previewImage(true).isCamera(true)
            .isZoomAnim(true).setOutputCameraPath(cacheDir?.path).enableCrop(true)
            // 压缩
            .compress(true).synOrAsy(true)
            // 裁剪比例
            .withAspectRatio(1, 1).hideBottomControls(false)
            .isGif(false).isWebp(false)
            .freeStyleCropEnabled(false).circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .openClickSound(false)
            .cropCompressQuality(90)
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Pushes the title bar below the status bar by using the status bar height as its top margin.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        val layoutParams = binding.menuTitleFl.layoutParams as RelativeLayout.LayoutParams?
        layoutParams?.topMargin= ScreenSizeUtils.getStatusBarHeight()
        binding.menuTitleFl.layoutParams = layoutParams
        binding.includeMyHead.head.setOnClickListener {
            openAlbum()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        // In China, with an account head URL, deleting reverts to that URL. Otherwise it hides the
        // button, clears localPathHead and the saved path, and shows the default drawable.
        binding.includeMyHead.deleteHead?.setOnClickListener {
            if (CountryConfig.isChina() && !TextUtils.isEmpty(LoginUserInfoBean.get().head_image_url)) {
                val url  = LoginUserInfoBean.get().head_image_url
                setHeadImage(url)
            } else {
                it.visibility = View.GONE
                localPathHead = ""
                ConfigPrefs.putString(userOnlyKey+"head_url","")
                Glide.with(this)
                    .load(AppResources.DrawableRes.default_head)
                    .into(binding.includeMyHead.head)
            }
        }

        // Both fields must be non-blank after trimming, and the motto is checked first. On success
        // the trimmed texts are saved per user, and a PermissionResultEvent carrying the
        // CustomProfileBean is posted before finish. The head path is not written here, since
        // setHeadImage already stored it.
        binding.btnSaveData.setOnClickListener {
            if (binding.includeMyMotto.etMotto.text.toString().trim() == "") {
                ShortToast.showLong(getString(AppResources.StringRes.motto_empty_tips))
            }  else if (binding.includeMyLeaveMsg.etMyLeave.text.toString().trim() == "") {
                ShortToast.showLong(getString(AppResources.StringRes.leave_msg_empty_tips))
            }  else {
                val customProfileBean = CustomProfileBean()
                customProfileBean.leaveMsg = binding.includeMyLeaveMsg.etMyLeave.text.toString().trim()
                customProfileBean.motto = binding.includeMyMotto.etMotto.text.toString().trim()
                customProfileBean.photoUrl = localPathHead!!
                ConfigPrefs.putString(userOnlyKey+"motto", customProfileBean.motto)
                ConfigPrefs.putString(userOnlyKey+"my_leave", customProfileBean.leaveMsg)
                EventBus.getDefault().post(PermissionResultEvent().withData(customProfileBean))
                finish()
            }
        }
        setTextBold(binding.includeMyHead.headDescription)
        setTextBold(binding.includeMyLeaveMsg.tvLeaveDes)
        setTextBold(binding.includeMyMotto.tvMottoDes)
    }

    fun linkSelectPic(type: String) {
        val model = PictureSelector.create(this@CustomEditInfoActivity).openGallery(PictureMimeType.ofImage())
        setPicSelector(model, selectList!!)
    }

    override
    /**
     * Picks a path for each item: the cut path when cropped but not compressed, the compress path
     * whenever compressed, otherwise the original path. For example, a cropped and compressed
     * image yields compressPath. With maxSelectNum 1 there is one item, and the last item's path
     * is used. The path!! expects at least one item in the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val selectList: List<LocalMedia>
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    selectList = PictureSelector.obtainMultipleResult(intent)
                    this.selectList = selectList
                    var path: String? = null
                    for (media in selectList) {
                        if (media.isCut && !media.isCompressed) {
                            path = media.cutPath
                        } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                            path = media.compressPath
                        } else {
                            path = media.path
                        }
                    }
                    setHeadImage(path!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate runs, and initData comes last, after
        // initView has wired the handlers.
        binding = ProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ApplicationViewModel::class.java)
        AndroidBug5497Workaround.assistActivity(this)
        initView(true)
        initData()
    }

    /**
     * The storage explanation popup is shown only when that permission is missing, but the request
     * is made either way. Once storage is granted, the popup is hidden and a check 500 ms later
     * shows the camera explanation if camera is still missing, while camera is requested. The
     * picker opens only after camera is granted, so denying camera also means no gallery.
     */
    fun openAlbum() {
        if (!checkPermissions(*PermissionManager.getStoragePermissions())) {
            PermissionDialogTipsPopu.showPermissionInstructions(
                PermissionType.STORAGE.toString(),
                this,
                binding.includeMyHead.head
            )
        }

        requestPermissions(object : BaseActivity.PermissionCallback() {
            override fun onPermissionDenied() {
                super.onPermissionDenied()
                permissionDenied(AppResources.StringRes.permission_denied_tips, false)
            }

            override fun onPermissionDeniedWithDoNotAskAgain() {
                permissionDenied(AppResources.StringRes.permission_denied_tips, false)
            }

            override fun onPermissionGranted() {
                PermissionDialogTipsPopu.hideInstructionsView(binding.includeMyHead.head)

                binding.includeMyHead.head.postDelayed({
                    // 判断是否是这个权限
                    if (!checkPermissions(Manifest.permission.CAMERA)) {
                        PermissionDialogTipsPopu.showPermissionInstructions(
                            PermissionType.CAMERA.toString(),
                            this@CustomEditInfoActivity,
                            binding.includeMyHead.head
                        )
                    }
                }, 500L)

                requestPermissions(
                    object : BaseActivity.PermissionCallback() {
                        override fun onPermissionGranted() {
                            PermissionDialogTipsPopu.hideInstructionsView(binding.includeMyHead.head)
                            linkSelectPic("")
                        }

                        override fun onPermissionDeniedWithDoNotAskAgain() {
                            PermissionDialogTipsPopu.hideInstructionsView(binding.includeMyHead.head)
                        }
                    }, Manifest.permission.CAMERA
                )
            }
        }, *PermissionManager.getStoragePermissions())
    }

    /**
     * Ignores an empty path. It accepts http URLs or paths for which FileUtilsExt.isEmptyDirByPath
     * is true, and anything else leaves the image and state unchanged. For a URL it clears the
     * saved head_url and hides delete. A local path is saved and shows the delete button, so only
     * local picks are restored on the next launch.
     */
    fun setHeadImage(path : String) {
        if (path == "") return
        if (path.startsWith("http") || FileUtilsExt.isEmptyDirByPath(path)) {
            localPathHead = path
            Glide.with(this)
                .load(path)
                .into(binding.includeMyHead.head)
            if (path.startsWith("http")) {
                binding.includeMyHead.deleteHead?.visibility = View.GONE
                ConfigPrefs.putString(userOnlyKey+"head_url","")
            } else {
                binding.includeMyHead.deleteHead?.visibility = View.VISIBLE
                ConfigPrefs.putString(userOnlyKey+"head_url", path)
            }
        }
    }

    /**
     * Makes text bold by also stroking glyph outlines 1 px wide with FILL_AND_STROKE, without
     * changing the typeface.
     */
    fun setTextBold(textView: TextView) {
        // 设置文本样式为粗体
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        textView.paint.strokeWidth = 1f
    }
}
