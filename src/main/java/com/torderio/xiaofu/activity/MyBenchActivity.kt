/*
 * Drives a workbench screen that shows invitation counts, a horizontal, paged list of hosts, and a
 * vertical list of invite flows for the selected host. onCreate gets MyBenchViewModel and reads an
 * optional "user_his_no" extra. initView then requests the counts and the first host page, and
 * initEvent attaches the observers that render the hosts, flows and detail results. pageIndex,
 * isLoading and currentUserId carry state between the scroll listener, the host observer and the
 * flow observer. The lifecycle and touch overrides also report to the NBS agent around the normal
 * calls.
 */
package com.torderio.xiaofu.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.torderio.cn.xiaofu.R
import com.torderio.xiaofu.adapter.MyWorkBenchContentAdapter
import com.torderio.xiaofu.adapter.MyWorkBenchHeadAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.HostesList
import com.torderio.xiaofu.bean.InviteFlow
import com.torderio.xiaofu.bean.InvitionCountBean
import com.torderio.xiaofu.bean.TransmitResultBean
import com.torderio.xiaofu.util.ToastUtil
import com.torderio.xiaofu.viewModel.MyBenchViewModel
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * Passes itself as the click listener to both adapters, so the adapters call onHeadClick,
 * onClickDetail and onContentClick.
 */
@NBSInstrumented
class MyBenchActivity : BaseActivity(), MyWorkBenchHeadAdapter.OnHeadClickListener, MyWorkBenchContentAdapter.OnContentClickListener {
    private lateinit var viewModel: MyBenchViewModel
    var headAdapter: MyWorkBenchHeadAdapter?=null
    var contentAdapter: MyWorkBenchContentAdapter?=null
    /**
     * Zero-based index of the host page last requested. Page 0 is the only one that shows the
     * empty view and auto-selects the first host.
     */
    var pageIndex = 0
    /**
     * Set just before the next page is requested and cleared after a non-empty page is rendered.
     * While it is true, idle scroll events request nothing.
     */
    var isLoading = false
    /**
     * userId of the host whose flows were last requested. The flow observer passes it to the
     * content adapter.
     */
    var currentUserId:String?= ""
    /**
     * Holds the "user_his_no" extra, or stays empty. Every loadHostesList call passes it along.
     */
    var useHisId = ""

    /**
     * Requires viewModel to be set already, since this method observes and calls it. It shows the
     * loading dialog for the count request, gives the head list a horizontal layout and the
     * content list a vertical one, then asks for host page 0.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle(R.string.my_desk_我的工作台)
        setBaseTitleBarLayoutBack {
            onBackPressed()
        }
        viewModel.invitionCountLive.observe(this) { x ->
            initInvitationData(x)
        }
        viewModel.getInvitationData(getHttpLoadingDialog())
        setRecyleView(rcy_head, true)
        setRecyleView(rcy_content,false)
        viewModel.loadHostesList(pageIndex,useHisId)
    }

    private fun initEvent() {
        // Paging listener on the host list. It acts only when scrolling settles, not on each
        // onScrolled.
        rcy_head.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast is nullable, but the !! below throws if the list has no
                // LinearLayoutManager. setRecyleView always sets one.
                val manage = recyclerView.layoutManager as LinearLayoutManager?
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no item is fully visible. With a non-empty list, -1 >= total
                    // - 3 is false, so no page is requested.
                    val lastPosition = manage!!.findLastCompletelyVisibleItemPosition()
                    val totalCount = manage.getItemCount()
                    if (isLoading) {
                        return
                    }
                    // load the next page once the last three items are reached
                    if (lastPosition >= totalCount - 3) {
                        // pageIndex advances only when hasMoreHostes allows another page. For example, with
                        // 10 items and the last fully visible at position 7, 7 >= 10 - 3 asks for
                        // page 1.
                        if (viewModel.hasMoreHostes) {
                            isLoading = true
                            pageIndex++
                            viewModel.loadHostesList(pageIndex,useHisId)
                        }

                    }
                }
            }
        })

        // A null or empty page empties the screen only on page 0. On later pages it returns and
        // leaves the hosts already shown.
        viewModel.hostesListLive.observe(this) { x ->
            if (x.isNullOrEmpty()){
                if (pageIndex==0){
                    rcy_head?.visibility =View.GONE
                    rcy_content?.visibility =View.GONE
                    ll_empty?.visibility = View.VISIBLE
                }
                return@observe
            }

            if (x.isEmpty()&&pageIndex==0){
                rcy_head?.visibility =View.GONE
                rcy_content?.visibility =View.GONE
                ll_empty?.visibility = View.VISIBLE
            }else{
                rcy_head?.visibility =View.VISIBLE
            }

            // Clearing isLoading lets the next idle scroll near the end request another page.
            isLoading =false
            // pageIndex goes to the adapter with each page.
            initHeadAdapter(x)
            // On the first page, the first host is selected and its invite flow is fetched. This
            // sets currentUserId, which the inviteFlowsLive observer below dereferences with !!.
            if ( pageIndex==0){
                currentUserId =x?.get(0)?.userId
                viewModel.loadInviteFlows(currentUserId!!,x?.get(0)?.inviteLogId!!,x?.get(0)?.id!!)
            }
        }


        viewModel.inviteFlowsLive.observe(this) { x ->
            dismissLoadingDialog()
            // This dismisses the dialog shown by onHeadClick on a cache miss, and also the one
            // passed to getInvitationData().
            initContentAdapter(x,currentUserId!!)
        }

        // Face results are wrapped in a TransmitResultBean and opened through jumpFullFaceDetail.
        viewModel.faceHetResultLive.observe(this) { x ->
            val value = TransmitResultBean()
            value.setFaceHetTestResultBean(x)
            jumpFullFaceDetail(value)
        }

        viewModel.testResultLive.observe(this) { x ->
            val intent = Intent(this@MyBenchActivity,AnalyticalResultActivityV4::class.java)
            // Marks the result as not new before it is serialized under "analytical_result_v4".
            x.isNewTest = false
            val bundle = Bundle()
            bundle.putSerializable("analytical_result_v4", x)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Opens the survey result with the bean serialized under "survey_bean".
        viewModel.surveyTestLive.observe(this) { x ->
            var  intent = Intent(this,SurveyResultActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("survey_bean",x)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }



    /**
     * Copies the six counters into their text views as plain decimal strings.
     */
    private fun initInvitationData(x: InvitionCountBean) {
        tv_total_invition.text =x.sendCount.toString()
        tv_seccess_invition.text = x.acceptInviteCount.toString()
        tv_free_test.text = x.anonymousTestCount.toString()
        tv_full_test.text = x.fullTestCount.toString()
        tv_total_forword.text = x.forwardCount.toString()
        tv_free_forword.text = x.forwardTestCount.toString()
    }

