/*
 * Abstract GL renderer base that holds the camera id, frame size and display orientation its
 * subclasses draw with. Subclasses supply the SurfaceTexture that the camera streams its frames
 * into.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * 功能描述：抽象出来的对象
 */
public abstract class BaseRenderer<R extends BaseRenderer> implements GLSurfaceView.Renderer {

    protected Context context;

    public int width = 1920;
    public int height = 1080;

    private int cameraId = 1;

    private int orientation = 270;  //setOrientation方法会改变值

    /**
     * Hook that runs after setCameraId or setSize has stored its new value. It is empty here, and
     * subclasses may override it to react to the change.
     */
    public void onConfigChanged() {
    }

    public abstract SurfaceTexture createSurfaceTexture();

    public int getCameraId() {
        return cameraId;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getOrientation() {
        return orientation;
    }

    public BaseRenderer(Context context) {
        this.context = context;
    }

    public void release() {
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
        onConfigChanged();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        onConfigChanged();
    }

    /**
     * Unlike the other setters, this does not call onConfigChanged. It returns this so that calls
     * can be chained.
     */
    public BaseRenderer<R> setOrientation(int orientation) {
        this.orientation = orientation;

        return this;
    }

    public void setVertexBuffers(ArrayList<FloatBuffer> mVertexBuffers) {}

}
