/*
 * Hands the serialized result and this activity to AnalyticalResultV4DeviceViewModel. It then
 * hosts one AnalyticalDeviceFragmentV4 in the content frame and listens to it for scroll and
 * more-info events. More-info clicks go straight to the view model's tips dialog.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.AnalyticalResultBinding4
import com.torderio.xiaofu.fragment.analyticailDetailV4.device.AnalyticalDeviceFragmentV4
import com.torderio.xiaofu.viewModel.AnalyticalResultV4DeviceViewModel

/**
 * The V4 device report: hosts AnalyticalDeviceFragmentV4, which takes its view model from this
 * activity. "More information" on a dimension opens its skin tips.
 */
class AnalyticalResultDeviceActivityV4 : BaseActivity(), AnalyticalDeviceFragmentV4.OnDeviceScrollListener {
    private lateinit var binding: AnalyticalResultBinding4
    private lateinit var viewModel: AnalyticalResultV4DeviceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalyticalResultBinding4.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // Without a result only the back button is wired; the view model and fragment are never
        // set up.
        val testResultV4 = intent.getSerializableExtra("analytical_result_v4") as? TestResultBeanV4 ?: return
        viewModel = ViewModelProviders.of(this).get(AnalyticalResultV4DeviceViewModel::class.java)
        viewModel.init(testResultV4, this)
        // After a recreation the fragment manager already holds the fragment, so it is reused
        // rather than added twice. The listener is set each time so that it points at this
        // activity instance.
        val fragment = supportFragmentManager.findFragmentById(binding.flContent.id) as? AnalyticalDeviceFragmentV4
            ?: AnalyticalDeviceFragmentV4.newInstance(testResultV4).also {
                supportFragmentManager.beginTransaction().add(binding.flContent.id, it).commitAllowingStateLoss()
            }
        fragment.setOnDeviceScrollListener(this)
    }

    override fun onChildScrollType(eventName: String?, position: Int?) {
    }

    override fun onChildClickMoreInfo(typeCode: String) {
        viewModel.showSkinTipsDialog(typeCode, true)
    }
}
