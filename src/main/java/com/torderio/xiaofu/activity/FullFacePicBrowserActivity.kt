/*
 * Shows the full-face photo carried in by the intent's fail bean, uploads it, and on success opens
 * FullFacePicLoadingActivity with the updated bean. onCreate reads the extras and calls initView
 * only when the bean is present. initView sizes the layout from the screen ratio, loads the
 * picture and wires the back and upload buttons. The upload button shows a loading dialog, locks
 * itself and calls uploadPic. uploadPic's listener then either forwards the stored remote URL to
 * the next screen or shows a dialog whose confirm posts FilterChangeEvent and closes the screen.
 */
package com.torderio.xiaofu.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.analytics.FilterChangeEvent
import app.photo.upload.PhotoUploadManager
import com.blankj.utilcode.util.ScreenUtils
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import com.torderio.xiaofu.databinding.FullFacePicBrowserBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.DensityUtil
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.view.HintDialog
import com.mk.upload.data.MKCFileUploadTaskInfo
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullFacePicBrowserActivity : BaseActivity() {

    private lateinit var binding: FullFacePicBrowserBinding
    private var isAnonymous = false
    private var anonymousGender = 0
    private var anonymousAge = 0
    private var failBean: SkinAnalysisFailBean? = null
    /**
     * Its x and y are read as a width-to-height ratio when sizing the preview on tall screens.
     */
    private var point: Point? = null
    /**
     * Forwarded unchanged as the next screen's test_type, unless the anonymous extras replace it
     * with 103.
     */
    private var createType = 0
    /**
     * Kept in a field so the dialog's own button lambda can dismiss it.
     */
    private var invalidPicDialog: HintDialog? = null
    var ivIconBack: ImageView? = null
    var ivConfrim: ImageView? = null
    var tvNext: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullFacePicBrowserBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        TestTrackerUtil.trackOperation(this, 810)
        isAnonymous = intent.getBooleanExtra("anonymous", false)
        if (isAnonymous) {
            anonymousGender = intent.getIntExtra("anonymous_gender", 0)
            anonymousAge = intent.getIntExtra("anonymous_age", 0)
        }
        failBean =
            intent.getSerializableExtra("serial_model_fail_bean_full_face") as SkinAnalysisFailBean?
        point = intent.getParcelableExtra("serial_model_point_full_face")
        createType = intent.getIntExtra("test_type", 100)
        failBean?.also {
            // The argument uses integer division, so 2340/1080 gives 2 and passes false, while
            // 1920/1080 gives 1 and passes true. Without a fail bean initView never runs, so no
            // click listeners are set.
            initView(ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() < 2)
        }
    }

    /**
     * Whenever a FilterChangeEvent reaches this handler on the main thread, the screen closes,
     * including the one posted from its own invalid-picture dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: FilterChangeEvent?) {
        finish()
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        // Same integer ratio as in onCreate; only screens at least twice as tall as wide get the
        // moved back button and resized preview.
        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() >= 2) {
            val backParams = findViewById<View>(R.id.fl_back).layoutParams as FrameLayout.LayoutParams
            backParams.topMargin = DensityUtil.dp2px(this, 15f)
            findViewById<View>(R.id.fl_back).layoutParams = backParams
            point?.also {
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // Height equals screen width × x / y in integer math, e.g. 1080 × 4 / 3 = 1440.
                lp.height = ScreenSizeUtils.getScreenWidth() * (it.x) / (it.y)
                lp.width = ScreenSizeUtils.getScreenWidth()
                findViewById<View>(R.id.fl_preview).layoutParams = lp
            }
        }

        ivIconBack = findViewById(R.id.iv_icon_back)
        ivConfrim = findViewById(R.id.iv_confirm)
        tvNext = findViewById(R.id.tv_next)
        ivIconBack?.setImageResource(R.drawable.ic_back)
        ivConfrim?.setImageResource(R.drawable.ic_confirm)

        tvNext?.visibility = View.GONE


        // The picture is loaded from the bean's local full-face path.
        failBean?.also {
            GlideUtil.loadWithFitCenter(
                this@FullFacePicBrowserActivity,
                binding.ivFullFace,
                it.picPathFullFace,
                false
            )
        }

        findViewById<View>(R.id.fl_back).setOnClickListener {
            TestTrackerUtil.trackOperation(this, 811)
            finish()
        }

        val lp = findViewById<View>(R.id.fl_content).layoutParams as FrameLayout.LayoutParams
        lp.width = ScreenUtils.getScreenWidth()
        // The content area is fixed at 2.2 times the screen width, e.g. 1080 becomes 2376 pixels
        // tall.
        lp.height = (ScreenUtils.getScreenWidth() * 2.2).toInt()
        findViewById<View>(R.id.fl_content).layoutParams = lp

        binding.btnBack.setOnClickListener {
            TestTrackerUtil.trackOperation(this, 811)
            finish()
        }

        binding.btnUpload.setOnClickListener {
            showLoadingDialog(getHttpLoadingDialog(R.string.full_face_uploading))
            // Blocks repeated taps while an upload runs; onSuccess or a blank picture path makes
            // the button clickable again.
            binding.btnUpload.isClickable = false
            uploadPic()
        }
    }

    private fun uploadPic() {
        // The bean cannot be null here, because the upload button only gets its listener when
        // initView ran with a bean present. A blank path undoes the loading dialog and the click
        // lock, then returns without uploading.
        if (failBean!!.picPathFullFace.isBlank()) {
            dismissLoadingDialog()
            binding.btnUpload.isClickable = true
            return
        }

        val photoUploadListener = object : PhotoUploadManager.PhotoUploadListener() {
            override fun onFail(info: MKCFileUploadTaskInfo?) {
                dismissLoadingDialog()
                // An empty message string falls back to the generic invalid-picture text inside
                // showInvalidPicDialog.
                showInvalidPicDialog(getString(R.string.upload_failed))
                val apiFlag = info?.apiFlag!!
                HttpUtil.trackTokenSource("FullFaceS3Fail",apiFlag)
            }

            override fun onSuccess(listUrl: List<String>) {
                dismissLoadingDialog()
                TestTrackerUtil.trackOperation(this@FullFacePicBrowserActivity, 823)
                // Only the first returned URL is kept. It is saved on the bean before the bean is
                // put into the next screen's intent.
                failBean!!.originalImageUrl = listUrl[0]
                failBean!!.save()
                val intent = Intent(this@FullFacePicBrowserActivity, FullFacePicLoadingActivity::class.java)
                intent.putExtra("test_type", createType)
                intent.putExtra(
                    "serial_model_fail_bean_full_face",
                    failBean as Serializable?
                )
                intent.putExtra("boolean_is_from_full_face", true)
                if (isAnonymous) {
                    // This runs after test_type is set, so its 103 replaces createType in the
                    // extras.
                    putAnonymous(intent)
                }
                startActivity(intent)
                binding.btnUpload.isClickable = true
            }
        }

        // The manager is initialised with this activity before each upload.
        PhotoUploadManager.getInstance().init(this)
        val taskId = PhotoUploadManager.getInstance().uploadFile(failBean!!.picPathFullFace, photoUploadListener)
        // The task id is set on the bean after the upload starts, and is persisted when onSuccess
        // calls save.
        failBean!!.uploadTaskIdFullFace = taskId
    }



    private fun showInvalidPicDialog(msg: String?) {
        var msg: String? = msg
        // A null or blank message is replaced by the invalid-picture string before the dialog is
        // built.
        if (StringUtil.isBlank(msg)) msg = getString(R.string.invalid_picture)
        invalidPicDialog = HintDialog(this@FullFacePicBrowserActivity)
            .setHintTitle(msg)
            .setHintButtonSingle(R.string.dialog_confirm) { v ->
                invalidPicDialog!!.dismiss()
                TestTrackerUtil.trackOperation(
                    this@FullFacePicBrowserActivity,
                    822
                )
                // The event is posted before finish, so subscribed screens such as this one's
                // onEventBus handler close as well.
                FilterChangeEvent().post()
                finish()
            }

        invalidPicDialog!!.show()
    }



    /**
     * Overwrites any earlier test_type extra with 103 and copies the anonymous gender and age that
     * onCreate read.
     */
    private fun putAnonymous(intent: Intent) {
        intent.putExtra("anonymous", true)
        intent.putExtra(
            "test_type",
            103
        )
        intent.putExtra("anonymous_gender", anonymousGender)
        intent.putExtra("anonymous_age", anonymousAge)
    }
}
