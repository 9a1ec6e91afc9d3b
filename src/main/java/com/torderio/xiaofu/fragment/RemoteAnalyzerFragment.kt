/*
 * Shows the module resources loaded for one tag in a pull-to-refresh list, optionally filtered by
 * tag chips. onCreateView reads the "tag" argument that newInstance stores, sets up the
 * RecyclerView and SwipeRefreshLayout, then calls requestListData. That method observes the view
 * model's pagerResource and asks it to load. Each emission either builds the chip row (overseas
 * config) or hides it, then hands the modules to getAdapter. Chip clicks keep the choice in
 * selectTag and rebuild the list from the last loaded value. Item clicks from the adapter are
 * checked, then passed with the module id to the listener set through
 * setOnSharedItemClickListener.
 */
package com.torderio.xiaofu.fragment

import app.account.CountryConfig
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torderio.xiaofu.R
import com.torderio.xiaofu.adapter.RemoteAnalyzerAdapter
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.databinding.TagNameBinding
import com.torderio.xiaofu.databinding.TestFinishFragmentBinding
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.viewModel.PagerViewModel

class RemoteAnalyzerFragment : BaseFragment(), RemoteAnalyzerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private var rootView: View? = null
    var rcyRecommend: RecyclerView? = null
    private lateinit var viewModel: PagerViewModel
    var adapter: RemoteAnalyzerAdapter? = null
    var tagName: String? = null
    /**
     * Holds tagName joined with the chosen chip text, for example "skin" plus "oil" gives
     * "skinoil". An empty string means no filter is active.
     */
    private var selectTag: String? = ""
    var srl: SwipeRefreshLayout? = null
    /**
     * Stays null until setOnSharedItemClickListener is called, and every forward uses ?., so item
     * clicks before that are dropped.
     */
    private var onSharedClickListener: OnSharedClickListener? = null
    private lateinit var binding: TestFinishFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TestFinishFragmentBinding.inflateWithParent(inflater, container, false)
        val view = binding.root
        viewModel = ViewModelProviders.of(this).get(PagerViewModel::class.java)
        rcyRecommend = view.findViewById(R.id.rcy_recommend)
        srl = view.findViewById(R.id.swipe_refresh)
        srl?.setColorSchemeColors(
                Color.RED, Color.BLUE, Color.GREEN
        )
        srl?.setOnRefreshListener(this)
        // Uses !!, so this throws if the fragment was built without arguments. newInstance always
        // sets them.
        tagName = arguments!!.getString("tag")
        setRecyleView(rcyRecommend)
        requestListData()
        return binding.root
    }

    private fun requestListData() {
        // The swipe spinner is cleared as soon as a reload starts, so it does not keep spinning
        // while the loading dialog passed to showLoading is in use.
        srl?.isRefreshing = false
        // Dropping the earlier observer first means repeated refreshes leave one observer. Without
        // this, each emission would rebuild the chips and the list once per past refresh.
        viewModel.pagerResource.removeObservers(viewLifecycleOwner)
        viewModel.pagerResource.observe(viewLifecycleOwner, Observer {
            if (CountryConfig.Config.isOverseas()) {
                // Every new emission clears the selection, so all chips are drawn unselected and
                // the full list is shown.
                selectTag = ""
                if (ListUtil.isEmpty(it?.tags)) {
                    binding.flTagLayout.visibility = View.GONE
                } else {
                    onAddTagsView(it!!.tags)
                }
            } else {
                binding.flTagLayout.visibility = View.GONE
            }

            // A null value or null module list leaves the current list as it is, because
            // getAdapter returns early.
            getAdapter(it?.moduleResources)

        })
        viewModel.showLoading(tagName!!, getHttpLoadingDialog())
    }

    /**
     * Rebuilds from the last loaded value, not from the list currently shown. An empty tag copies
     * every module. Otherwise it keeps the modules whose tags contain the tag exactly: with tag
     * lists [a, b] and [b], "a" keeps only the first. If nothing has loaded, an empty list is set.
     */
    fun filterShowData(tag: String) {
        val timelineList = ArrayList<ModuleResource>()
        if (TextUtils.isEmpty(tag)) {
            viewModel.pagerResource.value?.moduleResources?.forEach {
                timelineList.add(it)
            }
        } else {
            viewModel.pagerResource.value?.moduleResources?.forEach {
                if (it.tags.contains(tag)) {
                    timelineList.add(it)
                }
            }
        }
        getAdapter(timelineList)
    }

    fun onAddTagsView(tags: List<String>) {
        binding.flTagLayout.removeAllViews()
        for (item in tags) {
            val tagNameView =  TagNameBinding.inflate(layoutInflater)
            val converView = tagNameView.root
            tagNameView.tvTagName.text = item
            // Compares against the joined key so the chip that matches selectTag is redrawn as
            // selected.
            if (tagName + item == selectTag) {
                setTextStyle(tagNameView.tvTagName, true)
            } else {
                setTextStyle(tagNameView.tvTagName, false)
            }
            tagNameView.tvTagName.setOnClickListener {

                // count is the last child index, and 0..count is inclusive, so every chip is
                // reset. With no children, 0..-1 is empty.
                val count = binding.flTagLayout.childCount - 1

                for (i in 0..count) {
                    val childView = binding.flTagLayout.getChildAt(i)
                    // Each chip is found through R.id.tv_tag_name inside its inflated layout.
                    val titleView = childView.findViewById<TextView>(R.id.tv_tag_name)
                    setTextStyle(titleView, false)
                }
                // Clicking the selected tag again clears the filter
                if ((tagName + item) == selectTag) {
                    selectTag = ""
                    setTextStyle(tagNameView.tvTagName, false)
                    filterShowData("")
                } else {
                    selectTag = tagName + item
                    setTextStyle(tagNameView.tvTagName, true)
                    filterShowData(item)
                }
            }
            binding.flTagLayout.addView(converView)
        }
    }


    /**
     * A checked chip gets the filled background and white text. An unchecked one gets the white
     * button background and gray text.
     */
    fun setTextStyle(textView: TextView, isChecked: Boolean) {
        if (isChecked) {
            textView.setBackgroundResource(R.drawable.shape_main_bg_5)
            textView.setTextColor(resources.getColor(R.color.white0))
        } else {
            textView.setBackgroundResource(R.drawable.common_white_btn)
            textView.setTextColor(resources.getColor(R.color.grayText1))
        }
    }

    /**
     * Unknown click types are ignored. moduleId.toString() gives the text "null" when nothing has
     * loaded.
     */
    override fun onItemClick(v: View, position: Int, bean: ModuleResource, clickType: String) {
        when (clickType) {
            "custom_share" -> {
                val uri: Uri
                // In the China config, the path is appended as the query of a fixed base URL.
                // Otherwise the path itself is parsed as a URI.
                if (CountryConfig.Config.isChina()) {
                    uri = Uri.parse("https://skinanalyzer.example/?" + bean.path)
                } else {
                    uri = Uri.parse(bean.path)
                }
                var deatailModule: String
                try {
                    // A missing parameter returns null, so !! throws. The catch then turns it into
                    // "", which shows the unsupported-version toast instead of sharing.
                    deatailModule = uri.getQueryParameter("deatailModule")!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    deatailModule = ""
                }
                if (TextUtils.isEmpty(deatailModule)) {
                    ShortToast.showLong(getString(R.string.unsupport_version))
                }else{
                    onSharedClickListener?.onItemClick(position, bean, "custom_share",viewModel.pagerResource.value?.moduleId.toString())
                }
            }
            "save_pic_to_grallery" -> {
                onSharedClickListener?.onItemClick(position, bean, "save_pic_to_grallery",viewModel.pagerResource.value?.moduleId.toString())
            }
            "remote_copy" -> {
                onSharedClickListener?.onItemClick(position, bean, "remote_copy",viewModel.pagerResource.value?.moduleId.toString())

            }
            "remote_shared" -> {
                onSharedClickListener?.onItemClick(position, bean, "remote_shared",viewModel.pagerResource.value?.moduleId.toString())

            }
        }
    }

    fun setOnSharedItemClickListener(onSharedClickListener: OnSharedClickListener?) {
        this.onSharedClickListener = onSharedClickListener
    }

    interface OnSharedClickListener {
        fun onItemClick(position: Int, moduleResource: ModuleResource?, type: String, moduleId:String)
    }

    /**
     * Only sets the background and a vertical layout manager. The adapter is attached later by
     * getAdapter.
     */
    fun setRecyleView(rcyRecommend: RecyclerView?) {
        rcyRecommend?.setBackgroundColor(resources.getColor(R.color.white2))
        rcyRecommend?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

    }

    override fun onRefresh() {
        requestListData()
    }


    /**
     * The first non-null list creates the adapter and attaches it to the RecyclerView. Later calls
     * replace its data and redraw everything with notifyDataSetChanged.
     */
    fun getAdapter(moduleResources: List<ModuleResource>?) {
        if (moduleResources == null) {
            return
        }
        if (adapter == null) {
            adapter = RemoteAnalyzerAdapter(activity)
            adapter!!.setData(moduleResources)
            rcyRecommend!!.adapter = adapter
            adapter?.setOnRemoteItemClickListener(this)
        } else {
            adapter?.setOnRemoteItemClickListener(this)
            adapter?.setData(moduleResources)
            adapter?.notifyDataSetChanged()
        }


    }

    companion object {
        /**
         * Stores the tag under "tag", the key that onCreateView reads. A null tag is stored as
         * null.
         */
        fun newInstance(tag: String?): RemoteAnalyzerFragment {
            val remoteAnalyzerFragment = RemoteAnalyzerFragment()
            val bundle = Bundle()
            bundle.putString("tag", tag)
            remoteAnalyzerFragment.arguments = bundle
            return remoteAnalyzerFragment
        }
    }
}
