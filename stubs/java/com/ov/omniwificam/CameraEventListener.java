// Stand-in for the Wi-Fi camera vendor library (com.ov.omniwificam), the JNI face of a device
// camera that cannot be had here. Events the camera reports; with no camera, none come.
package com.ov.omniwificam;

public interface CameraEventListener {
    void onBlueCheckResult(int blueCheckResult, int greenSignal);

    void onBlueDetected(boolean blueDetected);

    void onCheckMode(int mode);

    void onCameraStatus(boolean camOK);
}
