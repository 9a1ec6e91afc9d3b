/*
 * Shows the result screen for a full-face skin test, built from a SkinAnalysisFailBean passed in
 * the launching Intent. onCreate inflates the binding and reads the bean. It parses the bean's
 * resultFullFace JSON into a SkinAnalysisResult and then calls initView, which fills the record
 * number, score, deduction labels and tips from the same bean. When the bean, its customer or the
 * parsed result is missing, a data-loss dialog appears, and its callback leaves the screen without
 * animation. The binding must be set before initView runs, and initView expects failBean to be
 * non-null.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.DeductionsBean
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import com.torderio.xiaofu.databinding.InitialTestBinding
import com.torderio.xiaofu.util.ColorTextUtil
import com.torderio.xiaofu.util.FullFaceDataUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.DoubleArcDrawable
import com.torderio.xiaofu.view.dialog.RecordDataLossDialog
import com.torderio.xiaofu.view.dialog.RecordInitialTipsDialog

class FullFaceTestResultActivity : BaseActivity() {

    private lateinit var binding: InitialTestBinding
    /**
     * Read from the Intent in onCreate; initView dereferences it with !!, so initView may only run
     * after a non-null bean was read.
     */
    private var failBean: SkinAnalysisFailBean? = null
    /**
     * Created on the first showDialogDataLoss call and reused after that, so later calls show the
     * same instance instead of stacking new dialogs.
     */
    private var dialogDataLoss: RecordDataLossDialog? = null
    private var customer: CustomerBean? = null
    private var skinAnalysisResult: SkinAnalysisResult? = null

    private fun initTitleBar() {
        setBaseTitleBarLayoutTitle(AppResources.StringRes.record_title)

        setBaseTitleBarLayoutBack {
            onBackPressed()
        }
    }

    private fun showDialogDataLoss() {
        if (dialogDataLoss == null) {
            dialogDataLoss = RecordDataLossDialog(this@FullFaceTestResultActivity) {
                onBackPressedNoAnimation()
            }
            dialogDataLoss?.show()
        } else {
            dialogDataLoss?.show()
        }
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        initTitleBar()

        // A recordNo of 123 displays as "No.123".
        binding.recordIdText.text = "No.${failBean!!.recordNo}"
        binding.scoreContainer.background = DoubleArcDrawable(resources.getColor(AppResources.ColorRes.score_arc_color))
        // The continue link appears only for app tests, and tapping it only shows a long toast.
        binding.continueRecordText.visibility = if (failBean!!.isAppTest) View.VISIBLE else View.GONE
        binding.continueRecordText.setOnClickListener {
            ShortToast.showLong("设备测试已下线~")
        }

        binding.qAndAImage.setOnClickListener {
            RecordInitialTipsDialog(this).show()
        }

        // Appends "-" to the score text, so a fullFaceScore of "85" shows as "85-".
        binding.initialScoreText.text = failBean!!.fullFaceScore + "-"
        binding.initialUnitText.text = getString(AppResources.StringRes.initial_unit)
        // The deductions field is JSON text that Gson parses into a List<DeductionsBean>;
        // FullFaceDataUtil converts that list before the head view animates it as labels.
        binding.reportHeadView.animateLabelLines(
                FullFaceDataUtil.convertDeductions(
                        Gson().fromJson(
                                failBean!!.deductions,
                                object : TypeToken<List<DeductionsBean>>() {}.type
                        )
                )
        )
        // The check date shows only when isAppTest is true and checkDate is false, for example
        // (isAppTest=true, checkDate=false) gives VISIBLE; every other combination hides it.
        binding.checkDateText.visibility = if (failBean!!.checkDate || !failBean!!.isAppTest) View.GONE else View.VISIBLE

        ColorTextUtil.setColorTextByRes(
                binding.tipsText,
                AppResources.StringRes.record_tips,
                AppResources.StringRes.record_tips_highlight,
                AppResources.ColorRes.tips_highlight_color
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InitialTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe cast gives null when the extra is absent or has another type, which sends
        // control to the dialog-only branch below.
        failBean = intent.getSerializableExtra("serial_model_fail_bean_full_face") as? SkinAnalysisFailBean
        "FullFaceTestResultActivity -> onCreate -> ${failBean?.fullFaceScore} "

        if (failBean != null) {

            skinAnalysisResult = Gson().fromJson<SkinAnalysisResult>(failBean!!.resultFullFace, object : TypeToken<SkinAnalysisResult?>() {}.type)

            customer = failBean!!.customer

            // The customer check and the result check each show the dialog; if both fail, the
            // reused instance is simply shown again.
            if (customer == null) {
                showDialogDataLoss()
            }

            if (skinAnalysisResult == null) {
                showDialogDataLoss()
            }

            // initView still runs after a dialog was shown for a missing customer or result, so
            // the screen renders from failBean behind the dialog.
            initView(true)
        } else {
            // Without a bean, initView never runs and the views keep their layout defaults.
            showDialogDataLoss()
        }

    }
}
