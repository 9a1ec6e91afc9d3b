/*
 * Lets the user edit a customer's name on a single-field screen. onCreate stores the "name" intent
 * extra and then calls initView, which sets up the title bar, the clear icon and the input field
 * filled from that value. Saving rejects empty or blank input, trims the rest, posts it with type
 * 0 to two request objects and closes the screen. The keyboard opens once on first focus and is
 * hidden on pause, and the lifecycle overrides add NBS instrumentation around the superclass
 * calls.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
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
 * 客户信息修改姓名
 */
@NBSInstrumented
public class CustomerNameActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    EditText etName;
    /**
     * Starts as the intent value and is then overwritten by the text watcher on every edit.
     */
    private String name;

    /**
     * Set in initView and cleared by the first onWindowFocusChanged call, whatever the focus
     * state.
     */
    boolean firstTime;
    private ImageView ivClear;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.customer_姓名);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightText(R.string.customer_保存);
        setBaseTitleBarLayoutRightTextStatus(true);
        // The checks run in order. Empty input shows one toast. Input that passes that check but
        // that isBlank rejects is wiped from the field and a different prompt is shown. Anything
        // else is trimmed, so "  ab  " is sent as "ab", and posted with type 0, where the mobile
        // number screen uses type 1.
        setBaseTitleBarLayoutRightTextClickListener(v -> {
            String inputName = etName.getText().toString();
            if (StringUtil.isEmpty(inputName)) {
                ToastUtil.showToast(R.string.customer_姓名不能为空);
            } else if (StringUtil.isBlank(inputName)) {
                etName.setText("");
                ToastUtil.showToast(R.string.customer_请输入姓名);
            } else {
                inputName = inputName.trim();
                new CustomerUpdateRequest().withType(0).withData(inputName).post();

                new DownloadProgressEvent().withType(0).withData(inputName).post();
                onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        ivClear = findViewById(R.id.iv_clear);
        // The watcher reacts to this cleared text and hides the icon.
        ivClear.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            etName.setText("");
            NBSActionInstrumentation.onClickEventExit();
        });

        etName = findViewById(R.id.user_name_et);
        // both regions use the same length limit
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 200 : 200)});
        // The 200-character filter is already in place, so a longer initial name is shortened to
        // its first 200 characters.
        etName.setText(name);
        // Leaves the cursor at the end of the prefilled name.
        etName.setSelection(etName.getText().toString().length());
        // Sets the cursor drawable through a private field by reflection. On any exception the
        // platform cursor remains.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etName, R.drawable.textcursordrawable_d85681);
        } catch (Exception ignore) {
        }
        firstTime = true;
        // Registered after the prefill, so the icon's first state comes from the layout. Later,
        // each change shows the icon for non-empty text and sets it invisible, keeping its space,
        // when the text is empty.
        etName.addTextChangedListener(new TextWatcher() {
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
                name = editable.toString();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_name);
        // Read before initView so the field can be filled. With no extra, null reaches setText and
        // the field is empty.
        name = getIntent().getStringExtra("name");
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard when the screen pauses.
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard request is posted with a 200 ms delay only on the very first focus change,
        // and only when focus is gained. firstTime is cleared either way.
        if (firstTime && hasFocus) {
            etName.postDelayed(() -> {
                KeyboardHelper.showKeyboard(etName);
            }, 200);
        }
        firstTime = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the gesture hook, then dispatches it normally.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates every key to the superclass without changing handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume, start and stop overrides surround the superclass call with
        // instrumentation entries carrying this class name.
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
