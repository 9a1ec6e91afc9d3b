package com.torderio.xiaofu.view.sharetemplate;

/**
 * Outcome of rendering a share template into a poster file: its path and pixel size, or failure.
 */
public interface ScreenShotListener {
    void onScreenShotSuccess(String result, float width, float height);

    void onScreenShotFailed();
}
