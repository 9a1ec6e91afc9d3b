/*
 * Shows one analysis photo page in a full-screen fragment under a transparent title bar. The title
 * gives the page position and photo name, and the right-hand text opens the comparison screen.
 * onCreate unpacks the photo list, the standard and polarized comparison lists and the start page
 * from the intent, then initView builds the bar and adds the fragment. The fragment reports
 * light-source switches back through OnLightSourceChanged. The latest value and the fragment's
 * current page are forwarded when the comparison screen opens.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.fragment.AnalyticalResultPictureFragment;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class AnalyticalResultPictureActivity extends BaseActivity implements AnalyticalResultPictureFragment.OnLightSourceChangeListener {
    public NBSTraceUnit _nbs_trace;
    ArrayList<AnalyticalPhotoBean> photoBeans;
    ArrayList<ArrayList<CompareImageBean>> sampleStandardBeans;
    ArrayList<ArrayList<CompareImageBean>> samplePolarizedBeans;
    /**
     * Start page index from the intent. It also indexes photoBeans for the title, so it must be
     * inside that list.
     */
    int selectPage;
    private AnalyticalResultPictureFragment fragment;
    /**
     * Starts at the standard light source and changes only through OnLightSourceChanged.
     */
    int lightSourceType = AnalyticalResultPictureFragment.TYPE_LIGHT_SOURCE_STANDARD;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setBaseTitleBarLayoutRightText(R.string.picture_样本);
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutBackgroundColor(getResources().getColor(R.color.cl_transparent));
        setBaseTitleBarLayoutRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Passes on the same three lists under the same keys this screen received them.
                Bundle b = new Bundle();
                b.putSerializable("serialmodel", photoBeans);
                b.putSerializable("serialmodel_compare_standard", sampleStandardBeans);
                b.putSerializable("serialmodel_compare_polarized", samplePolarizedBeans);

                // Sends the fragment's current page, or 0 while no fragment exists, plus the last
                // light source the fragment reported.
                b.putInt("position", fragment == null ? 0 : fragment.getSelectPage());
                b.putInt("light_source_type", lightSourceType);

                ActivityUtil.startActivity(AnalyticalResultPictureActivity.this, AnalyticalResultCompareActivity.class, b);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Example: selectPage 2 gives "3/5" followed directly by that photo's name, with no
        // separator.
        setBaseTitleBarLayoutTitle((selectPage + 1) + "/5" + photoBeans.get(selectPage).name);
        // The fragment is sized to the full screen, told which screen hosts it, and given the
        // current light source so both start in agreement.
        fragment = AnalyticalResultPictureFragment.newInstance(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight(), AnalyticalResultPictureFragment.TYPE_IN_ANALYTICAL_RESULT_PICTURE_ACTIVITY, lightSourceType);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_analytial_result_picature, fragment).commit();

        // Registered on the fragment instance right after the transaction is committed.
        fragment.setOnLightSourceChangeListener(this);
    }

    @Override
    public void OnLightSourceChanged(int lightSourceType) {
        this.lightSourceType = lightSourceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_result_picture);

        photoBeans = (ArrayList<AnalyticalPhotoBean>) getIntent().getSerializableExtra("serialmodel");
        sampleStandardBeans = (ArrayList<ArrayList<CompareImageBean>>) getIntent().getSerializableExtra("serialmodel_compare_standard");
        samplePolarizedBeans = (ArrayList<ArrayList<CompareImageBean>>) getIntent().getSerializableExtra("serialmodel_compare_polarized");
        // Falls back to page 0 when the extra is missing.
        selectPage = getIntent().getIntExtra("position", 0);
        // Runs after every extra is read, because the title indexes photoBeans with selectPage.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture instrumentation first, then through normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides only add instrumentation calls around or before the super call.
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
