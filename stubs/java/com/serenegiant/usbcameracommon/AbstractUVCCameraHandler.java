// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
// Without the camera's native
// driver no camera opens: open reports an error, captures fail and no preview frame arrives.
package com.serenegiant.usbcameracommon;

import android.graphics.SurfaceTexture;

import com.raltebex.wiredlibrary.WiredColorListener;
import com.serenegiant.usb.USBMonitor;

public abstract class AbstractUVCCameraHandler {

    public interface OnCameraOpenListener {
        void onOpenSuccess();

        void onError(Exception e);
    }

    public interface OnCaptureListener {
        void onCaptureResult(String picPath, boolean isBlue);

        void onCaptureFailed();
    }

    public interface OnCheckBlueListener {
        void onCheckblue(boolean isBlue);
    }

    private WiredColorListener wiredColorListener;

    public void open(USBMonitor.UsbControlBlock ctrlBlock, OnCameraOpenListener listener) {
        if (listener != null) {
            listener.onError(new Exception("UVC camera driver is not available"));
        }
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
    }

    public void stopPreview() {
    }

    /** Whether a preview frame has arrived since startPreview. */
    public boolean isPreviewResult() {
        return false;
    }

    /** The time of the last preview frame; 0 while none came. */
    public long getNowPreviewTime() {
        return 0;
    }

    public void checkBlue(OnCheckBlueListener listener) {
    }

    public void setGamma(int gamma) {
    }

    public void captureStill(String path, boolean isLow, boolean checkBlue, OnCaptureListener listener) {
        if (listener != null) {
            listener.onCaptureFailed();
        }
    }

    public void setWiredColorListener(WiredColorListener wiredColorListener) {
        this.wiredColorListener = wiredColorListener;
    }

    public void close() {
    }

    public void release() {
        close();
        wiredColorListener = null;
    }
}
