/*
 * Lets the user edit a customer's mobile number on a single-field screen. onCreate reads the
 * current number from the "mobilenumber" intent extra into phoneNumber, and only then calls
 * initView. initView builds the title bar, wires the clear icon and fills the input field from
 * that value. Tapping save posts the entered text to two request objects and closes the screen. A
 * focus flag opens the keyboard at most once, and the remaining lifecycle overrides wrap the
 * superclass calls with NBS instrumentation hooks.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.TextContextMenuItemEditText;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Field;

import app.analytics.DownloadProgressEvent;
import app.analytics.CustomerUpdateRequest;

/**
 * 客户详情 手机号码修改
 */

@NBSInstrumented
public class CustomerMobileNumberActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextContextMenuItemEditText etMobileNumber;
    /**
     * Holds the value from the intent until initView shows it. After that, the text watcher keeps
     * it equal to the field's current text.
     */
    private String phoneNumber;
    private ImageView ivClear;
    /**
     * True from initView until the first onWindowFocusChanged call, which always clears it.
     */
    boolean firstTime;

    public static final String TAG = "CustomerMobileNumber";

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        setBaseTitleBarLayoutTitle(R.string.customer_手机号码);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightText(R.string.customer_保存);
        setBaseTitleBarLayoutRightTextStatus(true);
        // Reads the field rather than phoneNumber. An empty value only shows a toast and leaves
        // the screen open. Any other value is posted, raw and untrimmed, to two objects with type
        // 1, and then the screen closes.
        setBaseTitleBarLayoutRightTextClickListener(v -> {
            String mobileNumber = etMobileNumber.getText().toString();
            if (StringUtil.isEmpty(mobileNumber)) {
                ToastUtil.showToast(R.string.customer_手机号码不能为空);
            } else {
                new CustomerUpdateRequest().withType(1).withData(mobileNumber).post();

                new DownloadProgressEvent().withType(1).withData(mobileNumber).post();
                onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        ivClear = findViewById(R.id.iv_clear);
        // Clearing the field fires the text watcher, which then hides this icon.
        ivClear.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            etMobileNumber.setText("");
            NBSActionInstrumentation.onClickEventExit();
        });

        etMobileNumber = findViewById(R.id.user_mobile_number_et);
        // When isCn() is true, input is capped at 11 characters; otherwise the cap is 200. The
        // filter is set before setText, so an initial value longer than the cap is cut too: a
        // 12-character number shows as its first 11.
        etMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 11 : 200)});
        etMobileNumber.setText(phoneNumber);
        // Puts the cursor after the last character, for example at index 11 for an 11-character
        // number.
        etMobileNumber.setSelection(etMobileNumber.getText().toString().length());
        // Sets the cursor drawable through a private TextView field. Any exception is ignored and
        // the default cursor stays.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etMobileNumber, R.drawable.textcursordrawable_d85681);
        } catch (Exception ignore) {
        }

        firstTime = true;
        // Added after the initial setText, so that first fill does not run the watcher. The clear
        // icon keeps its layout visibility until the text next changes.
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
                phoneNumber = editable.toString();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_mobile_number);
        // Must run before initView, which shows this value. A missing extra gives null, which the
        // field shows as empty text.
        phoneNumber = getIntent().getStringExtra("mobilenumber");
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus change can show the keyboard, and only if focus was gained. If that
        // first change is a loss, the flag is still cleared and the keyboard never opens
        // automatically. The request waits 200 ms after focus.
        if (firstTime && hasFocus) {
            etMobileNumber.postDelayed(() -> {
                KeyboardHelper.showKeyboard(etMobileNumber);
            }, 200);
        }
        firstTime = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch event to the gesture hook before normal dispatch, and returns the
        // dispatch result unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each of these lifecycle overrides brackets the superclass call with instrumentation
        // begin and end calls named by this class.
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
