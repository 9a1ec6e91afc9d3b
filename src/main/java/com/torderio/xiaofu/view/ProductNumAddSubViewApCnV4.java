/*
 * Quantity control matching ProductNumAddSubViewApCn but inflating the product_num_add_sub_v4
 * layout, which needs the tv_num, iv_sub and iv_add ids. A click on minus or plus parses the shown
 * number, computes a proposed value, passes (num, res) to the listener and then logs res. The
 * label only changes when setNum is called, so the listener decides whether to apply the value.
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

public class ProductNumAddSubViewApCnV4 extends FrameLayout {
    private TextView tvNum;
    private ImageView ivAdd, ivSub;

    private OnProductNumChangedListener onProductNumChangedListener;

    public ProductNumAddSubViewApCnV4(Context context) {
        this(context, null);
    }

    public ProductNumAddSubViewApCnV4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductNumAddSubViewApCnV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ProductNumAddSubViewApCnV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this FrameLayout, so the views below are found as its
        // children.
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.product_num_add_sub_v4, this);
        tvNum = findViewById(AppResources.IdRes.tv_num);
        ivSub = findViewById(AppResources.IdRes.iv_sub);
        // Subtracting clamps at 1: "2" gives (2, 1), and "1" gives (1, 1).
        ivSub.setOnClickListener(view -> {
            int num = Integer.parseInt(tvNum.getText().toString());
            int res = num - 1;
            if (res < 1) {
                res = 1;
            }
            if (null != onProductNumChangedListener) {

                onProductNumChangedListener.onProductNumSub(num, res);
            }
            Log.i("ubai11111111", "运算之后结果  " + res);
        });
        ivAdd = findViewById(AppResources.IdRes.iv_add);
        // Adding has no cap: "9" gives (9, 10).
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
     * Returns the shown count as an int; tvNum is set in the constructor, so the 0 branch applies
     * only before initView runs.
     */
    public int getNum() {
        if (null != tvNum) {
            return Integer.valueOf(tvNum.getText().toString());
        }
        return 0;
    }

    /**
     * The number label is hidden or shown together with the minus icon.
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
     * A null value is displayed as the text "null".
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
