/*
 * Drives one android.hardware.Camera: it obtains the camera through a CameraOpener, reads the
 * negotiated sizes, starts and stops preview, routes preview frames to a FrameCallback, focuses,
 * captures JPEGs and releases the camera. openCamera asks the opener for a Camera, records its
 * sensor orientation, runs the optional SizeRequirement and copies the actual preview and picture
 * sizes into the instance, so frame callbacks and buffers belong after it. Camera id, camera
 * count, focus flag and requested sizes are static, so every instance shares them and
 * DefaultCameraOpener reads them. Open, close, preview start/stop and autofocus all hold one lock.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;

public class CameraController implements CameraApi {
    /**
     * Requested sizes are static: setPreviewSize and setPictureSize overwrite them for every
     * instance, and DefaultCameraOpener reads them on its next open to pick the closest supported
     * sizes.
     */
    private static int defaultPreviewWidth = 1920;
    private static int defaultPreviewHeight = 1080;
    private static int defaultPictureWidth = 5000;
    private static int defaultPictureHeight = 2500;
    /**
     * These start as the requested sizes and are replaced by the sizes the camera actually reports
     * once openCamera gets that far.
     */
    private Point pictureSize = new Point(defaultPictureWidth, defaultPictureHeight);
    private Point previewSize = new Point(defaultPreviewWidth, defaultPreviewHeight);
    private static boolean continuousFocus;
    /**
     * Holds a facing constant when callers set it, but DefaultCameraOpener and
     * getDisplayOrientation overwrite it with the index of the camera actually matched;
     * switchCamera and canSwitchCamera compare it with the facing constants.
     */
    private static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Number of preview buffers queued in buffered mode; each one holds a single NV21 frame.
     */
    private static final int BUFFER_COUNT = 3;
    /**
     * Written only by DefaultCameraOpener.openCamera, so it stays 0 until that opener has run, and
     * canSwitchCamera returns false before then.
     */
    private static int cameraCount = 0;

    private boolean saveFrames = false;
    /**
     * Allocated from the preview size in force at the first buffered setup and reused after that;
     * call releaseBuffers before registering again if the preview size has changed, or the
     * old-sized arrays are queued again.
     */
    private byte[][] previewBuffers;

    /**
     * 关闭摄像头时恢复的摄像头,默认是前置摄像头
     */
    private static int preferredCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Guards camera and previewStarted in open, close, preview start/stop, reset, switch and
     * autofocus; it is a reentrant monitor, so resetCamera and switchCamera can call closeCamera
     * and openCamera while already holding it.
     */
    private final Object lock = new Object();
    private Camera camera;

    /**
     * Sensor mounting orientation from Camera.CameraInfo, captured in openCamera and handed to the
     * opener.
     */
    private int orientation;
    private SizeRequirement sizeChecker;
    /**
     * Set while a capture is in flight. It blocks further takePhoto and autoFocusAt calls until
     * the JPEG callback, a failed capture call or closeCamera clears it.
     */
    private boolean takingPicture = false;
    /**
     * 预览是否已展示
     */
    private boolean previewStarted = false;

    /**
     * Does nothing while the camera is closed, so call it after openCamera. Each frame goes to the
     * callback synchronously and is then handed back with addCallbackBuffer; the callback must not
     * keep the array, because the camera writes a later frame into it.
     */
    @Override
    public void setPreviewFrameCallbackWithBuffer(final FrameCallback callback) {
        if (camera == null) {
            return;
        }
        CameraLog.verbose("Camera set CallbackWithBuffer");
        camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            // Counts frames only while saveFrames is on; only the frame seen when the count
            // reaches 25 is saved, once per registration.
            int i = 0;

            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                CameraLog.verbose("Camera CallbackWithBuffer onPreviewFrame：data = " + data);
                if (data == null) {
                    return;
                }

                callback.onFrame(data, previewSize.x, previewSize.y);
                frameCounter.calculateFps();

                if (saveFrames) {
                    if (i == 25) {
                        // Copied because the original array is re-queued at the end of this method
                        // and would be overwritten while the background thread converts it.
                        final byte[] frame = data.clone();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CameraUtils.savePicture(CameraUtils.yuvToBitmap(frame,
                                        previewSize.x, previewSize.y),
                                        CameraController.class.getSimpleName() + ".png");
                            }
                        }).start();
                    }
                    i++;
                }

                // Re-queue the buffer; the camera drops frames when no queued buffer is free.
                addCallbackBuffer(data);
            }
        });

        if (previewBuffers == null) {
            // NV21 uses 12 bits per pixel, so each buffer is width*height*3/2 bytes; for 1920x1080
            // that is 3,110,400 bytes, allocated three times.
            previewBuffers = new byte[BUFFER_COUNT][previewSize.x * previewSize.y * 3 / 2];
        }

        // Buffers are queued after the callback is registered; with an empty queue no frame
        // reaches the callback.
        for (int i = 0; i < BUFFER_COUNT; i++) {
            addCallbackBuffer(previewBuffers[i]);
        }
    }

    /**
     * Unbuffered variant: the camera supplies an array for each frame, and the callback runs last,
     * after the FPS count and the optional save.
     */
    @Override
    public void setPreviewFrameCallback(final FrameCallback callback) {
        if (camera == null) {
            return;
        }
        CameraLog.verbose("Camera set PreviewFrameCallback");
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            int i = 0;

            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                CameraLog.verbose("Camera onPreviewFrame：data = " + data);
                if (data == null) {
                    return;
                }

                frameCounter.calculateFps();

                if (saveFrames) {
                    if (i == 25) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CameraUtils.savePicture(CameraUtils.yuvToBitmap(data,
                                        previewSize.x, previewSize.y),
                                        CameraController.class.getSimpleName() + ".png");
                            }
                        }).start();
                    }
                    i++;
                }

                callback.onFrame(data, previewSize.x, previewSize.y);
            }
        });
    }

    /**
     * Reads the live format while open; otherwise reports NV21, the format DefaultCameraOpener
     * sets.
     */
    @Override
    public int getPreviewFormat() {
        if (camera != null) {
            Camera.Parameters cameraParam = camera.getParameters();
            return cameraParam.getPreviewFormat();
        }

        return ImageFormat.NV21;
    }

    /**
     * Also becomes the id that closeCamera restores, so the choice survives a close and reopen.
     */
    @Override
    public void setCameraId(int id) {
        cameraId = id;
        preferredCameraId = cameraId;
    }

    private FpsCounter frameCounter = new FpsCounter();

    private CameraOpener cameraOpener = new DefaultCameraOpener();

    /**
     * Sets previewStarted, which takePhoto requires; with DefaultCameraOpener, openCamera never
     * calls this, so callers start preview themselves.
     */
    @Override
    public void startPreview() {
        synchronized (lock) {
            if (camera != null) {
                camera.startPreview();
                previewStarted = true;
                CameraLog.verbose("startPreview:isPreviewStarted = " + previewStarted);
            }
        }
    }


    /**
     * Resolves cameraId as a facing constant to a camera index and stores that index back into
     * cameraId. It then combines that camera's sensor orientation with the display rotation into
     * the value for Camera.setDisplayOrientation.
     */
    @Override
    public int getDisplayOrientation(Context context) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        int camId = cameraId;
        for (int i = 0; i < numOfCameras; i++) {
            Camera.getCameraInfo(i, camInfo);
            // On the manufacturer matched here with more than one camera, cameraId is kept as it
            // is rather than mapped to an index.
            if ("rockchip".equalsIgnoreCase(Build.MANUFACTURER) && cameraCount > 1) {
                if (camInfo.facing == cameraId) {
                    camId = cameraId;
                    break;
                }
            }

            if (camInfo.facing == cameraId) {
                camId = i;
                break;
            }
        }
        // Side effect: later calls and switchCamera see the resolved index.
        cameraId = camId;

        try {
            Camera.getCameraInfo(camId, cameraInfo);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // 获取窗口管理者
        android.view.WindowManager w = (android.view.WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int rotation = w.getDefaultDisplay().getRotation();
        CameraLog.info("getDisplayOrientation:" + rotation);
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Rotation is added for front cameras and subtracted for back cameras. Example: a front
        // sensor at 270 with the display at 90 gives (270+90)%360 = 0; a back sensor at 90 with
        // the display at 90 gives (90-90+360)%360 = 0. The +360 keeps the back result
        // non-negative.
        int orientation = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (cameraInfo.orientation + degrees) % 360
                : (cameraInfo.orientation - degrees + 360) % 360;

        return orientation;

    }

    @Override
    public void addCallbackBuffer(byte[] bytes) {
        if (camera != null) {
            camera.addCallbackBuffer(bytes);
        }
    }

    public void applyZoom(int index) {
        CameraHelper.setFlashModeByIndex(camera, index);
    }

    /**
     * Drops the references so the arrays can be collected and the next buffered setup allocates
     * new ones sized from the current preview size.
     */
    @Override
    public void releaseBuffers() {
        if (previewBuffers != null) {
            for (int i = 0; i < previewBuffers.length; i++) {
                previewBuffers[i] = null;
            }
            previewBuffers = null;
        }
    }


    @Override
    public Point getPreviewSize() {
        return previewSize;
    }


    @Override
    public Camera getCamera() {
        return camera;
    }


    @Override
    public void setSizeChecker(SizeRequirement check) {
        sizeChecker = check;
    }

    /**
     * With an existing camera it reconnects instead of opening again; otherwise the opener
     * supplies one. Returns false if no camera was obtained, the size check failed or anything
     * threw. Preview starts outside the locked block, and only when the opener's
     * shouldStartPreview returns true.
     */
    @Override
    public boolean openCamera() {
        try {
            synchronized (lock) {
                if (camera != null) {
                    camera.reconnect();
                } else {
                    if (cameraOpener != null) {
                        camera = cameraOpener.openCamera();
                    }
                }

                if (camera == null) {
                    return false;
                }


                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                try {
                    // cameraId here is whatever the opener left; DefaultCameraOpener sets it to
                    // the index it actually opened.
                    Camera.getCameraInfo(cameraId, cameraInfo);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                orientation = cameraInfo.orientation;

                if (cameraOpener != null) {
                    cameraOpener.onCameraOpened(cameraId, orientation);
                }

                Camera.Parameters params = camera.getParameters();

                // The check sees only the smallest supported sizes. If it rejects them, false is
                // returned with camera still assigned, so closeCamera is still needed to release
                // it.
                if (sizeChecker != null) {
                    Camera.Size smallestSize = CameraUtils
                            .getSmallestSize(params.getSupportedPictureSizes());

                    Camera.Size smallestSizePreview = CameraUtils
                            .getSmallestSize(params.getSupportedPreviewSizes());

                    if (!sizeChecker.onCheckPixels(new Point(smallestSize.width, smallestSize.height),
                            new Point(smallestSizePreview.width, smallestSizePreview.height))) {
                        CameraLog.info("Camera pixels don't meet the requirements...");
                        return false;
                    }

                    sizeChecker.allowCameraSwitching(cameraCount > 1);

                }

                // Replace the requested sizes with the ones the camera negotiated, so frame
                // dimensions and buffer sizes match the real output.
                Camera.Size previewSize = params.getPreviewSize();
                Camera.Size pictureSize = params.getPictureSize();

                this.pictureSize = new Point(pictureSize.width, pictureSize.height);
                this.previewSize = new Point(previewSize.width, previewSize.height);

                CameraLog.info("camera previewSize:" + this.previewSize.x + "/" + this.previewSize.y);
                CameraLog.info("camera pictureSize:" + this.pictureSize.x + "/" + this.pictureSize.y);
            }

            if (cameraOpener != null) {
                if (cameraOpener.shouldStartPreview()) {
                    startPreview();
                } else {
                    CameraLog.debug("Camera not start preview!");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Toggles between off and torch. Returns true only when the torch was just turned on; turning
     * it off, having no camera or having no flash support all return false.
     */
    @Override
    public boolean toggleFlash() {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            if (p.getSupportedFlashModes() == null) {
                return false;
            }
            String mode = p.getFlashMode();
            if (Camera.Parameters.FLASH_MODE_OFF.equals(mode)) {
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
                return true;
            } else {
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
            }
        }
        return false;
    }

    /**
     * Takes effect on the next open through DefaultCameraOpener; until then getPictureSize reports
     * the requested size.
     */
    @Override
    public void setPictureSize(int width, int height) {
        defaultPictureWidth = width;
        defaultPictureHeight = height;

        pictureSize = new Point(width, height);
    }

    @Override
    public CameraOpener getCameraOpener() {
        return cameraOpener;
    }


    @Override
    public void stopPreview() {
        synchronized (lock) {
            if (camera != null) {
                camera.stopPreview();
                previewStarted = false;
                CameraLog.verbose("stopPreview:isPreviewStarted = " + previewStarted);
            }
        }
    }

    /**
     * Ignored unless the camera is open, preview is running and no capture is in flight.
     * takingPicture is cleared by the JPEG callback, a failed capture call or closeCamera.
     */
    @Override
    public void takePhoto(final Camera.PictureCallback pictureCallback) {
        if (camera != null && !takingPicture) {
            CameraLog.verbose("takePhoto:isPreviewStarted = " + previewStarted);
            if (previewStarted) {
                // Stop any running focus sweep before capturing.
                camera.cancelAutoFocus();
                takingPicture = true;
                try {
                    // Only the JPEG callback is registered. takingPicture stays set while the
                    // caller's callback runs, so a takePhoto call from inside that callback is
                    // ignored.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            if (pictureCallback != null) {
                                pictureCallback.onPictureTaken(data, camera);
                            }
                            takingPicture = false;
                        }
                    });
                } catch (RuntimeException e) {
                    takingPicture = false;
                    throw e;
                }
            }
        }
    }

    @Override
    public boolean isPreviewStarted() {
        return previewStarted;
    }

    /**
     * Restores the preferred id first, so the next open targets it unless a caller such as
     * switchCamera overrides it afterwards. Callbacks are cleared before release so no frame
     * arrives for a released camera; preview buffers are kept and need releaseBuffers. Returns
     * false only if a camera call threw.
     */
    @Override
    public boolean closeCamera() {
        try {
            cameraId = preferredCameraId;
            synchronized (lock) {
                if (camera != null) {
                    camera.cancelAutoFocus();
                    camera.stopPreview();
                    previewStarted = false;
                    takingPicture = false;
                    CameraLog.verbose("closeCamera:isPreviewStarted = " + previewStarted);
                    camera.setPreviewCallback(null);
                    camera.setPreviewCallbackWithBuffer(null);
                    camera.release();
                    camera = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public void setContinuousFocus(boolean continuous) {
        continuousFocus = continuous;
    }


    @Override
    public void autoFocus() {
        autoFocusAt(0);
    }


    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (camera != null) {
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Closes and reopens under the lock; if the close fails, the reopen is skipped. The reopen
     * refreshes sizes and orientation.
     */
    @Override
    public boolean resetCamera() {
        synchronized (lock) {
            if (!(closeCamera() && openCamera())) {
                CameraLog.verbose("resetCamera fail!");
                return false;
            }
        }
        return true;
    }


    /**
     * The FPS counter is switched on and off together with frame saving.
     */
    @Override
    public void setSaveFrames(boolean saveFrames) {
        this.saveFrames = saveFrames;
        frameCounter.open(saveFrames);
    }


    @Override
    public Point getPictureSize() {
        return pictureSize;
    }


    /**
     * Requires an open camera, which is used without a null check; getDisplayOrientation also
     * rewrites cameraId.
     */
    @Override
    public void setDisplayOrientation(Context context) {
        int result = getDisplayOrientation(context);
        camera.setDisplayOrientation(result);
    }

    /**
     * True only when more than one camera was counted, the id is not the front-facing constant and
     * the device is not from the manufacturer matched here.
     */
    @Override
    public boolean canSwitchCamera() {
        if ("rockchip".equalsIgnoreCase(Build.MANUFACTURER) && cameraCount > 1) {
            return false;
        }
        if (cameraCount <= 1) {
            return false;
        }
        return cameraId != Camera.CameraInfo.CAMERA_FACING_FRONT;
    }


    /**
     * Also changes the aspect ratio that DefaultCameraOpener uses for both the preview and the
     * picture search.
     */
    @Override
    public void setPreviewSize(int width, int height) {
        defaultPreviewWidth = width;
        defaultPreviewHeight = height;

        previewSize = new Point(width, height);
    }


    /**
     * Ignored while closed or while a capture is in flight. The index sets the focus mode now and
     * travels with the listener for the step after focusing.
     */
    @Override
    public void autoFocusAt(int rate) {
        synchronized (lock) {
            if (camera != null && !takingPicture) {
                CameraHelper.setFocusModeByIndex(camera, rate);

                camera.autoFocus(new AutoFocusListener(rate));
            }
        }
    }


    /**
     * Values outside the camera's min..max range are ignored, but the parameters are still written
     * back unchanged.
     */
    @Override
    public void setExposureCompensation(int value) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            int exposure = parameters.getExposureCompensation();
            int minExposure = parameters.getMinExposureCompensation();
            int maxExposure = parameters.getMaxExposureCompensation();
            CameraLog.debug("currentExposure:" + exposure + " ," + minExposure + "X" + maxExposure);
            if (value >= minExposure && value <= maxExposure) {
                parameters.setExposureCompensation(value);
            }
            camera.setParameters(parameters);
        }
    }

    @Override
    public void setCameraOpener(CameraOpener cameraOpener) {
        this.cameraOpener = cameraOpener;
    }


    /**
     * nextId is taken before closeCamera because closeCamera resets cameraId to the preferred id;
     * nextId then becomes the target of the reopen. Any id other than the front constant,
     * including a resolved index, switches to front. Returns false in every case, whatever close
     * and open report.
     */
    @Override
    public boolean switchCamera() {

        synchronized (lock) {
            int nextId = (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                    Camera.CameraInfo.CAMERA_FACING_BACK :
                    Camera.CameraInfo.CAMERA_FACING_FRONT);
            closeCamera();
            cameraId = nextId;
            openCamera();
        }
        return false;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }


    /**
     * Runs after an autofocus sweep; when focusing fails, the focus mode is left as it was set.
     */
    private class AutoFocusListener implements Camera.AutoFocusCallback {
        private int position;

        public AutoFocusListener(int position) {
            this.position = position;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // After a successful sweep, continuous picture focus is restored when supported,
            // except on the model checked below, where the index-based mode is applied again.
            if (success) {
                CameraController.this.camera.cancelAutoFocus();
                Camera.Parameters params = CameraController.this.camera.getParameters();
                // this model keeps the focus mode chosen by index instead of continuous focus
                if (!Build.MODEL.equals("KORIDY H30")) {
                    if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                } else {
                    CameraHelper.setFocusModeByIndex(CameraController.this.camera, position);
                }
                camera.setParameters(params);
            }
        }
    }

    /**
     * Static, so it reads and writes the controller's static id, count, focus flag and requested
     * sizes rather than any instance state.
     */
    public static class DefaultCameraOpener implements CameraOpener {

        /**
         * 打开与当前朝向匹配的摄像头,并设置图片/预览尺寸与格式
         */
        @Override
        public Camera openCamera() {
            // The shared camera count is refreshed on every open.
            cameraCount = Camera.getNumberOfCameras();
            if (cameraCount < 1) {
                CameraLog.info("Camera is not available (in use or does not exist): ");
                return null;
            }

            int camId = cameraId;
            Camera.CameraInfo caminfo = new Camera.CameraInfo();
            // Maps the facing in cameraId to the first camera index with that facing; if none
            // matches, cameraId is used as an index as it stands.
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, caminfo);
                // On the manufacturer matched here with several cameras, only camera 0 is examined
                // before the loop breaks, and the id is adjusted from its facing.
                if ("rockchip".equalsIgnoreCase(Build.MANUFACTURER) && cameraCount > 1) {
                    if (caminfo.facing == cameraId) {
                        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            cameraId = i;
                        }
                    } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    }
                    camId = cameraId;

                    break;
                }
                if (caminfo.facing == cameraId) {
                    camId = i;
                    break;
                }
            }

            Camera cam = null;
            try {
                CameraLog.info("Trying to open " + camId + " camera");
                cam = Camera.open(camId);
                cameraId = camId;
            } catch (RuntimeException e) {
                CameraLog.info("Camera #" + camId + "failed to open: " + e.getLocalizedMessage());

                // Falls back to camera 0 when the chosen camera fails to open; cameraId follows
                // whichever camera opened.
                try {
                    cam = Camera.open(0);
                    cameraId = 0;
                } catch (RuntimeException e1) {
                    CameraLog.info("Camera #" + cameraId + "failed to open: " + e1.getLocalizedMessage());
                }
            }

            if (cam == null) {
                return null;
            }

            //设置预览尺寸
            Camera.Parameters params = cam.getParameters();
            // Aspect ratio of the requested preview size, long side over short side, used for both
            // searches; 1920x1080 gives about 1.778.
            float rate = Math.max(defaultPreviewWidth, defaultPreviewHeight)
                    / (Math
                    .min(defaultPreviewWidth, defaultPreviewHeight) * 1.0f);

            Camera.Size defPreviewSize = params.getPreviewSize();
            CameraLog.info("defpreSize:" + defPreviewSize.width + "X" + defPreviewSize.height);

            Camera.Size bestSize = CameraUtils.findClosestSize(params
                    .getSupportedPictureSizes(), defaultPictureWidth, defaultPictureHeight, rate);

            Camera.Size optimalSize = CameraUtils
                    .findClosestSize(params.getSupportedPreviewSizes(),
                            defaultPreviewWidth, defaultPreviewHeight, rate);
            // The opened camera is released before returning null so it is not left held.
            if (optimalSize == null) {
                cam.release();
                return null;
            }
            CameraLog.info("rate:" + rate + "  ," + optimalSize.width + "X" + optimalSize.height);

            if (bestSize == null) {
                cam.release();
                return null;
            }

            params.setPictureSize(bestSize.width, bestSize.height);
            //一般预览尺寸与最佳图片尺寸是等比的
            params.setPreviewSize(optimalSize.width, optimalSize.height);
            params.setPreviewFormat(ImageFormat.NV21);
            params.setPictureFormat(ImageFormat.JPEG);
            params.setJpegQuality(100);

            // Continuous mode is set only when supported, but cancelAutoFocus is called either
            // way.
            if (continuousFocus) {
                if (params.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                cam.cancelAutoFocus();
            }

            cam.setParameters(params);
            return cam;
        }

        @Override
        public void onCameraOpened(int cameraId, int orientation) {

        }

        /**
         * Always false, so the controller's openCamera leaves preview stopped with this opener.
         */
        @Override
        public boolean shouldStartPreview() {
            return false;
        }
    }


}
