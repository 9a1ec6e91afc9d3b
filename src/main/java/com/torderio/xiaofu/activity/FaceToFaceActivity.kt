/*
 * Shows the face-to-face screen, where the user picks a phone or device skin analysis and can hide
 * or show scores in reports. onCreate inflates the binding, gets the view model and registers this
 * activity as its score listener before initView wires the click handlers. The view model reports
 * back through scoreHiddenStatus after the initial fetch and through setScoreHiddenStatus after a
 * toggle, and both keep hideScore, the icon and the "HideScore" preference in step. The
 * offline-data request fills offlineData, imgUrl and two reminder preferences. The device-analysis
 * click reads these to decide whether an offline reminder dialog comes before the test.
 */
package com.torderio.xiaofu.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import com.hp.torderio.trace.BehaviorTypes
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.DeviceOfflineData
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.MessageInfo
import com.torderio.xiaofu.databinding.ScoreAnalysisBinding
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SpUtils
import com.torderio.xiaofu.view.dialog.OfflineReminderDialog
import com.torderio.xiaofu.viewModel.FaceToFaceViewModel
import app.account.CountryConfig
import app.account.LocaleProvider

class FaceToFaceActivity : BaseActivity(), FaceToFaceViewModel.ScoreHiddenListener {
    private var hideScore = false
    private var imgUrl = ""
    /**
     * Assigned only when the offline-data request returns non-null data. The device-analysis click
     * handler reads it only once it has been set.
     */
    private lateinit var offlineData: DeviceOfflineData

