/*
 * Loads a list of apps over HTTP and shows it in a RecyclerView inside a pull-to-refresh layout.
 * onCreate calls initView, which sets up the title bar, binds the adapter to an empty list, wires
 * the retry button and pull-to-refresh, then starts the first load. getApps gives the result to
 * the adapter on success or shows the error panel on failure, and each of its three callbacks
 * stops the refresh spinner.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import android.view.View

import com.torderio.cn.xiaofu.R
import com.torderio.xiaofu.adapter.AllAppsAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.allapp.TorderioApp
import com.torderio.xiaofu.http.HttpBaseUtil
import com.torderio.xiaofu.http.HttpErrorBean
import app.analytics.ErrorEvent

class AllAppActivity : BaseActivity(){
    /**
     * Holds only the empty list given to the adapter in initView; fetched apps go straight to the
     * adapter and never reach this field.
     */
    private var torderioApps: ArrayList<TorderioApp>? = null

    /**
     * Assigned in initView before the first getApps call, so the HTTP callbacks can use it.
     */
    lateinit var adapter: AllAppsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_app)
        initView(true)
    }

    fun getApps():Unit{
        HttpBaseUtil.getTorderioApps(object : HttpCallback<List<TorderioApp>>{
            override fun onError(httpErrorBean: HttpErrorBean) {
                sfl_all.isRefreshing = false
                // The panel stays visible until the retry button hides it.
                ll_all_error.visibility = View.VISIBLE
            }

            override fun onSuccess(apps: List<TorderioApp>, code: Int, message: String) {
                sfl_all.isRefreshing = false
                adapter.setData(apps)
            }

            // On logout only the spinner stops; the list and error panel stay as they were.
            override fun onLogOut() {
                sfl_all.isRefreshing = false

            }

        })
    }

    private fun initTitleBar(){
        setBaseTitleBarLayoutLeftIcon(R.drawable.ic_menu)
        setBaseTitleBarLayoutTitle(R.string.main_side_全部应用)
        setBaseTitleBarLayoutBack {
            // Tapping the left title-bar icon posts an ErrorEvent with type 0.
            ErrorEvent().withType(0).post()
        }
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        initTitleBar()

        torderioApps = ArrayList()

        adapter = AllAppsAdapter()
        lv_allapp.adapter = adapter
        adapter.setData(torderioApps)

        sfl_all.setColorSchemeColors(resources.getColor(R.color.cl_e84f88) )
        // retry after a failed load
        tvConfirm.setOnClickListener {
            ll_all_error.visibility = View.GONE
            // The spinner is turned on here by hand because a button tap, unlike a swipe, does not
            // start it.
            sfl_all.isRefreshing = true
            getApps()
        }

        sfl_all.setOnRefreshListener {
            getApps()
        }

        getApps()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows already loaded when the activity returns; it does not fetch again.
        adapter?.notifyDataSetChanged()
    }

}

// The views of activity_all_app under their ids, as kotlinx.android.synthetic gave them.
private val AllAppActivity.ll_all_error: android.widget.LinearLayout get() = findViewById(R.id.ll_all_error)
/**
 * Each access calls findViewById again, so no view is cached.
 */
private val AllAppActivity.sfl_all: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.sfl_all)
private val AllAppActivity.lv_allapp: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.lv_allapp)
private val AllAppActivity.tvConfirm: android.widget.TextView get() = findViewById(R.id.tvConfirm)
