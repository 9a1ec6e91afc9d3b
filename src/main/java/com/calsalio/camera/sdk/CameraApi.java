/*
 * Declares the camera contract that CameraController implements over android.hardware.Camera:
 * opening, preview and frame delivery, focus, flash, exposure, capture and closing, with callback
 * types and a pluggable opener that obtains the Camera and decides whether preview starts at once.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public interface CameraApi {

    interface FrameProcessor{
        void process(byte[] data, int width,int height);
    }

    /**
     * Gets each preview frame with the current preview width and height; in buffered mode the
     * array goes back to the camera right after this call returns.
     */
    interface FrameCallback {
        void onFrame(byte[] data, int width,int height);

    }

    /**
     * CameraController passes the smallest supported picture and preview sizes; returning false
     * makes openCamera fail.
     */
    interface SizeRequirement{
        boolean onCheckPixels(Point pictureSize,Point previewSize);

        void allowCameraSwitching(boolean allow);
    }

    void setPreviewFrameCallbackWithBuffer(FrameCallback callback);

    void setPreviewFrameCallback(FrameCallback callback);

    int getPreviewFormat();

    void setCameraId(int id);

    void startPreview();

    int getDisplayOrientation(Context context);

    void addCallbackBuffer(byte[] bytes);

    void releaseBuffers();

    Point getPreviewSize();

    Camera getCamera();

    void setSizeChecker(SizeRequirement check);

    boolean openCamera();

    boolean toggleFlash();

    void setPictureSize(int width,int height);

    CameraOpener getCameraOpener();

    void stopPreview();

    void takePhoto(Camera.PictureCallback pictureCallback);

    boolean isPreviewStarted();

    boolean closeCamera();

    void setContinuousFocus(boolean continuousFocus);

    void autoFocus();


    void setPreviewTexture(SurfaceTexture surface);

    boolean resetCamera();

    void setSaveFrames(boolean saveFrames);


    Point getPictureSize();

    void setDisplayOrientation(Context context);

    boolean canSwitchCamera();

    void setPreviewSize(int defaultPreviewWidth, int defaultPreviewHeight);

    void autoFocusAt(int rate);

    void setExposureCompensation(int rate);

    void setCameraOpener(CameraOpener cameraOpener);

    boolean switchCamera();

    int getCameraId();


    /**
     * A null from openCamera here makes CameraController.openCamera return false.
     */
    interface CameraOpener {

        Camera openCamera();

        void onCameraOpened(int cameraId,int orientation);

        boolean shouldStartPreview();//可根据条件返回true/false判断是否能够开始预览

    }

}
