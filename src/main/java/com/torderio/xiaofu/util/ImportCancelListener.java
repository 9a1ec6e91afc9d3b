/*
 * Cancel-button handler for the import hint dialog that ImportPromptCallback builds. A click only
 * dismisses the dialog, so no customers are created.
 */
package com.torderio.xiaofu.util;

import android.view.View;

import com.torderio.xiaofu.view.HintDialog;

class ImportCancelListener implements View.OnClickListener
{

    final ImportPromptCallback promptCallback;
    final HintDialog dialog;

    ImportCancelListener(ImportPromptCallback callback, HintDialog hintDialog) {
        promptCallback = callback;
        dialog = hintDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
