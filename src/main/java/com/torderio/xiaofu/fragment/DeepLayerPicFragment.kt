/*
 * Shows five tabbed deep-layer photo pages for the host activity's analysis result and opens a
 * comparison screen for the selected tab. The view model is shared with the host activity, and its
 * picBeans, loaded flag, level map and compare images drive both which photos each tab shows and
 * what the comparison screen receives. Tab selection records the tab index and a part number, and
 * the sample-text click reads them. When loaded is true, compare images are fetched asynchronously
 * first; otherwise the images already held by the view model are used.
 */
package com.torderio.xiaofu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.flyco.tablayout.listener.OnTabSelectListener
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.AnalyticalResultCompareActivityV2
import com.torderio.xiaofu.activity.AnalyticalResultPictureActivityV3
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.CompareImageBean
import com.torderio.xiaofu.databinding.DeepLayerPicBinding
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliary
import com.torderio.xiaofu.viewModel.AnalyticalResultPicViewModel

class DeepLayerPicFragment : BaseFragment() {
    companion object {
        fun newInstance() = DeepLayerPicFragment()
    }

    private lateinit var binding: DeepLayerPicBinding
    private lateinit var viewModel: AnalyticalResultPicViewModel
    private var contentView: View? = null
    /**
     * Starts at the first tab; the matching part number is 1 in both tab orders, so the defaults
     * agree before any tab is selected.
     */
    private var position = 0
    private var currentPart = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeepLayerPicBinding.inflate(inflater, container, false)
        // Scoped to the host activity, so the data is shared with it; the cast throws if the
        // fragment sits in any other activity.
        viewModel = ViewModelProvider(activity as AnalyticalResultPictureActivityV3).get(AnalyticalResultPicViewModel::class.java)
        binding.samplePicText.setOnClickListener {
            // Copies the tab index and part at click time, so the async callback opens the tab that
            // was selected when the user tapped.
            val position = position
            val part = currentPart
            // The isAdded check in the callback stops the launch if the fragment was detached
            // while loading, since sampleLegend needs a non-null activity. If the level map is
            // null, the key is the string "null".
            if (viewModel.loaded) {
                val auxiliary = AnalyticalFullFaceResultAuxiliary()
                auxiliary.setCallback(AnalyticalFullFaceResultAuxiliary.AnalyticalCallBack { urls -> if (isAdded) sampleLegend(urls as ArrayList<CompareImageBean>, position, part) })
                auxiliary.loadCompareImages("", viewModel.levelIndexMap?.get(currentPart).toString())
            } else {
                sampleLegend(viewModel.compareImages as ArrayList<CompareImageBean>, position, part)
            }
        }
        setBottomView()

        return binding.root
    }

    /**
     * Packs the view model's state plus the chosen tab and part into a Bundle for the comparison
     * activity; position is the tab index and part is the picBeans index shown in that tab.
     */
    private fun sampleLegend(list: ArrayList<CompareImageBean>, position: Int, part: Int) {
        val bundle = Bundle()
        bundle.putSerializable("is_hide_elastic", viewModel.enabled)
        bundle.putSerializable("position", position)
        bundle.putSerializable("current_part", part)
        bundle.putSerializable("serialmodel", viewModel.picBeans)
        bundle.putSerializable("serial_model_sample_images", list)
        bundle.putBoolean("is_new_test_data", viewModel.loaded)
        bundle.putSerializable("color_level_hash", viewModel.levelIndexMap)
        ActivityUtil.startActivity(activity!!, AnalyticalResultCompareActivityV2::class.java, bundle)
    }

    private fun setBottomView() {
        val titles = listOf(
            getString(AppResources.StringRes.deep_layer_tab_first), getString(AppResources.StringRes.deep_layer_tab_second),
            getString(AppResources.StringRes.deep_layer_tab_third), getString(AppResources.StringRes.deep_layer_tab_fourth),
            getString(AppResources.StringRes.deep_layer_tab_fifth)
        )

        // Index 0 of picBeans is never read; indices 1 to 5 must be non-null or the !! throws. For
        // loaded data the tabs show indices 1, 2, 3, 4, 5 in order; otherwise, because bean1 goes
        // to the fourth tab, they show 1, 3, 4, 2, 5.
        val bean0 = if(viewModel.loaded) viewModel.picBeans!![1]!! else viewModel.picBeans!![1]!!
        val bean1 = if(viewModel.loaded) viewModel.picBeans!![4]!! else viewModel.picBeans!![2]!!
        val bean2 = if(viewModel.loaded) viewModel.picBeans!![2]!! else viewModel.picBeans!![3]!!
        val bean3 = if(viewModel.loaded) viewModel.picBeans!![3]!! else viewModel.picBeans!![4]!!
        val bean4 = if(viewModel.loaded) viewModel.picBeans!![5]!! else viewModel.picBeans!![5]!!

        val fragments = listOf(
            AnalyticalResultPictureShowFragment.newInstance(bean0.photoBean.photo_url_standard, bean0.photoBean.photo_url_polarized),
            AnalyticalResultPictureShowFragment.newInstance(bean2.photoBean.photo_url_standard, bean2.photoBean.photo_url_polarized),
            AnalyticalResultPictureShowFragment.newInstance(bean3.photoBean.photo_url_standard, bean3.photoBean.photo_url_polarized),
            AnalyticalResultPictureShowFragment.newInstance(bean1.photoBean.photo_url_standard, bean1.photoBean.photo_url_polarized),
            AnalyticalResultPictureShowFragment.newInstance(bean4.photoBean.photo_url_standard, bean4.photoBean.photo_url_polarized))

        // Uses childFragmentManager so the pages belong to this fragment, and serves the fixed
        // five-page list by index.
        binding.viewPager.adapter = object : FragmentAdapter(childFragmentManager, fragments, titles) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        binding.slidingTabLayout.setViewPager(binding.viewPager)
        binding.slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Map the selected tab to its face part id; older test data uses a different order
                if(viewModel.loaded) {
                    // Each part number equals the picBeans index shown in that tab, e.g. with
                    // older data tab 3 shows picBeans[2] and sets currentPart to 2.
                    when (position) {
                        0 -> currentPart = 1
                        1 -> currentPart = 2
                        2 -> currentPart = 3
                        3 -> currentPart = 4
                        4 -> currentPart = 5
                    }
                } else {
                    when (position) {
                        0 -> currentPart = 1
                        1 -> currentPart = 3
                        2 -> currentPart = 4
                        3 -> currentPart = 2
                        4 -> currentPart = 5
                    }
                }
                // Qualified because the listener parameter shadows the field; the click handler
                // reads this value.
                this@DeepLayerPicFragment.position = position
            }

            // Reselecting a tab keeps the stored position and part unchanged.
            override fun onTabReselect(position: Int) {

            }
        })
    }

}
