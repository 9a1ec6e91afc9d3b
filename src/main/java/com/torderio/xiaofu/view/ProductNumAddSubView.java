/*
 * Provides a compact quantity control with minus and plus icons around a number label. Each click
 * reads the current label text as an integer, computes the proposed value and hands both the old
 * and new values to OnProductNumChangedListener. The view never changes its own label, so the
 * listener is expected to call setNum with the accepted value. The label starts at "0".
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

public class ProductNumAddSubView extends FrameLayout {
    private TextView tvNum;
    private ImageView ivAdd, ivSub;

    private OnProductNumChangedListener onProductNumChangedListener;

    public ProductNumAddSubView(Context context) {
        this(context, null);
    }

    public ProductNumAddSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductNumAddSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ProductNumAddSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.product_num_add_sub, this);
        tvNum = findViewById(AppResources.IdRes.tv_num);
        ivSub = findViewById(AppResources.IdRes.iv_sub);
        // Decrement floors at zero: with "0" shown, res is -1 and is raised to 0, so the listener
        // gets (0, 0).
        ivSub.setOnClickListener(view -> {
            int num = Integer.parseInt(tvNum.getText().toString());
            int res = num - 1;
            if (0 > res) {
                res = 0;
            }
            if (null != onProductNumChangedListener) {

                onProductNumChangedListener.onProductNumSub(num, res);
            }
        });
        ivAdd = findViewById(AppResources.IdRes.iv_add);
        // Increment has no upper bound: "5" yields (5, 6).
        ivAdd.setOnClickListener(view -> {
            int num = Integer.parseInt(tvNum.getText().toString());
            int res = num + 1;
            if (null != onProductNumChangedListener) {

                onProductNumChangedListener.onProductNumAdd(num, res);
            }
        });
        setNum("0");
    }

    /**
     * Hiding the minus icon hides the number too, while the plus icon keeps its own visibility.
     */
    public void setSubBtnVisibility(int visibility) {
        setNumViewVisibility(visibility);
        ivSub.setVisibility(visibility);
    }

    public void setAddBtnVisibility(int visibility) {
        ivAdd.setVisibility(visibility);
    }

    public void setNumViewVisibility(int visibility) {
        tvNum.setVisibility(visibility);
    }

    /**
     * A null argument is shown as the literal text "null".
     */
    public void setNum(String num) {
        if (null == num) {
            tvNum.setText("null");
        } else {
            tvNum.setText(num);
        }
    }

    public void setOnProductNumChangedListener(OnProductNumChangedListener onProductNumChangedListener) {
        this.onProductNumChangedListener = onProductNumChangedListener;
    }

    /**
     * num is the value shown at click time, and res is the proposed new value.
     */
    public interface OnProductNumChangedListener {
        void onProductNumAdd(int num, int res);

        void onProductNumSub(int num, int res);
    }
}
