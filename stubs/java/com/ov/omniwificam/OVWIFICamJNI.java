// Stand-in for the Wi-Fi camera vendor library (com.ov.omniwificam), the JNI face of a device
// camera that cannot be had here. Starting a stream fails as it does when
// the native library is missing (UnsatisfiedLinkError), which the caller treats as "not connected";
// the other calls have no camera to act on.
package com.ov.omniwificam;

import android.content.Context;
import android.view.ViewGroup;

public class OVWIFICamJNI {
    public void setCameraView(Context context, ViewGroup parent, CameraEventListener listener) {
    }

    public void nativeStart2(int ip, int timeout, int a, int b, byte[] c, byte[] d, int e) {
        throw new UnsatisfiedLinkError("Wi-Fi camera library is not available");
    }

    public void nativeExit2(int channel) {
    }

    public void nativeRestoreVideo(int channel) {
    }

    public void nativeSetVideo(int channel) {
    }

    public void setBitrate(int bitrate) {
    }

    public void setCameraCheckBlue(boolean check, int failCount, int state) {
    }

    public void sendDevSetting(byte[] setting, int length) {
    }

    public void nativeSetCapture(int channel, String path1, String path2, int length1, int length2) {
    }

    public void nativeSetLEDCtrl(int channel, int mode) {
    }
}
