/*
 * A single-button hint dialog with a title about lost record data. Pressing the button dismisses
 * the dialog first and then invokes the caller's listener, which must not be null.
 */
package com.torderio.xiaofu.view.dialog;

import android.content.Context;
import android.view.View;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.HintDialog;

public class RecordDataLossDialog extends HintDialog {
    public RecordDataLossDialog(Context context, View.OnClickListener listener) {
        super(context);
        setHintTitle(R.string.record_data_loss_title)
                .setHintButtonSingle(R.string.record_data_loss_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        listener.onClick(view);
                    }
                });
    }
}
