package com.torderio.xiaofu.view.upgrade;

/**
 * Choice made in the wired kernel upgrade dialog.
 */
public interface UpgradeListener2 {
    void onUpgradeNow();

    void onNotUpgrade();
}
