/*
 * Shows a full-width, non-cancellable loading dialog with an optional caption and a spinner that
 * is hidden until show() runs. show and dismiss act only while ActivityUtil.isActivityAlive
 * accepts the context, and setLoadingText reveals and fills the caption and returns this for
 * chaining.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.util.ActivityUtil;

/**
 * 全局加载显示
 */
public class LoadingDialog extends Dialog {

    // Android上下文
    Context mContext;
    // 加载文字
    TextView tvLoading;
    // 圆形进度条
    ProgressBar pbLoading;

    /**
     * 默认构造，指定Context时使用
     */
    public LoadingDialog(Context context) {
        // The CommonDialog theme and the stored context match HintDialog, and show and dismiss
        // check that context.
        super(context, R.style.CommonDialog);
        this.mContext = context;

        // 不允许返回键取消窗口
        setCancelable(false);
        // 不允许点击窗口以外的区域取消窗口
        setCanceledOnTouchOutside(false);

        // 从布局中获取组件
        setContentView(R.layout.dialog_loading);
        // The casts require dialog_loading to hold a TextView and a ProgressBar under these ids.
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);

        // 显示之前隐藏进度条
        pbLoading.setVisibility(View.GONE);

        // 对界面大小进行处理，窗口宽度占满屏幕
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(param);
    }

    /**
     * 页面仍有效时显示Dialog，并显示进度条
     */
    @Override
    public final void show() {
        // The spinner is made visible only after a show that passes the alive check, so a rejected
        // show leaves everything hidden.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
            // Rotation is fixed at 180 on every show, not increased, so repeated shows leave it
            // unchanged.
            pbLoading.setRotation(180);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面仍有效时关闭Dialog
     */
    @Override
    public final void dismiss() {
        // A dismiss on a context that fails the check is ignored and leaves the dialog as it is.
        if (ActivityUtil.isActivityAlive(mContext))
            super.dismiss();
    }

    /**
     * 显示tvLoading，并设置显示内容
     *
     * @param res 文字资源
     * @return this
     */
    public LoadingDialog setLoadingText(@StringRes int res) {
        // Text and visibility are set together, so the caption appears once any text is set.
        tvLoading.setText(res);
        tvLoading.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示tvLoading，并设置显示内容
     *
     * @param str 内容
     * @return this
     */
    public LoadingDialog setLoadingText(String str) {
        tvLoading.setText(str);
        tvLoading.setVisibility(View.VISIBLE);
        return this;
    }
}
