package com.torderio.xiaofu.view.upgrade;

/**
 * Choice made in the wired kernel upgrade dialog.
 */
public interface WiredUpgradeListener {
    void onUpgradeNow();

    void onNotUpgrade();
}
