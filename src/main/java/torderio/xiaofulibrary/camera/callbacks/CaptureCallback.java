package torderio.xiaofulibrary.camera.callbacks;

/**
 * Result of a Wi-Fi camera capture: the two photo files, or a failure.
 */
public interface CaptureCallback {
    void onCaptureSuccess(String filePath1, String filePath2);

    void onCaptureFail();
}
