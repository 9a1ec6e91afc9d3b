/*
 * Builds dialogs from the shared dialog_common layout, either from string resource ids or from
 * plain strings, plus a progress dialog driven by messages sent to a returned Handler. A static
 * dialogShowing flag lets showResourceDialog refuse to open a second resource dialog while one is
 * up; button and dismiss listeners of both common dialogs clear it. Callers learn of button
 * presses through DialogClickListener, and of every dismissal as well when the listener also
 * implements DialogDismissCallback.
 */
package com.torderio.xiaofu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

public class DialogUtils {

    /**
     * Process-wide; set only by showResourceDialog, but cleared by the listeners of both
     * showResourceDialog and showTextDialog dialogs.
     */
    private static boolean dialogShowing = false;

    public static void showConfirmDialog(final Context mContext, int resContentId, int resSureId, int resCancelId, final DialogClickListener clickListener) {
        // Confirm dialogs can always be closed with back or a touch outside.
        showResourceDialog(mContext,resContentId,resSureId,resCancelId,true,clickListener);

    }

    public static void showResourceDialog(final Context mContext,int resContentId,int resSureId, int resCancelId,boolean isCancel, final DialogClickListener clickListener) {
        if (mContext != null) {
            // A call made while a resource dialog is up is dropped without calling the listener.
            if (dialogShowing) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View mViewGroup = inflater.inflate(AppResources.LayoutRes.dialog_common, null);
            final Dialog dialog = new Dialog(mContext, AppResources.Style.common_dialog);
            dialog.setContentView(mViewGroup);
            dialog.setCancelable(isCancel);
            dialog.setCanceledOnTouchOutside(isCancel);
            dialog.show();
            // Raised only after show succeeds; the listeners below lower it again.
            dialogShowing = true;
            TextView tvContent = (TextView) mViewGroup.findViewById(AppResources.IdRes.tv_content);
            TextView tvCancel = (TextView) mViewGroup.findViewById(AppResources.IdRes.tv_cancel);
            TextView tvSure = (TextView) mViewGroup.findViewById(AppResources.IdRes.tv_sure);
            // The content id is always resolved, so it must name a real string; only the cancel id
            // may be 0.
            String content = mContext.getResources().getString(resContentId);
            if (!StringUtil.isEmpty(content)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            tvSure.setText(mContext.getResources().getString(resSureId));
            // A cancel id of 0 hides the cancel button and leaves a single-button dialog.
            if (resCancelId != 0){
                tvCancel.setText(mContext.getResources().getString(resCancelId));
            }else {
                tvCancel.setVisibility(View.GONE);
            }
            // Dismissing here also reaches the dismiss listener below, so a DialogDismissCallback
            // hears of a button close as well.
            tvCancel.setOnClickListener(v -> {
                dialogShowing = false;
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.clickCancel();
                }
            });

            tvSure.setOnClickListener(v -> {
                dialogShowing = false;
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.clickSure();
                }
            });
            // Closing by back or outside touch reaches only this listener, never clickSure or
            // clickCancel.
            dialog.setOnDismissListener(dialogInterface -> {
                dialogShowing = false;
                if (clickListener instanceof DialogDismissCallback) {
                    ((DialogDismissCallback) clickListener).onDismiss();
                }
            });
        }
    }

    /**
     * Unlike showResourceDialog, this neither checks nor sets dialogShowing, so several text
     * dialogs can be open at once.
     */
    public static void showTextDialog(final Context mContext, String content,String sure,String cancel, boolean isCancel, final DialogClickListener clickListener) {
        if (mContext != null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View mViewGroup = inflater.inflate(AppResources.LayoutRes.dialog_common, null);
            final Dialog dialog = new Dialog(mContext, AppResources.Style.common_dialog);
            dialog.setContentView(mViewGroup);
            dialog.setCancelable(isCancel);
            dialog.setCanceledOnTouchOutside(isCancel);
            dialog.show();
            TextView tvContent = (TextView) mViewGroup.findViewById(AppResources.IdRes.tv_content);
            TextView tvCancel = (TextView) mViewGroup.findViewById(AppResources.IdRes.tv_cancel);
            TextView tvSure = (TextView) mViewGroup.findViewById(AppResources.IdRes.tv_sure);
            if (!StringUtil.isEmpty(content)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            tvSure.setText(sure);
            // A null or empty cancel label hides the cancel button.
            if (!StringUtil.isEmpty(cancel)){
                tvCancel.setText(cancel);
            }else {
                tvCancel.setVisibility(View.GONE);
            }
            tvCancel.setOnClickListener(v -> {
                dialogShowing = false;
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.clickCancel();
                }
            });

            // Here clickSure runs while the dialog is still showing and dismissal follows, the
            // reverse of showResourceDialog.
            tvSure.setOnClickListener(v -> {
                dialogShowing = false;
                if (clickListener != null) {
                    clickListener.clickSure();
                }
                dialog.dismiss();
            });

            dialog.setOnDismissListener(dialogInterface -> {
                dialogShowing = false;
                if (clickListener instanceof DialogDismissCallback) {
                    ((DialogDismissCallback) clickListener).onDismiss();
                }
            });
        }
    }

    /**
     * The Handler is built without an explicit Looper, so it binds to the calling thread's Looper;
     * call this on a thread that has one, normally the main thread.
     */
    public static Handler showProgressDialog(final Activity mContext, int totalCount) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mViewGroup = inflater.inflate(AppResources.LayoutRes.dialog_progress, null);
        final Dialog dialog = new Dialog(mContext, AppResources.Style.common_dialog);
        dialog.setContentView(mViewGroup);
        dialog.setCancelable(true);
        // Back can close the progress dialog, but a touch outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ProgressBar progressBar = mViewGroup.findViewById(AppResources.IdRes.pb_progress);
        progressBar.setMax(totalCount);
        // Display starts at step 1 of totalCount, shown as "1/totalCount".
        progressBar.setProgress(1);
        TextView tvProgress = mViewGroup.findViewById(AppResources.IdRes.tv_progress);
        tvProgress.setText(String.format("1/%d",totalCount));

        // Message protocol: what 1 carries the current step as an Integer in obj, what 2 closes
        // the dialog; with totalCount 5, sending what 1 with obj 5 shows "5/5" and dismisses.
        Handler downloadHandler = new Handler(msg -> {
            if (msg.what == 1) {
                int progress = (int) msg.obj;
                progressBar.setProgress(progress);
                tvProgress.setText(String.format("%d/%d",progress,totalCount));
                if (totalCount == progress) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }else if (msg.what == 2) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        });

        return downloadHandler;
    }

    /**
     * Receives presses of the sure and cancel buttons.
     */
    public interface DialogClickListener {
        void clickSure();

        void clickCancel();
    }

    /**
     * Extends DialogClickListener so one object can be passed as the listener and still be
     * detected by instanceof for dismiss notices.
     */
    public interface DialogDismissCallback extends DialogClickListener{
        void onDismiss();
    }

}
