/*
 * Base dialog whose show and dismiss run only while ActivityUtil reports the host context as
 * alive. Both methods are final, so no subclass can skip that check. setDialogWidth makes the
 * window fill the screen width.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.util.ActivityUtil;

public class BaseDialog extends Dialog {

    private final Context mActivity;

    public BaseDialog(@NonNull Context context) {
        // Dialogs built with only a context get the shared base style.
        this(context, R.style.DialogStyle_BaseStyle);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }


    //宽度撑满屏幕
    public void setDialogWidth() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public final void show() {
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.show();
        }
    }
}