    private fun jumpFullFaceDetail(data: TransmitResultBean?) {
        val intent = Intent(this@MyBenchActivity, AnalyticalResultV003ActivityCnAndAp::class.java)
        val bundle = Bundle()
        bundle.putSerializable("serialmodel", data)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * An empty list shows the empty view and returns, leaving any older adapter data in place. The
     * first non-empty list builds and attaches the adapter. Later lists replace its data and
     * refresh every row.
     */
    fun initContentAdapter(
        inviteList: List<InviteFlow>,
        userId: String
    ) {
        if (inviteList.isNullOrEmpty()){
            rcy_content?.visibility = View.GONE
            ll_empty?.visibility = View.VISIBLE
            return
        }else{
            rcy_content?.visibility = View.VISIBLE
            ll_empty?.visibility = View.GONE
        }

        if (contentAdapter == null) {
            contentAdapter = MyWorkBenchContentAdapter(this@MyBenchActivity)
            contentAdapter?.setData(inviteList, userId)
            (rcy_content?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            contentAdapter?.setOnContentClickListener(this@MyBenchActivity)
            rcy_content?.adapter = contentAdapter
        } else {
            contentAdapter?.setData(inviteList, userId)
            contentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The first page creates the head adapter and registers this activity for head clicks. Every
     * page after that refreshes the whole adapter.
     */
    fun initHeadAdapter(hostesList: List<HostesList>) {
        if (headAdapter == null) {
            headAdapter = MyWorkBenchHeadAdapter(this)
            rcy_head?.adapter = headAdapter
            headAdapter!!.setOnHeadClickListener(this)
            (rcy_content?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            headAdapter!!.setData(hostesList, pageIndex)
        } else {
            headAdapter?.setData(hostesList, pageIndex)
            headAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Order matters: setContentView must come before initView because the view properties call
     * findViewById. viewModel must be set before initView, or the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(MyBenchActivity::class.java.name);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_workbench)
        viewModel = ViewModelProviders.of(this).get(MyBenchViewModel::class.java)

        // Without the extra, useHisId stays empty.
        if (null!=intent.getStringExtra("user_his_no")){
            useHisId = intent.getStringExtra("user_his_no")
        }
        initView(true)
        initEvent()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The gesture is reported to the NBS agent before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event )
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hosts without a userId are ignored. The cache key is userId followed by id, so userId "12"
     * with id 3 gives "123". A cache hit renders at once and leaves currentUserId unchanged. A
     * miss shows the loading dialog, records the userId and requests the flows, which return
     * through inviteFlowsLive.
     */
    override fun onHeadClick(position: Int, hostesList: HostesList) {
        if (TextUtils.isEmpty(hostesList.userId)){
            return
        }
        if (null!=viewModel.inviteFlowMap.get(hostesList.userId+hostesList.id)){
            val any = viewModel.inviteFlowMap.get(hostesList.userId+hostesList.id)
            initContentAdapter(any as List<InviteFlow>, hostesList.userId!!)
        }else{
            showLoadingDialog()
            currentUserId = hostesList.userId
            viewModel.loadInviteFlows(hostesList.userId!!,hostesList.inviteLogId!!,hostesList.id!!)
        }
    }

    /**
     * Checks run in a fixed order: an expired flow opens RecordsEmptyActivity first, then
     * "H5_SURVEY" loads a survey, then version "4" loads a V4 result, and anything else loads a
     * face result. A null inviteFlow or a null expire throws at the first !!. Results come back
     * through the observers set in initEvent.
     */
    override fun onClickDetail(position: Int, inviteFlow: InviteFlow?) {
        if (inviteFlow?.expire!!) {
            startActivity(Intent(this@MyBenchActivity, RecordsEmptyActivity::class.java))
        } else if (inviteFlow?.useHisTestType.equals("H5_SURVEY")) {
            viewModel.loadSurveyTest(inviteFlow?.useHisId!!, httpLoadingDialog)
        } else if (inviteFlow?.useHisVersion.equals("4")) {
            viewModel.loadTestResult(inviteFlow?.useHisId!!, httpLoadingDialog)
        } else {
            viewModel.loadFaceHetResult(inviteFlow?.useHisId!!, httpLoadingDialog)
        }
    }

    /**
     * Needs a non-empty invitePhone and a true master flag. A null master throws. The atlas screen
     * also needs a userId; without one, nothing happens.
     */
    override fun onContentClick(position: Int, inviteFlow: InviteFlow?) {
        if (TextUtils.isEmpty(inviteFlow?.invitePhone)){
            ToastUtil.show(getString(R.string.no_submit_phone_顾客没有提交手机号))
            return
        }
        if (inviteFlow?.master!!){
            if (TextUtils.isEmpty(inviteFlow?.userId)){
                return
            }
            val intent = Intent(this@MyBenchActivity,HostesAtlasActivity::class.java)
            intent.putExtra("user_id",inviteFlow?.userId)
            // The "invition_logid" extra carries invitePhone.
            intent.putExtra("invition_logid",inviteFlow?.invitePhone)
            startActivity(intent)
        }else{
            ToastUtil.show(getString(R.string.no_hostes_info_没有图谱信息))
        }
    }

    /**
     * Gives the list a white background and a non-reversed linear layout in the requested
     * orientation.
     */
    fun setRecyleView(recycler: RecyclerView?, isHorizontal:Boolean) {
        recycler?.setBackgroundColor(resources.getColor(R.color.cl_ffffff))
        if (isHorizontal) {
            recycler?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        } else {
            recycler?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
    }
    /**
     * Reports the start and end of onResume to the NBS agent around the normal call.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MyBenchActivity::class.java.name);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Tells the NBS state monitor the activity started before super runs.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MyBenchActivity::class.java.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Tells the NBS state monitor the activity stopped before super runs.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MyBenchActivity::class.java.name);
        super.onStop()
    }

    /**
     * Reports the start and end of onRestart to the NBS agent around the normal call.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MyBenchActivity::class.java.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }
}

// The views of activity_my_workbench under their ids, as kotlinx.android.synthetic gave them.
private val MyBenchActivity.tv_total_invition: android.widget.TextView get() = findViewById(R.id.tv_total_invition)
/**
 * Each access runs findViewById again, because the properties have only a getter and no backing
 * field.
 */
private val MyBenchActivity.tv_seccess_invition: android.widget.TextView get() = findViewById(R.id.tv_seccess_invition)
private val MyBenchActivity.tv_free_test: android.widget.TextView get() = findViewById(R.id.tv_free_test)
private val MyBenchActivity.tv_full_test: android.widget.TextView get() = findViewById(R.id.tv_full_test)
private val MyBenchActivity.tv_total_forword: android.widget.TextView get() = findViewById(R.id.tv_total_forword)
private val MyBenchActivity.tv_free_forword: android.widget.TextView get() = findViewById(R.id.tv_free_forword)
/**
 * The host list. The paging listener and the visibility toggles both act on it.
 */
private val MyBenchActivity.rcy_head: RecyclerView get() = findViewById(R.id.rcy_head)
private val MyBenchActivity.rcy_content: RecyclerView get() = findViewById(R.id.rcy_content)
/**
 * The empty-state container, shown when there are no hosts on page 0 or no flows for a host.
 */
private val MyBenchActivity.ll_empty: android.widget.LinearLayout get() = findViewById(R.id.ll_empty)
