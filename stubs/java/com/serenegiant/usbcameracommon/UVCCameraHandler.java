// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
package com.serenegiant.usbcameracommon;

public class UVCCameraHandler extends AbstractUVCCameraHandler {

    /** The stand-in opens no camera, so the preview size is not kept. */
    public static UVCCameraHandler createHandler(int width, int height) {
        return new UVCCameraHandler();
    }
}
