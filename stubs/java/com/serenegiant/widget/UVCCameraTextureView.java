// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
// The preview view: a TextureView that keeps the given aspect ratio.
package com.serenegiant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.serenegiant.encoder.MediaVideoEncoder;

public class UVCCameraTextureView extends TextureView implements CameraViewInterface {

    private double aspectRatio = -1;
    private MediaVideoEncoder encoder;

    public UVCCameraTextureView(Context context) {
        super(context);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio > 0 && this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0 && getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }

    @Override
    public void setVideoEncoder(MediaVideoEncoder encoder) {
        this.encoder = encoder;
    }
}
