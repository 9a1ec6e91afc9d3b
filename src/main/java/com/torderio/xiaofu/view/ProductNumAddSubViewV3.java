/*
 * Provides a compound quantity stepper made of a minus icon, a number text and a plus icon,
 * inflated from a layout into this FrameLayout. The current count lives only in the TextView's
 * text: each click parses it, steps it by one, writes it back and then tells the optional listener
 * the old and new values. Every constructor ends in the four-argument one, so initView runs
 * exactly once and the count starts at "0". The visibility setters let a host hide the minus
 * button together with the count, or hide the plus button alone.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torderio.xiaofu.AppResources;

public class ProductNumAddSubViewV3 extends FrameLayout {
    private ImageView ivAdd;
    private ImageView ivSub;
    /**
     * May be null; clicks still update the displayed count, they just notify no one.
     */
    private OnProductNumChangedListener onProductNumChangedListener;
    private TextView tvNum;

    /**
     * Both callbacks fire after the text has already been changed, so a listener reading the view
     * sees newNum.
     */
    public interface OnProductNumChangedListener {
        void onProductNumAdd(int oldNum, int newNum);

        void onProductNumSub(int oldNum, int newNum);
    }

    public ProductNumAddSubViewV3(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Must finish before any public setter is used, because the setters dereference the fields
     * assigned here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.view_product_num_add_sub_v3, this);
        this.tvNum = (TextView) findViewById(AppResources.IdRes.tv_num);
        this.ivSub = (ImageView) findViewById(AppResources.IdRes.iv_sub);
        this.ivSub.setOnClickListener(view -> {
            // The count is read back from the text, so anything passed to setNum must be a decimal
            // integer or this throws NumberFormatException.
            int oldNum = Integer.parseInt(ProductNumAddSubViewV3.this.tvNum.getText().toString());
            int newNum = oldNum - 1;
            // The count is clamped at zero: from "0", oldNum is 0 and newNum is -1, which becomes
            // 0, and the listener is still called with (0, 0).
            if (newNum < 0) {
                newNum = 0;
            }
            ProductNumAddSubViewV3.this.tvNum.setText(newNum + "");
            if (onProductNumChangedListener != null) {
                onProductNumChangedListener.onProductNumSub(oldNum, newNum);
            }
        });
        this.ivAdd = (ImageView) findViewById(AppResources.IdRes.iv_add);
        this.ivAdd.setOnClickListener(view -> {
            int oldNum = Integer.parseInt(ProductNumAddSubViewV3.this.tvNum.getText().toString());
            // Unlike minus, there is no upper clamp.
            int newNum = oldNum + 1;
            ProductNumAddSubViewV3.this.tvNum.setText(newNum + "");
            if (onProductNumChangedListener != null) {
                onProductNumChangedListener.onProductNumAdd(oldNum, newNum);
            }
        });
        // Seeds a parseable value so the first click works without the host calling setNum.
        setNum("0");
    }

    public void setAddBtnVisibility(int visibility) {
        this.ivAdd.setVisibility(visibility);
    }

    /**
     * Null shows "0"; any other string is stored unchecked and only parsed on the next click.
     */
    public void setNum(String productNum) {
        if (productNum == null) {
            this.tvNum.setText("0");
        } else {
            this.tvNum.setText(productNum);
        }
    }

    public void setNumViewVisibility(int visibility) {
        this.tvNum.setVisibility(visibility);
    }

    public void setOnProductNumChangedListener(OnProductNumChangedListener onProductNumChangedListener) {
        this.onProductNumChangedListener = onProductNumChangedListener;
    }

    /**
     * The count text shares the minus button's visibility, so hiding minus also hides the number.
     */
    public void setSubBtnVisibility(int visibility) {
        setNumViewVisibility(visibility);
        this.ivSub.setVisibility(visibility);
    }

    public ProductNumAddSubViewV3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductNumAddSubViewV3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ProductNumAddSubViewV3(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
