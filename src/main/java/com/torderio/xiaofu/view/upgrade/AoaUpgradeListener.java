package com.torderio.xiaofu.view.upgrade;

/**
 * Outcome of the AOA kernel upgrade dialog.
 */
public interface AoaUpgradeListener {
    void onUpgradeSuccess();

    void onUpgradeFinish();

    void onUpgradeFailed();

    void onNotUpgrade();
}
