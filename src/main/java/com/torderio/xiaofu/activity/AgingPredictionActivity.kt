package com.torderio.xiaofu.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.torderio.xiaofu.R
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.TitleTabBinding
import com.torderio.xiaofu.fragment.analyticailDetailV4.AgingPredictionFragmentV4

/**
 * The aging prediction photos of a V4 report, one page each: the face in ten years, in five years
 * and as photographed. face_index picks the page that opens first (0, 1 or 2).
 */
class AgingPredictionActivity : BaseActivity() {
    private lateinit var binding: TitleTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val testResultV4 = intent.getSerializableExtra("analytical_result_v4") as? TestResultBeanV4
        val agingData = testResultV4?.agingData
        // The photographed face is the resized copy where there is one, as on the aging tab.
        val originalUrl = if (!TextUtils.isEmpty(agingData?.faceOriginalResizeUrl)) agingData?.faceOriginalResizeUrl else testResultV4?.faceOriginalUrl
        val fragments = arrayListOf<Fragment>(
            AgingPredictionFragmentV4.newInstance(agingData?.faceOriginal10Url),
            AgingPredictionFragmentV4.newInstance(agingData?.faceOriginal5Url),
            AgingPredictionFragmentV4.newInstance(originalUrl)
        )
        val titles = arrayListOf(
            getString(R.string.aging_face_10_years),
            getString(R.string.aging_face_5_years),
            getString(R.string.aging_face_now)
        )
        binding.tvTitleName.setText(R.string.aging_prediction_title)
        binding.ivBack.setOnClickListener { finish() }
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = intent.getIntExtra("face_index", 2)
    }
}
