// Plain stand-in for EpMedia (VideoHandle), the FFmpeg-based video editor, which is not served.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
