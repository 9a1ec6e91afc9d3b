/*
 * Screen for picking a phone-based or a question-based analysis and for switching score hiding on
 * or off. Picking an analysis starts RemoteAnalyzerActivity or SurveyAnalyzerActivity and finishes
 * this screen. FaceToFaceViewModel owns the hide flag: initView asks it for the current state,
 * which comes back through scoreHiddenStatus. A tap asks it for a change, which comes back through
 * setScoreHiddenStatus. Both callbacks save the flag under "HideScore", but only the second shows
 * a toast and sends a tracking event. onCreate must set binding, viewModel and the listener before
 * initView, which uses all three.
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
import com.torderio.xiaofu.databinding.AnalysisBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SpUtils
import com.torderio.xiaofu.viewModel.FaceToFaceViewModel

class TestTypeActivity : BaseActivity() , FaceToFaceViewModel.ScoreHiddenListener{

    private lateinit var binding : AnalysisBinding
    private lateinit var viewModel: FaceToFaceViewModel
    /**
     * Local copy of the view model's state, set only in the two listener callbacks and never by
     * the tap itself.
     */
    private var hideScore = false

    /**
     * Leaves hideScore unchanged: it refreshes the icon, shows the toast and saves the current
     * value.
     */
    private fun toggleHideScore() {
        updateHideScoreIcon()
        // 显示提示toast
        showHideScoreToast()
        SpUtils.getDefaultSp().put("HideScore", hideScore)
    }

    private fun updateHideScoreIcon() {
        val image = if(hideScore) R.drawable.ic_score_hidden else R.drawable.ic_score_visible
        binding.hideScoreImage.setImageResource(image)
    }

    private fun showHideScoreToast() {
        ShortToast.showShort(
            if (hideScore) "分数隐藏已生效，此后测肤报告将不再显示分数！"
            else "分数隐藏已取消，后续测肤报告将恢复显示分数！"
        )
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)

        setBaseTitleBarLayoutTitle(R.string.test_type_title)
        setBaseTitleBarLayoutBackgroundColor(resources.getColor(R.color.test_type_title_bar))
        setBaseTitleBarLayoutBack { onBackPressed() }

        binding.phoneAnalysisLayout?.apply {
            setOnClickListener(){
                startActivity(Intent(this@TestTypeActivity,RemoteAnalyzerActivity::class.java))
                finish()
            }
        }

        binding.questionTestLayout?.apply {
            setOnClickListener(){
                startActivity(Intent(this@TestTypeActivity,SurveyAnalyzerActivity::class.java))
                finish()
            }
        }

        viewModel.fetchScoreHiddenStatus(this)

        binding.hideScoreImage.apply {
            setOnClickListener(){
                // Requests the opposite state, "1" to hide and "0" to show; the icon changes only
                // after setScoreHiddenStatus reports back.
                val action = if (hideScore) "0" else "1"
                viewModel.setScoreHidden(this@TestTypeActivity, action)
            }
        }

        binding.hideScoreLayout.run{
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Height is zero before layout, so the shape is built on the first layout pass
                    // and the listener is removed so this runs once.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val r = binding.hideScoreLayout.height / 2.0f
                    // Corner pairs run top-left, top-right, bottom-right, bottom-left, so only the
                    // left end is rounded: a height of 60 gives r = 30, a half-circle end.
                    val radii = floatArrayOf(r, r, 0.0f, 0.0f, 0.0f, 0.0f, r, r)
                    val drawable: GradientDrawable = GradientDrawable()
                    drawable.setColor(Color.parseColor("#33ffffff"))
                    drawable.cornerRadii = radii
                    binding.hideScoreLayout.background = drawable
                }
            })
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this).get(FaceToFaceViewModel::class.java)
        viewModel.setScoreListener(this)
        initView(true)
    }

    /**
     * Reports the initial state from fetchScoreHiddenStatus and, unlike setScoreHiddenStatus,
     * shows no toast.
     */
    override fun scoreHiddenStatus(hideScore: Boolean) {
        this.hideScore = hideScore
        // 更新图标
        updateHideScoreIcon()
        SpUtils.getDefaultSp().put("HideScore", this.hideScore)
    }

    override fun setScoreHiddenStatus(hideScore: Boolean) {
        this.hideScore = hideScore
        // 显示提示toast
        toggleHideScore()
        //埋点
        HttpUtil.customShareTrack(
            this.hideScore.toString(),
            "RemoteHideScoreBtn",
            BehaviorTypes.USER_BEHAVIORS_CLICK,
            null
        )
    }
}
