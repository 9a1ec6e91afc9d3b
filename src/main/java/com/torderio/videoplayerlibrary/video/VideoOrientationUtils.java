package com.torderio.videoplayerlibrary.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Turns the player's activity between portrait and landscape on request. getIsLand reports the
 * current side: 0 portrait, 1 landscape.
 */
public class VideoOrientationUtils {
    private Activity activity;
    private final VMOVideoPlayer videoPlayer;
    private int isLand;
    private boolean enable = true;

    public VideoOrientationUtils(Activity activity, VMOVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Switches to the other orientation, as a tap on the full-screen button does. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    public int getIsLand() {
        return isLand;
    }

    /** Whether the screen follows the device's rotation sensor; off keeps only button turns. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        if (activity != null && !enable && videoPlayer.isRotateViewAuto()) {
            activity.setRequestedOrientation(isLand == 1
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        activity = null;
    }
}
