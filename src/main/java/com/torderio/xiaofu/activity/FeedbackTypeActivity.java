/*
 * Shows the feedback types from the feedback view model's LiveData as a numbered list where each
 * tap flips a type's selected flag, and on confirm posts the selected types through
 * FeedbackSubmitter and closes. The list is read once when the activity object is built, numbered
 * in onCreate, then handed to the adapter, so the adapter, the tap handler and the confirm handler
 * all work on that same list. Cancel, the title-bar back button, confirm and the system back key
 * all close the screen through onBackPressedTopToBottom.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import app.analytics.FeedbackSubmitter;

@NBSInstrumented
public class FeedbackTypeActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Read once at construction, before onCreate; later changes to the LiveData are not observed
     * here. It may be null, which both the confirm loop and the numbering in onCreate check.
     */
    private List<FeedbackTypeBean> typeBeanList = FeedbackAddActivity_ap.viewModel.getFeedbackTypesLiveData(false).getValue();
    /**
     * Filled by the confirm button with the selected beans, in list order.
     */
    private List<FeedbackTypeBean> resultBeanList = new ArrayList<>();

    private void initClickListener(){
        findViewById(R.id.tv_feedback_type_cancel).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressedTopToBottom();
            NBSActionInstrumentation.onClickEventExit();
        });

        findViewById(R.id.tv_feedback_type_confirm).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Walks the list in order and keeps beans whose selected flag is set: with types A, B
            // and C where only A and C were tapped, A then C are appended. A null list skips the
            // loop.
            for (int i = 0; typeBeanList != null && i < typeBeanList.size(); i++){
                FeedbackTypeBean tmpBean = typeBeanList.get(i);
                if(tmpBean.isSelected()){
                    resultBeanList.add(tmpBean);
                }
            }
            new FeedbackSubmitter()
                    .withData(resultBeanList)
                    .post();
            // Routed to the override below, so confirming closes the screen with the same
            // transition as cancel.
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void initRv() {
        RecyclerView rv_feedback_type = findViewById(R.id.rv_feedback_type);
        rv_feedback_type.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built on typeBeanList itself, so a row's position is the bean's index in
        // that list, which the tap handler relies on.
        BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> adapterFeedbackType = new BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder>(R.layout.item_feedback_type, typeBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
                // Each row shows the number set in onCreate plus a dot, so 2 becomes "2.", and
                // marks selection both by background colour and by the state icon.
                helper
                        .setText(R.id.tv_feedback_type_index, item.getIndex() + ".")
                        .setText(R.id.tv_feedback_type, item.getName())
                        .setBackgroundColor(R.id.ll_feedback_add_type_container, item.isSelected() ? getResources().getColor(R.color.cl_f2f3f4) : getResources().getColor(R.color.cl_ffffff))
                        .setImageResource(R.id.iv_feedback_type_state, item.isSelected() ? R.drawable.ic_feedback_selected : R.drawable.ic_feedback_unselected);
            }
        };
        rv_feedback_type.setAdapter(adapterFeedbackType);

        rv_feedback_type.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is kept on the beans themselves, with no separate selected set.
                FeedbackTypeBean tmpBean = typeBeanList.get(position);
                tmpBean.setSelected(!tmpBean.isSelected());
                // Resets the adapter to the same list so every row rebinds and shows the flipped
                // colour and icon.
                adapterFeedbackType.setNewData(typeBeanList);
            }
        });
    }

    private void initTitleBar() {
        setBaseTitleBarLayoutTitle(R.string.feedback_提交反馈);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressedTopToBottom();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * The title bar, list and buttons are all found by id, so this must run after setContentView
     * in onCreate.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initRv();
        initClickListener();
    }

    @Override
    public void onBackPressed() {
        onBackPressedTopToBottom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and activityCreateEndIns ends it after the view is
        // built, so the timed span covers the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_type);
        // Number the feedback types starting from 1
        if (typeBeanList != null) {
            // i runs from 1 to size and writes to position i - 1, so three types get 1, 2 and 3.
            for (int i = 1; i <= typeBeanList.size(); i++) {
                typeBeanList.get(i - 1).setIndex(i);
            }
        }
        // Numbering has to come first because the adapter reads getIndex when it binds rows.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture agent before normal dispatch; super's result is
        // returned, so touch handling is unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super so the agent times the framework's restart work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super; onStop reports the stop the
        // same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
