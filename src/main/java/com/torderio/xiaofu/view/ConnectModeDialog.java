/*
 * Builds a mode-choice dialog from a view binding. Two rows act as options: their selected state
 * and the mode field move together through selectMode. The right button passes the current mode to
 * the listener, then closes. The dialog opens on the mode ConnectModeHelper reports and does not
 * store the choice itself. setConfirmListener returns the dialog, so calls can be chained before
 * show.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.databinding.ConnectModeBinding;
import com.torderio.xiaofu.util.ConnectModeHelper;

import torderio.xiaofulibrary.connect.model.ConfirmListener;

/**
 * Lets the user choose how the device connects: automatic (mode 0) or the device's hotspot
 * (mode 1). It opens on the stored mode; confirming hands the chosen mode to the listener.
 */
public class ConnectModeDialog extends Dialog {
    private final ConnectModeBinding binding;
    private ConfirmListener confirmListener;
    /**
     * Value last passed to selectMode, starting with the stored mode; this is what confirm
     * reports.
     */
    private int mode;

    public ConnectModeDialog(Context context) {
        super(context, AppResources.Style.common_dialog);
        binding = ConnectModeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        selectMode(ConnectModeHelper.getMode());
        binding.connectModeAutoLl.setOnClickListener(v -> selectMode(ConnectModeHelper.MODE_0));
        binding.connectModeHotLl.setOnClickListener(v -> selectMode(ConnectModeHelper.MODE_1));
        binding.connectModeLeftTv.setOnClickListener(v -> dismiss());
        // Left only closes; confirm also closes when no listener is set, and the choice then goes
        // nowhere.
        binding.connectModeRightTv.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConFirm(mode);
            }
            dismiss();
        });
    }

    /**
     * Keeps the field and both rows in step; a mode equal to neither constant leaves both rows
     * unselected but is still reported on confirm.
     */
    private void selectMode(int mode) {
        this.mode = mode;
        binding.connectModeAutoLl.setSelected(mode == ConnectModeHelper.MODE_0);
        binding.connectModeHotLl.setSelected(mode == ConnectModeHelper.MODE_1);
    }

    public ConnectModeDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
