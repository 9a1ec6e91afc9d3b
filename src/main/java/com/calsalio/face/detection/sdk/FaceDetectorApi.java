/*
 * Face detector contract: check frames against a light value, report through a FaceStatusCallback,
 * and start, stop or release.
 */
package com.calsalio.face.detection.sdk;

import android.graphics.Rect;

public interface FaceDetectorApi {

    void detectFaces( byte[] rgbData, Rect[] rects, int headPose,int lightValue);

    boolean checkFrame(byte[] rgbBytes, int lightValue, int flag);

    void setDebug(boolean enableDebug);

    void setCallback(FaceStatusCallback callback);

    FaceStatusCallback getCallback();

    void stop();

    void start();

    void release();

}