    /**
     * Every callback path dismisses the loading dialog. When data is null nothing is stored, so
     * offlineData stays uninitialized and the device click skips the reminder dialog.
     */
    private fun getDeviceOffline() {
        showLoadingDialog()
        HttpRequests.getDeviceOfflineData(object : HttpCallback<DeviceOfflineData> {
            override fun onSuccess(data: DeviceOfflineData?, code: Int, message: String?) {
                dismissLoadingDialog()
                data?.let {
                    offlineData = it
                    SpUtils.getDefaultSp().put(
                        "reminders_switch",
                        offlineData.offline
                    )
                    saveCurrentLanguageMessage(it)
                }
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                dismissLoadingDialog()
            }

            override fun onLogOut() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Picks the content entry whose key matches the current language code joined to the uppercased
     * country code. For example, "en" with "my" gives "en_MY" and selects content.en_MY. No
     * content, an unlisted key or a null entry all store an empty message and clear imgUrl.
     */
    private fun saveCurrentLanguageMessage(deviceOfflineData: DeviceOfflineData?) {
        // example:zh_CN
        val currentLanguageCacheKey = "${LocaleProvider.getLanguage().languageCode()}_${CountryConfig.Config.currentCountryCode().uppercase()}"
        val messageMap: MessageInfo? = deviceOfflineData?.content?.let {
            mapOf(
                "zh_CN" to it.zh_CN,
                "zh_MY" to it.zh_MY,
                "en_MY" to it.en_MY,
                "ms_MY" to it.ms_MY,
                "zh_SG" to it.zh_SG,
                "en_SG" to it.en_SG,
                "zh_HK" to it.zh_HK,
                "zh_TW" to it.zh_TW,
                "en_PH" to it.en_PH
            )[currentLanguageCacheKey]
        }
        SpUtils.getDefaultSp().put("reminders_message", messageMap?.message ?: "")
        imgUrl = messageMap?.imageUrl ?: ""
    }


    private fun showHideScoreToast() {
        ShortToast.showShort(
            if (hideScore) "分数隐藏已生效，此后测肤报告将不再显示分数！" else "分数隐藏已取消，后续测肤报告将恢复显示分数！",
        )
    }

    /**
     * The caller must have set hideScore first, because the icon, the toast text and the stored
     * preference all read it.
     */
    private fun toggleHideScore() {
        updateHideScoreIcon()
        showHideScoreToast()
        SpUtils.getDefaultSp().put("HideScore", hideScore)
    }

    private fun updateHideScoreIcon() {
        val hideScoreIcon = if (hideScore) R.drawable.ic_hide_score_icon else R.drawable.ic_show_score_icon
        binding.hideScoreIv.setImageResource(hideScoreIcon)
    }

    private lateinit var viewModel: FaceToFaceViewModel
    private lateinit var binding: ScoreAnalysisBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScoreAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this).get(FaceToFaceViewModel::class.java)
        viewModel.setScoreListener(this)
        initView(true)
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle(R.string.face2face_title)
        setBaseTitleBarLayoutBackgroundColor(resources.getColor(R.color.title_bar_background))
        setBaseTitleBarLayoutBack {
            onBackPressed()
        }
        binding.phoneAnalysisLayout?.setOnClickListener {
            val intent = Intent(this, CreateCustomerActivity::class.java)
            intent.putExtra("test_type", 103)
            startActivity(intent)
            finish()
        }
        binding.deviceAnalysisLayout?.setOnClickListener {
            // The opt-out flag is kept per user, keyed by the logged-in contact id.
            val loginUserId = LoginUserInfoBean.get().contact_id.toString()
            val noMoreRemindersToday = SpUtils.getDefaultSp().getBoolean("no_more_reminders_$loginUserId", false)
            val hasOfflineData = ::offlineData.isInitialized
            // Status falls back to 2 when there is no offline data or when content or status is
            // null.
            val deviceStatus = if (hasOfflineData) offlineData.content?.status ?: 2 else 2
            // Remind when the device is offline, unless it is back online and the user opted out of reminders
            val showDialog = hasOfflineData && offlineData.offline && !(deviceStatus == 1 && noMoreRemindersToday)

            fun startDeviceTest() {
                val intent = Intent(this, CreateCustomerActivity::class.java)
                intent.putExtra("test_type", 100)
                startActivity(intent)
                finish()
            }
            if (showDialog) {
                // The dialog's callback starts the test only for status 1. For any other status
                // the user stays on this screen.
                OfflineReminderDialog(this, this, imgUrl, deviceStatus) {
                    if (deviceStatus == 1) {
                        startDeviceTest()
                    }
                }.show()
            } else {
                startDeviceTest()
            }
        }

        // The result arrives later through scoreHiddenStatus.
        viewModel.fetchScoreHiddenStatus(this)
        binding.hideScoreIv.setOnClickListener {
            // Sends "1" to hide while scores show, or "0" to show them again. hideScore itself
            // changes only when the view model calls setScoreHiddenStatus.
            val hiddenScene = if (hideScore) "0" else "1"
            viewModel.setScoreHidden(this, hiddenScene)
        }

        // The height is known only after layout. The listener removes itself first so the
        // background is built once.
        binding.hideScoreLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.hideScoreLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val radius = binding.hideScoreLayout.height / 2f
                val drawable = GradientDrawable().apply {
                    setColor(Color.parseColor("#33ffffff"))
                    // Corners are in (x, y) pairs for top-left, top-right, bottom-right and
                    // bottom-left. Only the left side is rounded, by half the height, giving a
                    // pill edge. A height of 80 gives a radius of 40.
                    cornerRadii = floatArrayOf(
                        radius,
                        radius,
                        0f,
                        0f,
                        0f,
                        0f,
                        radius,
                        radius,
                    )
                }
                binding.hideScoreLayout.background = drawable
            }
        })
        getDeviceOffline()
    }

    /**
     * Initial state from the fetch updates the icon and preference without a toast.
     */
    override fun scoreHiddenStatus(hideScore: Boolean) {
        this.hideScore = hideScore
        updateHideScoreIcon()
        SpUtils.getDefaultSp().put("HideScore", this.hideScore)
    }

    /**
     * Runs after a change made by the user, so it adds the toast and a click-tracking event
     * carrying "true" or "false".
     */
    override fun setScoreHiddenStatus(hideScore: Boolean) {
        this.hideScore = hideScore
        toggleHideScore()
        HttpUtil.customShareTrack(this.hideScore.toString(), "FaceToFaceHideScoreBtn", BehaviorTypes.USER_BEHAVIORS_CLICK, null)
    }
}
