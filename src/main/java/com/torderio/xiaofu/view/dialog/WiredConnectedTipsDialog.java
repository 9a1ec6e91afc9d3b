/*
 * Shows a tip that cannot be closed by back press or an outside tap, stretched to the full window
 * width. Its close button dismisses it, and its confirm button only calls the listener.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

public class WiredConnectedTipsDialog extends BaseDialog {

    private Activity mActivity;

    /**
     * The listener is called without a null check, so it must be non-null; confirm does not
     * dismiss, so the listener must close the dialog if needed.
     */
    public WiredConnectedTipsDialog(final Activity activity, final OnConfirmClickListener listener) {
        super(activity);

        mActivity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.LayoutRes.dialog_wired_connected_tips);
        TextView confirmBtn = (TextView) findViewById(AppResources.IdRes.wired_confirm);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        findViewById(AppResources.IdRes.wired_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }


}
