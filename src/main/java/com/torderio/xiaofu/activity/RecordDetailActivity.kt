/*
 * Prepares the record detail screen. onCreate inflates the binding and then calls initView.
 * initView sets the title bar with two right-hand images and the score background, and gives each
 * of the four result lists a vertical layout manager. No adapters or data are assigned here.
 * Tapping a right-hand title image shows a long toast with the value the callback passes.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.databinding.RecordDetailBinding
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.DoubleArcDrawable

class RecordDetailActivity : BaseActivity() {

    private lateinit var binding: RecordDetailBinding

    private fun initTitleBar() {
        setBaseTitleBarLayoutTitle(AppResources.StringRes.record_title)

        setBaseTitleBarLayoutRightImage(AppResources.DrawableRes.record_title_image_first, AppResources.DrawableRes.record_title_image_second)
        setBaseTitleBarLayoutRightImageClickListeners {
            // The callback's value is turned into text and shown as-is.
            ShortToast.showLong("$it")
        }

    }

    /**
     * Returning false from canScrollVertically stops this list from scrolling vertically on its
     * own. The four set*RV methods differ only in which list they configure.
     */
    private fun setDangerousRV() {
        binding.dangerousList.layoutManager = object : LinearLayoutManager(this@RecordDetailActivity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    private fun setOtherRV() {
        binding.otherList.layoutManager = object : LinearLayoutManager(this@RecordDetailActivity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    private fun setSafeRV() {
        binding.safeList.layoutManager = object : LinearLayoutManager(this@RecordDetailActivity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    private fun setWarningRV() {
        binding.warningList.layoutManager = object : LinearLayoutManager(this@RecordDetailActivity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)

        initTitleBar()

        // Uses the same DoubleArcDrawable and score arc color as the full-face result screen.
        binding.scoreContainer.background = DoubleArcDrawable(resources.getColor(AppResources.ColorRes.score_arc_color))

        setDangerousRV()
        setWarningRV()
        setSafeRV()
        setOtherRV()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView has to come after setContentView, because every step in it uses views from the
        // binding inflated just above.
        initView(true)
    }

}
