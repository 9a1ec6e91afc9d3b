/*
 * prepare must run first: until then, or when Camera.open finds no back camera and returns null,
 * getCamera and getScreenPoint return null. prepare opens the camera, chooses a preview size from
 * the display metrics, records that size and applies the size and focus mode in one setParameters
 * call.
 */
package com.torderio.zbar;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Opens the back camera for scanning: picks the preview size whose shape best matches the screen
 * (landscape, as the camera delivers frames) and turns on auto focus where the camera has it.
 * getScreenPoint gives the chosen preview size.
 */
public class CameraOpener {
    private final Context context;
    private Camera camera;
    private Point screenPoint;

    public CameraOpener(Context context) {
        this.context = context;
    }

    public void prepare() {
        camera = Camera.open();
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The screen's sides are sorted so the ratio is always long over short in either
        // orientation, matching the landscape camera sizes; a 1080x2340 portrait screen gives
        // 2340/1080 ≈ 2.17.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = bestPreviewSize(parameters.getSupportedPreviewSizes(), screenLong, screenShort);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            // screenPoint holds the chosen preview width and height, not screen pixels.
            screenPoint = new Point(best.width, best.height);
        } else {
            // With a null or empty list of supported sizes, the camera's current preview size is
            // kept and recorded, so screenPoint is set whenever the camera opened.
            Camera.Size current = parameters.getPreviewSize();
            screenPoint = new Point(current.width, current.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
    }

    /**
     * Returns the size whose width/height ratio is closest to the screen ratio, or null for a null
     * or empty list. With ratio 16/9 ≈ 1.778, 1280x720 (gap 0) beats 800x600 (gap 0.444).
     */
    private static Camera.Size bestPreviewSize(List<Camera.Size> sizes, int screenLong, int screenShort) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        float screenRatio = (float) screenLong / screenShort;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            // On an equal gap the wider size wins whatever the list order: 1280x720 and 1920x1080
            // both have gap 0, so 1920x1080 is kept.
            if (diff < bestDiff || (diff == bestDiff && best != null && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public Camera getCamera() {
        return camera;
    }

    public Point getScreenPoint() {
        return screenPoint;
    }
}
