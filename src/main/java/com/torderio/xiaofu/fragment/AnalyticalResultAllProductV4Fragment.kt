/*
 * Builds a tabbed pager with one child page per resource module that the view model returns, and
 * opens the tab whose tag matches a requested page path. onCreateView sets up the binding and view
 * model, reads the page path, then calls initView and initData. initData starts a dimension-id
 * load. When the ids arrive, the resource list is loaded. When the list arrives, the child
 * fragments and tab titles are built and attached. All inputs come from the argument bundle
 * written by newInstance. matchingItem lets callers switch tabs later, once the list is loaded.
 */
package com.torderio.xiaofu.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.databinding.ProductResultBinding2
import com.torderio.xiaofu.viewModel.ResultProductFragmentModel

class AnalyticalResultAllProductV4Fragment : BaseFragment() {

    private lateinit var binding: ProductResultBinding2
    private var rootView: View? = null

    private lateinit var viewModel: ResultProductFragmentModel

    /**
     * Replaced in onCreateView by the bundle value, which may be null. The empty default never
     * reaches initData.
     */
    private var pagePath: String? = ""
    /**
     * The initial 1 is always overwritten in initData. A missing "type" key gives 2, and missing
     * arguments give null.
     */
    private var product_type:Int? = 1
    private var new_or_old_data:Boolean? =false


    @SuppressLint("FragmentLiveDataObserve")
    private fun initData() {
        // If arguments are absent, product_type becomes null, and the type-based load in the else
        // branch is skipped.
        product_type = arguments?.getInt("type", 2)
        new_or_old_data = arguments?.getBoolean("new_or_old_data",false)
        // A load starts only when "userHisId" is present. Without it, nothing here fills the
        // dimension ids, so no tabs are built. The type-based branch does not pass the id along.
        arguments?.getString("userHisId")?.let {
            if (new_or_old_data==false){
                viewModel.loadDimensionIds(it)
            }else{
                product_type?.let {
                    viewModel.loadDimensionIdsById(it)
                }
            }

        }

        // Each new dimension-id value triggers a fresh resource-list load, which in turn rebuilds
        // every page.
        viewModel.getDimensionIdsLiveData().observe(viewLifecycleOwner) {
            viewModel.loadResourceList()
        }


        // Each emission rebuilds every child fragment and replaces the adapter. Pages differ only
        // by resource tag; the id, product list, path, dimension and current dimension ids are the
        // same for all.
        viewModel.getResourceListLiveData().observe(viewLifecycleOwner) { data ->
            val titles = ArrayList<String>()
            val fragments = ArrayList<Fragment>()
            for (resource in data) {
                titles.add(resource.moduleName)
                // The safe cast falls back to an empty list when "select_product_list" is missing
                // or is not an ArrayList.
                val f = AnalyticalResultAllProductChildV4Fragment.newInstance(
                    resource.tag,
                    arguments?.getString("userHisId"),
                    (arguments?.getSerializable("select_product_list") as? ArrayList<RecommendProduct>) ?: ArrayList(),
                    pagePath,
                    arguments?.getString("product_dimenssion"),
                    viewModel.getDimensionIdsLiveData().value
                    )
                fragments.add(f)
            }

            binding.productPager.adapter = FragmentAdapter(childFragmentManager,fragments,titles)
            // The tabs take their labels from the adapter, so this runs after the adapter is set.
            binding.tabLayout.setupWithViewPager(binding.productPager)
            binding.productPager.offscreenPageLimit = 3
            // Example: tags ["a","b","c"] with pagePath "b" select index 1. If no tag matches, the
            // current item is left unchanged.
            if (!TextUtils.isEmpty(pagePath)) {
                for (resource in data) {
                    if (pagePath.equals(resource.tag)) {
                        binding.productPager.currentItem = data.indexOf(resource)
                        break
                    }
                }
            }else{
                binding.productPager.currentItem = 0
            }
        }
    }

    private fun initView() {
        // Scrollable mode lets many module names sit in one row without being squeezed.
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.getPosition()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * Does nothing until the resource list has a value. An empty path selects the first tab, and
     * an unmatched path leaves the selection as it is.
     */
    fun matchingItem(pagePath: String) {
        var data = viewModel.getResourceListLiveData().value
        if (data != null) {
            if (!TextUtils.isEmpty(pagePath)) {
                for (resource in data!!) {
                    if (pagePath == resource.tag) {
                        binding.productPager.currentItem = viewModel.getResourceListLiveData().value!!.indexOf(resource)
                        break
                    }
                }
            } else {
                binding.productPager.currentItem =0
            }
        }

    }

    /**
     * binding and viewModel must be assigned before initView and initData, because both use them.
     * pagePath is read first so the list observer sees it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProductResultBinding2.inflateWithParent(inflater, container, false)
        viewModel = ViewModelProviders.of(this).get(ResultProductFragmentModel::class.java)
        pagePath = arguments?.getString("product_page_path")
        initView()
        initData()
        return binding.root
    }


    companion object {
        /**
         * The bundle keys must match the ones read in onCreateView and initData exactly, including
         * the "product_dimenssion" spelling.
         */
        fun newInstance(useHisId: String,selectProduct:ArrayList<RecommendProduct>?, pagePath: String, topc: String?,type:Int,new_or_old:Boolean): AnalyticalResultAllProductV4Fragment {
            val fragment = AnalyticalResultAllProductV4Fragment()
            val bundle = Bundle()
            bundle.putString("userHisId", useHisId)
            bundle.putString("product_page_path", pagePath)
            bundle.putString("product_dimenssion", topc)
            bundle.putSerializable("select_product_list",selectProduct)
            bundle.putInt("type",type)
            bundle.putBoolean("new_or_old_data",new_or_old)
            fragment.arguments = bundle
            return fragment
        }
    }
}
