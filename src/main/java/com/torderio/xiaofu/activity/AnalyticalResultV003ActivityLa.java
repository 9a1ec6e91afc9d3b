/*
 * Shows the full-face analysis result for one record from the intent. The screen has a title bar
 * with a share button and record number, the record's date and user name, and a result fragment
 * added to the content container. onCreate loads the record and calls initView, which runs
 * setTitleBar, setUserInfo and setViewPager in that order. All three read recordInitialBean, so it
 * must be set first. Saved fragment state is discarded on recreation, and onRestoreInstanceState
 * rebuilds the views only when no result fragment exists yet.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.RecordInitialBean;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.fragment.AnalyticalFullFaceResultFragment;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ShareUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.account.CountryConfig;

@NBSInstrumented
public class AnalyticalResultV003ActivityLa extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView analytical_result_user_name_tv;
    TextView tvDate;
    /**
     * Set from the "serialmodel" extra and read by every setup step and by the share click.
     */
    RecordInitialBean recordInitialBean;
    private AnalyticalFullFaceResultFragment faceResultFragment;
    private final String TAG = getClass().getSimpleName();

    /**
     * Builds one bean per resource in the same order, copying the tag into type_id and the module
     * name into type_name. An empty list gives an empty array.
     */
    private AddProductRecommendBean[] convertData(List<PagerResource> data) {
        AddProductRecommendBean[] recomendBeans = new AddProductRecommendBean[data.size()];
        for (int i = 0; i < data.size(); i++) {
            PagerResource recommendBean = data.get(i);

            AddProductRecommendBean recomendBean = new AddProductRecommendBean();
            recomendBean.type_id = recommendBean.getTag();
            recomendBean.type_name = recommendBean.getModuleName();
            recomendBeans[i] = recomendBean;
        }
        return recomendBeans;
    }

    private void setTitleBar() {
        setBaseTitleBarLayoutTitle(R.string.analytical_result_v002_全脸分析结果);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightImage(R.drawable.ic_share_analytical_result);
        setBaseTitleBarLayoutRightImagePadding(DensityUtil.dp(11), DensityUtil.dp(13));
        // The seller id and the record's use-his id are read when the button is clicked, not when
        // the bar is built.
        setBaseTitleBarLayoutRightImageClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ShareUtil.share(this, LoginUserInfoBean.get().direct_seller_id, recordInitialBean.getUseHisId());
            NBSActionInstrumentation.onClickEventExit();
        });

        TextView tvNum = findViewById(R.id.tv_record_num);
        // Example: a use-his number of 1024 shows as "No.1024".
        tvNum.setText(String.format("No.%s", recordInitialBean.getUseHisNo()));
    }

    private void setUserInfo() {
        tvDate = (TextView) findViewById(R.id.analytical_result_date_tv);
        // A null create time leaves the date view as the layout sets it.
        if (recordInitialBean.getCreateTime() != null) {
            // Day-first format under the China config, year-first otherwise, both with the
            // device's default locale.
            if (CountryConfig.Config.isChina()) {
                tvDate.setText(DatePickerUtils.formatTimeWithFormat(recordInitialBean.getCreateTime().longValue(), new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())));
            } else {
                tvDate.setText(DatePickerUtils.formatTimeWithFormat(recordInitialBean.getCreateTime().longValue(), new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())));
            }
        }
        analytical_result_user_name_tv = (TextView) findViewById(R.id.analytical_result_user_name_tv);
        analytical_result_user_name_tv.setText(recordInitialBean.getUserName());
    }

    private void setViewPager() {
        // Logs this page with marker "S" just before the fragment is built; onCreate logs "F"
        // after the layout is set.
        PageLogUtil.log(this, "S");
        faceResultFragment = AnalyticalFullFaceResultFragment.newInstance(recordInitialBean);
        // commitAllowingStateLoss does not throw if state was already saved; the cost is that this
        // add may be lost on a later restore.
        getSupportFragmentManager().beginTransaction().add(R.id.content, faceResultFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setTitleBar();
        setUserInfo();
        setViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // drop saved fragment state so the result fragment is created anew
        if (savedInstanceState != null) {
            // Must happen before super.onCreate, which is where the fragment manager reads this
            // saved state.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_analytical_result_v003la);
        PageLogUtil.log(this, "F");

        // Loaded before initView, since every setup step dereferences it.
        recordInitialBean = (RecordInitialBean) getIntent().getSerializableExtra("serialmodel");
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Skips rebuilding when onCreate has already created the fragment, which would otherwise
        // add a second fragment and repeat the title and user setup.
        if (faceResultFragment == null) {
            initView(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only delegates; nothing extra is saved.
        super.onSaveInstanceState(outState);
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
