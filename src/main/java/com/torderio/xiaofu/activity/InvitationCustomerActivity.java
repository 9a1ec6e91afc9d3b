/*
 * Hosts a CustomerFileFragment in the invitation_customer_fl container under the customer title
 * and turns the fragment's callbacks into navigation: a search opens SearchCustomerActivity, and
 * picking a customer opens CustomerDetailActivity with that customer. onCreate sets the layout and
 * then calls initView, which builds the title bar, attaches the listener and adds the fragment.
 * The lifecycle overrides wrap the framework calls with NBS agent timing.
 */
package com.torderio.xiaofu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.fragment.CustomerFileFragment;
import com.torderio.xiaofu.util.ActivityUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import app.callbacks.CustomerSelectListener;

@NBSInstrumented
public class InvitationCustomerActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    CustomerFileFragment customerFileFragment;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        setBaseTitleBarLayoutTitle(R.string.customer_顾客档案);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Back from the title bar takes the same path as the system back key.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        customerFileFragment = CustomerFileFragment.newInstance(false);
        customerFileFragment.setListener(new CustomerSelectListener() {
            @Override
            public void onSearch(List<CustomerBean> customerList) {
                Bundle bundle = new Bundle();
                // The search screen is started with an empty bundle.
                ActivityUtil.startActivity(InvitationCustomerActivity.this,SearchCustomerActivity.class,bundle);
            }

            @Override
            public void onSelect(CustomerBean customerBean, int postion) {
                Bundle bundle = new Bundle();
                // The detail screen gets the chosen customer under "serial_model_customer" and,
                // under "oriName", the simple name of the opening class, here
                // "InvitationCustomerActivity".
                bundle.putSerializable("serial_model_customer", customerBean);
                bundle.putSerializable("oriName",InvitationCustomerActivity.this.getClass().getSimpleName());
                ActivityUtil.startActivity(InvitationCustomerActivity.this,CustomerDetailActivity.class,bundle);
            }
        });
        // commit schedules the add instead of running it at once. Because onSaveInstanceState
        // below skips super, no fragment state is saved, so a recreated activity gets no restored
        // copy of the fragment beside the one added here.
        fragmentManager.beginTransaction()
                .add(R.id.invitation_customer_fl, customerFileFragment)
                .commit();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_customer);
        // initView has to follow setContentView because it adds the fragment into
        // invitation_customer_fl, which comes from this layout.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture agent first; super's result is returned, so dispatch is
        // unchanged.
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
        // Resume is timed the same way, with super between the begin and end calls.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // Intentionally saves no state
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
