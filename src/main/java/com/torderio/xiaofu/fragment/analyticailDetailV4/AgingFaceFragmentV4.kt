/*
 * Shows the aging part of an analysis result: it reads the test result and recommended products
 * from the fragment arguments and passes them to a view model shared with the hosting activity. It
 * then fills the face images, the age and sex labels and a radar chart from that data. A child
 * AgingChildFragmentV4 sits below the header and reports its scroll position and "more info" taps
 * through OnChildScrollListener. This fragment turns the scroll position into a show/hide flag and
 * forwards both events to an AgingCallBack set by its owner. onCreateView must run before
 * onActivityCreated, because the binding and view model are created there.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.torderio.xiaofu.R
import com.torderio.xiaofu.activity.AgingPredictionActivity
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.AgingBinding
import com.torderio.xiaofu.util.DensityUtil
import com.torderio.xiaofu.view.appbarlayout.AppBarStateChangeListener
import com.torderio.xiaofu.viewModel.AgingFaceFragmentV4ViewModel
import app.account.CountryConfig

class AgingFaceFragmentV4 : BaseFragment(), AgingChildFragmentV4.OnChildScrollListener {

    private lateinit var binding: AgingBinding
    private var rootView: View? = null
    private lateinit var viewModel: AgingFaceFragmentV4ViewModel
    var testResultV4: TestResultBeanV4? = null
    private lateinit var agingChildFragmentV4: AgingChildFragmentV4
    /**
     * The outer app bar is set directly by newInstance and is not stored in the arguments, so a
     * fragment the system recreates with the no-argument constructor has it null; the null checks
     * in the offset listener allow for that.
     */
    var app_bar: AppBarLayout? = null


    companion object {
        /**
         * The two argument keys must match the ones read in onActivityCreated.
         */
        fun newInstance(
            testResultV4: TestResultBeanV4?,
            app_bar: AppBarLayout, productList: ArrayList<RecommendProduct>
        ): AgingFaceFragmentV4 {
            val fragment = AgingFaceFragmentV4()
            fragment.app_bar = app_bar
            val args = Bundle()
            args.putSerializable(
                "analytical_result_v4",
                testResultV4
            )
            args.putSerializable(
                "analytical_product_list",
                productList
            )
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AgingBinding.inflateWithParent(inflater, container, false)
        // The view model is scoped to the activity, so other fragments of the same
        // AnalyticalResultActivityV4 get this same instance; hosting this fragment in any other
        // activity fails the cast.
        viewModel = ViewModelProviders.of(activity as AnalyticalResultActivityV4)
            .get(AgingFaceFragmentV4ViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model fields are filled before updateContactChanged and initLoadData, because
        // initLoadData reads getTypeNames and getAgingLevels from it.
        if (view != null) {
            testResultV4 =
                (arguments?.getSerializable("analytical_result_v4") as TestResultBeanV4)
            viewModel.recommendProducts =
                (arguments?.getSerializable("analytical_product_list") as ArrayList<RecommendProduct>)
            viewModel.testResultBean = testResultV4!!
            viewModel.assignLoadingDialog(httpLoadingDialog)
            viewModel.updateContactChanged()
            initEvent()
            initLoadData()
        }
    }

    private fun initEvent() {
        // Only a fully expanded inner app bar turns nested scrolling on. A collapsed or in-between
        // state turns it off and also collapses the outer app bar, so both headers fold together.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state === State.EXPANDED) {
                    if (!binding.nestedScrollView.isNestedScrollingEnabled) {
                        binding.nestedScrollView.isNestedScrollingEnabled = true
                    }
                } else if (state === State.COLLAPSED) {
                    binding.nestedScrollView.isNestedScrollingEnabled = false
                    if (app_bar != null)
                        app_bar!!.setExpanded(false)

                } else {
                    binding.nestedScrollView.isNestedScrollingEnabled = false
                    if (app_bar != null)
                        app_bar!!.setExpanded(false)

                }

            }
        })
        // The label text works as the toggle state. If it currently reads open_desc, the
        // description shrinks to one line, the tips are hidden and the label switches to
        // close_desc with a down arrow; otherwise the reverse happens with an up arrow.
        binding.openAndCloseLayout.setOnClickListener {
            if ("${binding.openAndCloseText.text}".trim() == getString(R.string.open_desc)) {
                binding.agingDescText.maxLines = 1
                binding.agingTipsLayout.visibility = View.GONE
                binding.openAndCloseText.text = getString(R.string.close_desc)
                val drawable = activity?.getDrawable(R.drawable.icon_arrow_down)
                drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable!!.minimumHeight)
                binding.openAndCloseText.setCompoundDrawables(null, null, drawable, null)

            } else {
                binding.agingDescText.maxLines = Int.MAX_VALUE
                binding.agingTipsLayout.visibility = View.VISIBLE
                binding.openAndCloseText.text =
                    getString(R.string.open_desc)
                val drawable = activity?.getDrawable(R.drawable.icon_arrow_up)
                drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable!!.minimumHeight)
                binding.openAndCloseText.setCompoundDrawables(null, null, drawable, null)

            }
        }
        // Runs the toggle once during setup, so that the text, the tips and the arrow agree on one
        // state before the user taps.
        binding.openAndCloseLayout.performClick()
        // face_index tells AgingPredictionActivity which face to show: 2 for the original face, 1
        // for the five-year face and 0 for the ten-year face.
        binding.faceOriginalLayout.setOnClickListener {
            var intent = Intent(activity, AgingPredictionActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("analytical_result_v4", testResultV4)
            bundle.putInt("face_index", 2)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.faceOriginal5Layout.setOnClickListener {
            val intent = Intent(activity, AgingPredictionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("analytical_result_v4", testResultV4)
            bundle.putInt("face_index", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.faceOriginal10Layout.setOnClickListener {
            val intent = Intent(activity, AgingPredictionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("analytical_result_v4", testResultV4)
            bundle.putInt("face_index", 0)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // After recreation the child is found again in childFragmentManager and reused, which
        // avoids adding a second copy. The listener is set in both cases because it is not kept
        // across recreation.
        val restoredChild =
            childFragmentManager.findFragmentById(R.id.child_fragment_container) as? AgingChildFragmentV4
        agingChildFragmentV4 = restoredChild ?: AgingChildFragmentV4.newInstance()
        agingChildFragmentV4?.setOnChildScrollListener(this)
        if (restoredChild == null) {
            childFragmentManager.beginTransaction()?.add(R.id.child_fragment_container, agingChildFragmentV4)
                ?.commitAllowingStateLoss()
        }

    }

    private fun initLoadData() {
        // A userSex of 1 selects the men icon; any other value, including a null result, selects
        // the women icon.
        if (testResultV4?.userSex == 1) {
            binding.sexImage.setImageResource(R.drawable.icon_men)
        } else {
            binding.sexImage.setImageResource(R.drawable.icon_women)
        }
        if (testResultV4?.userSex == 1) {
            binding.sexStarImage.setImageResource(R.drawable.icon_men)
        } else {
            binding.sexStarImage.setImageResource(R.drawable.icon_women)
        }

        // If userAge or the result is null, toString on the nullable value gives the text "null",
        // which is then placed into the int_age format.
        val ages = String.format(
            resources.getString(R.string.int_age),
            testResultV4?.userAge.toString()
        )
        binding.ageText.text = ages
        val agesStar = String.format(
            resources.getString(R.string.int_age),
            testResultV4?.userAge.toString()
        )
        binding.ageStarText.text = agesStar
        // The aging images appear only when hasAging is exactly true. A false or null value shows
        // the sex and age layout instead.
        if (testResultV4?.agingData?.hasAging == true) {
            binding.agingLayout.visibility = View.VISIBLE
            binding.sexAndAgeStarLayout.visibility = View.GONE
            // The resized original image is preferred; an empty or null resize URL falls back to
            // the full faceOriginalUrl.
            if (!TextUtils.isEmpty(testResultV4?.agingData?.faceOriginalResizeUrl)) {
                Glide.with(activity!!)
                    .load(testResultV4?.agingData?.faceOriginalResizeUrl)
                    .into(binding.originalImage)

            } else {
                Glide.with(activity!!)
                    .load(testResultV4?.faceOriginalUrl)
                    .into(binding.originalImage)

            }


            Glide.with(activity!!)
                .load(testResultV4?.agingData?.faceOriginal5Url)
                .into(binding.ageFiveImage)

            Glide.with(activity!!)
                .load(testResultV4?.agingData?.faceOriginal10Url)
                .into(binding.ageTenImage)

        } else {
            binding.agingLayout.visibility = View.GONE
            binding.sexAndAgeStarLayout.visibility = View.VISIBLE
        }
        // The China configuration uses its own radar background and shows the radar description
        // text. Other configurations hide that text.
        if (CountryConfig.Config.isChina()) {
            binding.agingRadarBgImage.setBackgroundResource(R.drawable.radar_scanning_bg_cn)
            binding.radarDescText.visibility = View.VISIBLE
        } else {
            binding.agingRadarBgImage.setBackgroundResource(R.drawable.radar_scanning_bg)
            binding.radarDescText.visibility = View.GONE
        }
        // The angle count comes from the number of type names, so each title gets one axis; a null
        // list leaves both the count and the titles unset.
        viewModel.getTypeNames()?.let {
            binding.radarView.setAngleCount(it.size)
        }
        viewModel.getTypeNames()?.let {
            binding.radarView.setTitle(it)
        }
        binding.radarView.setScaleList(viewModel.getAgingLevels())

    }

    /**
     * isExpand is ignored: any dimension click collapses the app bar with animation.
     */
    override fun onClickDimension(isExpand: Boolean) {
        binding.appBar.setExpanded(false, true)

    }

    /**
     * Collapses the header, then has the child select and smoothly scroll to the first dimension.
     */
    fun clickItemTop() {
        binding.appBar.setExpanded(false, true)
        scrollCurrentDimenssionView(0, true)
    }

    fun scrollCurrentDimenssionView(index: Int, smooth: Boolean) {
        agingChildFragmentV4.setSelectView(index, smooth)
    }

    /**
     * Uses the child's current scrollViewY instead of a value reported by a scroll event.
     */
    fun setBackTopState() {

        judeBackTopState(agingChildFragmentV4.scrollViewY)
    }

    interface AgingCallBack {
        fun onScrollY(isShow: Boolean)
        fun onAgingClickMoreInfo(typeCode: String)
    }

    /**
     * isShow is true once scrollY passes the on-screen top of radarDescText minus 20dp. For
     * example, with the view at 600 px and a density of 3, 20dp is 60 px, so the flag turns true
     * when scrollY exceeds 540. Nothing is computed while no callback is set.
     */
    private fun judeBackTopState(scrollY: Int) {
        if (agingCallBack != null) {
            val viewY = getViewY(binding.radarDescText)
            StringBuilder()
                .append("agingface:  ")
                .append(viewY).toString()
            val isShow =
                viewY - DensityUtil.dp2px(activity, 20f) < scrollY
            agingCallBack?.onScrollY(isShow)
        }

    }

    /**
     * Index 1 of the array filled by getLocationOnScreen is the top edge of the view in screen
     * pixels.
     */
    private fun getViewY(v: View): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * This callback is set by the owner. While it is null, scroll flags and more-info taps from
     * the child are dropped.
     */
    var agingCallBack: AgingCallBack? = null
    fun setOnAgingCallBack(callBack: AgingCallBack?) {
        agingCallBack = callBack
    }

    override fun onScrollY(scrollY: Int) {
        judeBackTopState(scrollY)
    }

    /**
     * Forwards the child's typeCode unchanged, so the owner can open the details for that
     * dimension.
     */
    override fun onChildClickMoreInfo(typeCode: String) {
        agingCallBack?.onAgingClickMoreInfo(typeCode)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
