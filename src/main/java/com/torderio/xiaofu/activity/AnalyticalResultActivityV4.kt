/*
 * Reads the serialized TestResultBeanV4 and hands it to AnalyticalResultV4ViewModel. It then
 * builds one or two pages whose fragments share the product list read from the view model after
 * loading. The fragments report back through the two listener interfaces this activity implements.
 * Product choices and hidden products go to the view model, scroll state toggles the back-to-top
 * button, and more-info clicks ask the view model for an article. The activity observes that
 * article to show the tips dialog. The view model must hold the result before loadProducts runs
 * and before the product list is read.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.torderio.xiaofu.R
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.AnalyticalResultBinding
import com.torderio.xiaofu.fragment.analyticailDetailV4.AgingFaceFragmentV4
import com.torderio.xiaofu.fragment.analyticailDetailV4.FullFaceFragmentV4
import com.torderio.xiaofu.view.dialog.ResultSkinTipsDialogV4
import com.torderio.xiaofu.viewModel.AnalyticalResultV4ViewModel

/**
 * The V4 full-face report: the full-face tab and, where the test has an aging prediction, the
 * aging tab. Both fragments take their view models from this activity. "More information" on a
 * dimension opens its skin article.
 */
class AnalyticalResultActivityV4 : BaseActivity(), FullFaceFragmentV4.OnFullFaceChangeListener,
    AgingFaceFragmentV4.AgingCallBack {
    private lateinit var binding: AnalyticalResultBinding
    private lateinit var viewModel: AnalyticalResultV4ViewModel
    private lateinit var fullFaceFragment: FullFaceFragmentV4
    private var testResultV4: TestResultBeanV4? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalyticalResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or wrongly typed extra leaves the result null; the view model is then given
        // null and the full-face page is still built with it.
        testResultV4 = intent.getSerializableExtra("analytical_result_v4") as? TestResultBeanV4
        viewModel = ViewModelProviders.of(this).get(AnalyticalResultV4ViewModel::class.java)
        viewModel.setTestResultNullable(testResultV4)
        // loadProducts reads both result lists; a report without them has no products.
        if (testResultV4?.fullFaceData?.schemaResults != null && testResultV4?.agingData?.agingResults != null) {
            viewModel.loadProducts()
        }
        // Read once here; both fragments receive this same list object.
        val products: ArrayList<RecommendProduct> = viewModel.getRecommendProducts()

        val fragments = arrayListOf<Fragment>()
        val titles = arrayListOf<String>()
        fullFaceFragment = FullFaceFragmentV4.newInstance(
            testResultV4, binding.appBar, products,
            intent.getBooleanExtra("associated_hidden_score", false),
            intent.getBooleanExtra("improve_finish", false)
        )
        fullFaceFragment.setOnFullFaceChangeListener(this)
        fragments.add(fullFaceFragment)
        titles.add(getString(R.string.full_face_report_tab))
        // Only a true hasAging adds the second tab; null aging data or false leaves a single
        // full-face page.
        if (testResultV4?.agingData?.hasAging == true) {
            val agingFragment = AgingFaceFragmentV4.newInstance(testResultV4, binding.appBar, products)
            agingFragment.setOnAgingCallBack(this)
            fragments.add(agingFragment)
            titles.add(getString(R.string.aging_report_tab))
        }
        binding.vpContent.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        binding.tbAnalyticalResult.setupWithViewPager(binding.vpContent)

        binding.ivBack.setOnClickListener { finish() }
        // Stays hidden until a fragment reports its scroll state; a tap always scrolls the
        // full-face list, even while the aging tab is showing.
        binding.ivBackTop.visibility = View.GONE
        binding.ivBackTop.setOnClickListener { fullFaceFragment.clickItemTop() }
        // Article requests from either tab end here; a null or empty module list shows no dialog.
        viewModel.getSkinArticleData().observe(this) { pagerResource ->
            if (pagerResource?.moduleResources?.isNotEmpty() == true) {
                ResultSkinTipsDialogV4(this, pagerResource.moduleResources, viewModel.getArticleFlag()).show()
            }
        }
    }

    /**
     * Collapses the report's app bar, so the dimension list below it takes the screen.
     */
    fun collapseActivityAppBar(animate: Boolean) {
        binding.appBar.setExpanded(false, animate)
    }

    override fun setHideChangeProduct(list: ArrayList<String>?) {
        // A null list becomes an empty one, so the view model always receives a list.
        viewModel.updateProductVisibility(list ?: ArrayList())
    }

    override fun onFullFaceScrollY(isTop: Boolean) {
        binding.ivBackTop.visibility = if (isTop) View.VISIBLE else View.GONE
    }

    override fun productChange(productChange: RecommendProduct) {
        viewModel.updateProductSelection(productChange)
    }

    /**
     * The last argument marks which tab asked: false for the full-face tab here, true for the
     * aging tab below.
     */
    override fun onFullFaceClickMoreInfo(typeCode: String) {
        viewModel.getClickSkinArticle(getHttpLoadingDialog(), typeCode, false)
    }

    override fun onScrollY(isShow: Boolean) {
        binding.ivBackTop.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onAgingClickMoreInfo(typeCode: String) {
        viewModel.getClickSkinArticle(getHttpLoadingDialog(), typeCode, true)
    }
}
