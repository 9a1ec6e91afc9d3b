package com.torderio.xiaofu.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.torderio.xiaofu.view.HintDialog;

/**
 * A confirm prompt on HintDialog: the message with a confirm and a cancel button, or the confirm
 * button alone when no cancel text is given (0). Either button closes the prompt first.
 */
public class DialogUtil {

    public interface ConfirmListener {
        void clickSure();

        void clickCancel();
    }

    public static void showConfirmDialog(Context context, @StringRes int message, @StringRes int sure,
                                         @StringRes int cancel, ConfirmListener listener) {
        HintDialog dialog = new HintDialog(context);
        dialog.setHintContent(message);
        if (cancel == 0) {
            dialog.setHintButtonSingle(sure, v -> {
                dialog.dismiss();
                listener.clickSure();
            });
        } else {
            dialog.setHintButtonDoubleRight(sure, v -> {
                dialog.dismiss();
                listener.clickSure();
            }).setHintButtonDoubleLeft(cancel, v -> {
                dialog.dismiss();
                listener.clickCancel();
            });
        }
        dialog.show();
    }
}
