/*
 * Edits one customer field, address, email or age, chosen by the "input_type" extra, and reports
 * the saved value through a DownloadProgressEvent. onCreate reads the type and current values from
 * the Intent extras, and finishes at once if there are none. initView then sets the title, hint,
 * input rules and initial text for that type, and wires up Save and the clear icon. The Save
 * handler checks the value for its type and tags the event with 2 for address, 3 for email or 4
 * for age. The keyboard is shown once when the window first gains focus and hidden on pause.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.TextContextMenuItemEditText;

import java.lang.reflect.Field;

import app.analytics.DownloadProgressEvent;

public class CustomerAddressActivity extends BaseActivity {

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutBack(v -> onBackPressed());
        setBaseTitleBarLayoutRightText(R.string.save_label);
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutRightTextClickListener(v -> {
            String content = etAddress.getText().toString();
            int index = 0;
            String errorReminder = null;
            boolean isError = false;
            // isSpace is true for a null, empty or whitespace-only type, so a missing type means
            // address editing, the same branch the setup below picks.
            if (StringUtils.isSpace(inputType)) {
                errorReminder = getString(R.string.no_input_address_label_err_label);
                isError = StringUtil.isEmpty(content);
                index = 2;
            } else if (inputType.equals("email")) {
                errorReminder = getString(R.string.invalid_email_label_err_label);
                isError = StringUtil.isEmpty(content);
                // An empty email gets the missing-email reminder below. A non-empty but malformed
                // one gets its own toast and returns without leaving the screen.
                if (!isError && !RegexUtils.isEmail(content)) {
                    ShortToast.showLongRes(R.string.email_illegality_err_label);
                    return;
                }
                index = 3;
            } else if (inputType.equals("age")) {
                errorReminder = getString(R.string.no_input_age_label_err_label);
                // The || short-circuits, so parseInt never sees an empty string, and the number
                // input type with its 3-character limit keeps the content to digits. Example: "0"
                // shows the missing-age error, while "250" passes this check but fails judgeAge
                // and shows age_input_tips.
                isError = StringUtil.isEmpty(content) || Integer.parseInt(content) <= 0;
                if (!isError && !judgeAge(Integer.parseInt(content))) {
                    ShortToast.showLongRes(R.string.age_input_tips);
                    return;
                }
                index = 4;
            }

            if (isError) {
                ShortToast.showLong(errorReminder);
            } else {
                // The type number tells listeners which field the content belongs to.
                new DownloadProgressEvent().withType(index).withData(content).post();
                onBackPressed();
            }
        });
        ivClear = findViewById(R.id.iv_clear);

        this.etAddress = (TextContextMenuItemEditText)findViewById(R.id.et_address);

        if (StringUtils.isSpace(inputType)) {
            setBaseTitleBarLayoutTitle(R.string.address_label);
            etAddress.setHint(R.string.address_input_hint);
            etAddress.setText(address);
            etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn()?200:200)});
        } else if (inputType.equals("email")) {
            setBaseTitleBarLayoutTitle(R.string.email_label);
            etAddress.setHint(R.string.email_input_hint);
            etAddress.setText(email);
            etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else {
            setBaseTitleBarLayoutTitle(R.string.age_label);
            etAddress.setHint(R.string.age_input_hint);
            etAddress.setInputType(InputType.TYPE_CLASS_NUMBER);
            etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            if (!StringUtil.isBlank(age)) {
                etAddress.setText(String.format("%s", age));
            }
        }
        // Puts the cursor after any prefilled text.
        etAddress.setSelection(etAddress.getText().toString().length());
        ivClear.setOnClickListener(view -> etAddress.setText(""));

        try {
            // Reaches TextView's private mCursorDrawableRes field through reflection;
            // getDeclaredField throws NoSuchFieldException wherever that field does not exist.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etAddress, R.drawable.cursor);
        } catch (Exception ignored) {
            // No need to handle this exception, just using the default cursor drawable
        }
        // Arms the one-time keyboard display in onWindowFocusChanged; initView runs from onCreate,
        // before the window has focus.
        firstTime = true;

        // The watcher is added after the initial setText, so prefilled text does not trigger it,
        // and the clear icon keeps its layout visibility until the first edit.
        this.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
                // The address field is written here for every input type, not only for addresses.
                address = s.toString();

            }
        });
    }

    /**
     * Accepts 0 to 200 inclusive; 0 never gets here, because the Save handler already treats
     * values <= 0 as errors.
     */
    private boolean judgeAge(int age) {
        if (age >= 0 && age <= 200) {
            return true;
        }
        return false;
    }

    boolean firstTime;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shows the keyboard 200 ms after the window first gains focus.
        if (firstTime == true && hasFocus == true) {
            etAddress.postDelayed(() ->
                KeyboardHelper.showKeyboard(etAddress), 200);
        }
        // Cleared on every call, so if the first call has hasFocus false, the automatic keyboard
        // is also cancelled.
        firstTime = false;
    }

    private String inputType = null;
    private String address;
    private String age;
    private String email;
    TextContextMenuItemEditText etAddress;
    private ImageView ivClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_customer_address);
        if (getIntent().getExtras() != null) {
            inputType = getIntent().getExtras().getString("input_type");
            address = getIntent().getExtras().getString("address");
            age = getIntent().getExtras().getString("age");
            email = getIntent().getExtras().getString("email");
            initView(true);
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen pauses, including when Save or back leaves it.
        KeyboardHelper.hideKeyboard(this);
    }
}
