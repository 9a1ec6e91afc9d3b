/*
 * Confirm-button handler for the import hint dialog. A click dismisses the dialog, then asks the
 * callback's ImportContactUtil to create customers from the callback's activity and contact list.
 */
package com.torderio.xiaofu.util;

import android.view.View;

import com.torderio.xiaofu.view.HintDialog;

class ImportConfirmListener implements View.OnClickListener
{

    final ImportPromptCallback promptCallback;
    final HintDialog dialog;

    ImportConfirmListener(ImportPromptCallback callback, HintDialog hintDialog) {
        promptCallback = callback;
        dialog = hintDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        promptCallback.importContactUtil.createCustomers(promptCallback.activity, promptCallback.contacts);
    }
}
