/*
 * Keeps the clear icon in the right compound slot and shows it only when asked and the field holds
 * text. A text watcher updates the icon on changes made while focused and passes every new text
 * on. A touch release over the icon's area empties the field, which fires the watcher again.
 */
package com.torderio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with a clear icon at its end: a tap on the icon empties the text. The icon is the
 * end drawable the layout gives, or the platform's clear icon. Every text change is reported to
 * the OnTextChangeListener.
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private OnTextChangeListener onTextChangeListener;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right slot; a right drawable from the layout becomes the icon, and the
        // platform icon is used when none is given.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds,
        // unlike the WithIntrinsicBounds variant.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // The icon starts hidden, whatever text the field holds at this point.
        setClearDrawableVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made without focus, such as setText from code, leave the icon as it was.
                if (hasFocus()) {
                    setClearDrawableVisible(s.length() > 0);
                }
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the clear icon only when asked and there is text to clear.
     */
    public void setClearDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // For example, setClearDrawableVisible(true) on an empty field still removes the icon.
        boolean show = visible && getText() != null && getText().length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap zone is the icon's width inside the right padding, measured from the right edge.
        // In a 480-px view with 16 px padding and a 48-px icon, a release at x ≥ 416 clears the
        // field. Only ACTION_UP counts, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            // setText fires the watcher, which reports an empty string and, if the field has
            // focus, hides the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
