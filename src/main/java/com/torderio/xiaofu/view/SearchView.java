/*
 * A search field that starts as a tappable hint. Tapping the hint swaps in the EditText and
 * focuses it, and the focus listener then shows the keyboard. Losing focus hides the keyboard and,
 * if the field is empty, brings the hint back. Each edit reports the full untrimmed text, and the
 * keyboard's search action reports the trimmed text. Both listeners are optional and null-checked.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.util.KeyboardHelper;

public class SearchView extends FrameLayout {
    OnContentChangedListener onContentChangedListener;
    OnSearchListener onSearchListener;

    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated into this view as its root. The hint frame and the edit text are
     * captured by the listeners below and passed to showHint and showSearch.
     */
    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.common_search_edit_search_view, this);
        FrameLayout flHint = view.findViewById(R.id.fl_hint);
        EditText etSearchContent = view.findViewById(R.id.et_search_content);
        flHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               showSearch(flHint, etSearchContent);
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole current text on every change. The listener therefore gets the
                // full untrimmed content, including an empty string once the last character is
                // deleted.
                String content = etSearchContent.getText().toString();
                if (onContentChangedListener != null) {
                    onContentChangedListener.onContentChanged(content);
                }
            }
        });
        // 设置焦点处理
        etSearchContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with text still in the field keeps the edit text visible; only an
                // empty field returns to the hint.
                if (!hasFocus){
                    if (etSearchContent.getText().toString().length() == 0){
                        showHint(flHint, etSearchContent);
                    }
                    KeyboardHelper.hideKeyboard(etSearchContent);
                }else {
                    KeyboardHelper.showKeyboard(etSearchContent);
                }
            }
        });
        // 搜索按钮
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action other than search does nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.hideKeyboard(etSearchContent);
                    if (onSearchListener != null) {
                        onSearchListener.onSearch(etSearchContent.getText().toString().trim());
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    private void showHint(FrameLayout flHint, EditText etSearchContent){
        flHint.setVisibility(VISIBLE);
        etSearchContent.setVisibility(GONE);
    }
    /**
     * requestFocus fires the focus listener, which shows the keyboard.
     */
    private void showSearch(FrameLayout flHint, EditText etSearchContent){
        flHint.setVisibility(GONE);
        etSearchContent.setVisibility(VISIBLE);
        etSearchContent.requestFocus();
    }

    public void setOnContentChangedListener(OnContentChangedListener onContentChangedListener) {
        this.onContentChangedListener = onContentChangedListener;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public interface OnContentChangedListener {
        void onContentChanged(String content);
    }

    public interface OnSearchListener {
        void onSearch(String content);
    }
}
