/*
 * Works like ProductNumAddSubView and uses the same layout, except that the decrement floors at 1
 * rather than 0 and each click logs the computed result. getNum reads the label back as an int.
 * The label still starts at "0" and changes only through setNum, normally called by the listener
 * after it receives (num, res).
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
import com.tencent.mm.opensdk.utils.Log;

public class ProductNumAddSubViewApCn extends FrameLayout {
    private TextView tvNum;
    private ImageView ivAdd, ivSub;

    private OnProductNumChangedListener onProductNumChangedListener;

    public ProductNumAddSubViewApCn(Context context) {
        this(context, null);
    }

    public ProductNumAddSubViewApCn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductNumAddSubViewApCn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ProductNumAddSubViewApCn(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.product_num_add_sub, this);
        tvNum = findViewById(AppResources.IdRes.tv_num);
        ivSub = findViewById(AppResources.IdRes.iv_sub);
        // Decrement floors at one: "1" gives res 0, which is raised to 1, so the listener gets (1,
        // 1). From the initial "0" it gets (0, 1).
        ivSub.setOnClickListener(view -> {
            int num = Integer.parseInt(tvNum.getText().toString());
            int res = num - 1;
            if (res < 1) {
                res = 1;
            }
            if (null != onProductNumChangedListener) {

                onProductNumChangedListener.onProductNumSub(num, res);
            }
            // Logged after the listener call, so it reports res even if the listener did not apply
            // it.
            Log.i("ubai11111111", "运算之后结果  " + res);
        });
        ivAdd = findViewById(AppResources.IdRes.iv_add);
        // Increment is unbounded: "3" gives (3, 4).
        ivAdd.setOnClickListener(view -> {
            int num = Integer.parseInt(tvNum.getText().toString());
            int res = num + 1;
            if (null != onProductNumChangedListener) {

                onProductNumChangedListener.onProductNumAdd(num, res);
            }
            Log.i("ubai11111111", "运算之后结果  " + res);
        });
        setNum("0");
    }

    /**
     * Parses the current label; the 0 fallback covers only a missing tvNum, since initView sets it
     * in the constructor.
     */
    public int getNum() {
        if (null != tvNum) {
            return Integer.valueOf(tvNum.getText().toString());
        }
        return 0;
    }

    /**
     * Hiding the minus icon also hides the number label.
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
     * A null argument shows the literal text "null".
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

    public interface OnProductNumChangedListener {
        void onProductNumAdd(int num, int res);

        void onProductNumSub(int num, int res);
    }
}
