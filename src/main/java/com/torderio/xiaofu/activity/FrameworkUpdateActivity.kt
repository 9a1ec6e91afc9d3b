/*
 * Shows device firmware status and the newest available version. onCreate inflates the binding and
 * gets the view model before initView, which shows a loading dialog, requests manual-update info
 * and observes the result. The observer stores the bean, or an empty one when the result is null,
 * marks the query done and calls enableView. enableView reveals the status views only once AOA is
 * connected and the query has finished. disableView puts the waiting view back. For the Chinese
 * locale, parts of the tips text are made bold.
 */
package com.torderio.xiaofu.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.ManualUpdateBean
import com.torderio.xiaofu.databinding.DeviceStatusBinding
import com.torderio.xiaofu.viewModel.FirmwareUpdateViewModel

class FrameworkUpdateActivity : BaseActivity() {

    var isAoaKernel = false

    /**
     * Set true on the first observed result. enableView needs it along with an AOA connection.
     */
    private var queryed = false

    private var manualUpdateBean = ManualUpdateBean()

    private fun disableView() {
        binding.deviceWaitConnect ?: return
        binding.deviceWaitConnect.visibility = View.VISIBLE
        binding.deviceStatus.visibility = View.GONE
        binding.deviceVersion.visibility = View.GONE
        binding.serverVersion.visibility = View.GONE
    }

    @SuppressLint("StringFormatMatches")
    private fun enableView() {
        // Until both conditions hold, the waiting view stays as it is.
        if (!isAoaConnected() || !queryed) {
            return
        }
        binding.deviceWaitConnect.visibility = View.GONE
        binding.deviceStatus.visibility = View.VISIBLE
        binding.deviceVersion.visibility = View.VISIBLE
        binding.serverVersion.visibility = View.VISIBLE
        if (needUpdate()) {
            upgrade()
        }
        binding.serverVersion.text = getString(
            R.string.firmware_new_version,
            manualUpdateBean.newVersion
        )
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle(R.string.firmware_update_title)
        setBaseTitleBarLayoutBack {
            onBackPressed()
        }

        showLoadingDialog()

        // The response comes back through manualUpdate, which is observed just below.
        viewModel.requestManualUpdate()

        viewModel.manualUpdate.observe(this) {
            dismissLoadingDialog()
            queryed = true
            manualUpdateBean = it ?: ManualUpdateBean()
            enableView()
        }
        if (isCn()) {
            setTextBold()
        }
    }

    private fun needUpdate(): Boolean {
        return false
    }

    private fun upgrade() {
    }

    private lateinit var viewModel: FirmwareUpdateViewModel
    private lateinit var binding: DeviceStatusBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DeviceStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProviders.of(this).get(FirmwareUpdateViewModel::class.java)
        initView(true)
    }

    /**
     * The second SpannableString copies the text along with the first span, so both bold ranges
     * survive. The text must be at least 22 characters long, or setSpan throws. With 30
     * characters, the ranges are 5 to 15 and 21 to 29, and the last character stays plain.
     */
    fun setTextBold() {
        val spannableStringBuilder1 = SpannableString(binding.updateTips.text)
        spannableStringBuilder1.setSpan(
            StyleSpan(Typeface.BOLD),
            5,
            15,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.updateTips.text = spannableStringBuilder1

        val spannableStringBuilder2 = SpannableString(binding.updateTips.text)
        spannableStringBuilder2.setSpan(
            StyleSpan(Typeface.BOLD),
            21,
            binding.updateTips.text.length - 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.updateTips.text = spannableStringBuilder2
    }
}
