package torderio.xiaofulibrary.camera.callbacks;

/**
 * Tells the screen whether the Wi-Fi camera is connected and whether its blue-light check passed.
 */
public interface CameraStatusCallback {
    void onCameraStatus(boolean connected);

    void onCameraBlueStatus(boolean ok);
}
