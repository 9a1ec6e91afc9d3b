/*
 * A tips dialog that closes on back, on an outside tap or on its tv_dismiss button.
 */
package com.torderio.xiaofu.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;

public class RecordInitialTipsDialog extends BaseDialog {
    public RecordInitialTipsDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.sl_dialog_record_initial);
        findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());
    }
}
