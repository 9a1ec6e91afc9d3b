// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
package com.serenegiant.widget;

import android.graphics.SurfaceTexture;

import com.serenegiant.encoder.MediaVideoEncoder;

public interface CameraViewInterface {

    void setAspectRatio(double aspectRatio);

    SurfaceTexture getSurfaceTexture();

    /** The encoder that receives the preview frames while recording; null stops feeding it. */
    void setVideoEncoder(MediaVideoEncoder encoder);
}
