/*
 * The caller supplies an opened, configured camera. The view registers for its own surface events,
 * attaches the surface once it exists and restarts the preview with both callbacks on every size
 * change.
 */
package com.torderio.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the scanning camera's preview in portrait, passes its frames to the preview callback and
 * starts auto focus once the preview runs.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                         Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before reconfiguring, so each surface change restarts it from
            // a stopped state. Orientation 90 turns only the on-screen image, not the frames
            // handed to previewCallback. autoFocus runs one focus pass per call.
            camera.stopPreview();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is stopped or released here; whoever opened the camera has to do that.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
