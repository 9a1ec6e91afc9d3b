/*
 * Shows a tabbed, swipeable detail view of analysis results passed in as a serialized list. Three
 * tabs are always built from list entries 0, 1 and 2; two optional tabs use fixed entries 3 and 4,
 * each added only when its intent flag is true. A tab-title list and a fragment list are grown in
 * step so the adapter can pair them by index. The screen opens on the tab given by the intent's
 * position extra, and later tab selections write a page log entry keyed by tab position.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.FragmentAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalDemisionBean;
import com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment;
import com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment;
import com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment;
import com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment;
import com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class AnalyticalDetailActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TabLayout tabLayout;
    ViewPager viewPager;
    // 分析结果的数组
    ArrayList<AnalyticalDemisionBean> analyticalDemisionBeans = new ArrayList<>();

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setTitleBarBackground(new BaseTitleBarDrawable(this));
        setBaseTitleBarLayoutTitle(R.string.analytical_detail_详细分析);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The caller must supply at least three entries, and five when the elastic tab is enabled,
        // since entries are read by fixed index below.
        analyticalDemisionBeans = (ArrayList<AnalyticalDemisionBean>)getIntent().getSerializableExtra("serialmodel");
        tabLayout = findViewById(R.id.analytical_detail_tl);
        viewPager = findViewById(R.id.analytical_detail_vp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Titles and fragments must be added in the same order, because the adapter matches a
        // title to a fragment by list position.
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(getString(R.string.analytical_水分));
        stringArrayList.add(getString(R.string.analytical_detail_油分));
        stringArrayList.add(getString(R.string.analytical_敏感));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AnalyticalDetailWaterFragment.newInstance(analyticalDemisionBeans.get(0)));
        fragments.add(AnalyticalDetailOilFragment.newInstance(analyticalDemisionBeans.get(1)));
        fragments.add(AnalyticalDetailSensitiveFragment.newInstance(analyticalDemisionBeans.get(2)));
        if (getIntent().getBooleanExtra("IsShowPore",false)) {
            stringArrayList.add(getString(R.string.analytical_毛孔));
            // Each optional fragment uses its fixed list entry, not its tab position. Example:
            // with only IsShowElastic true, the elastic tab is fourth (position 3) but shows entry
            // 4.
            fragments.add(AnalyticalDetailPoreFragment.newInstance(analyticalDemisionBeans.get(3)));
        }
        if (getIntent().getBooleanExtra("IsShowElastic",false)) {
            stringArrayList.add(getString(R.string.analytical_弹性));
            fragments.add(AnalyticalDetailElasticFragment.newInstance(analyticalDemisionBeans.get(4)));
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, stringArrayList));
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 5 keeps every page of the largest five-tab set alive while swiping, so
        // fragments are not rebuilt.
        viewPager.setOffscreenPageLimit(5);
        // Jumps straight to the requested tab without a swipe animation; a position beyond the tab
        // count is clamped by the pager.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0),false);

        // Registered after the initial page is set, so opening on a tab does not log it; only
        // later selections do.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keys depend on position alone, so position 3 logs the same key whether it holds
                // the pore or the elastic tab.
                int position = tab.getPosition();
                if (position == 0){
                    PageLogUtil.log(AnalyticalDetailActivity.this,"T");
                }else if (position == 1){
                    PageLogUtil.log(AnalyticalDetailActivity.this,"U");
                }else if (position == 2){
                    PageLogUtil.log(AnalyticalDetailActivity.this,"V");
                }else if (position == 3){
                    PageLogUtil.log(AnalyticalDetailActivity.this,"W");
                }else if (position == 4){
                    PageLogUtil.log(AnalyticalDetailActivity.this,"ProductSku");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the tab layout and pager.
        setContentView(R.layout.activity_analytical_detail);
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides below only wrap the superclass calls with instrumentation begin
        // and end hooks.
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
