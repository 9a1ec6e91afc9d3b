/*
 * Draws the camera preview from a SurfaceTexture fed into an external OES texture, then draws line
 * overlays over it. onSurfaceCreated calls initGl to create the texture, the SurfaceTexture, the
 * preview drawer and the line renderer. onSurfaceChanged sets the viewport and the projection.
 * onDrawFrame draws the preview with the SurfaceTexture transform and draws the lines with the
 * combined projection and view matrix. createSurfaceTexture returns null until the surface has
 * been created, and the orientation is read only once, in the constructor.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraTextureRenderer extends BaseRenderer<CameraTextureRenderer> {

    private SurfaceTexture surfaceTexture;
    private ExternalTextureRenderer drawer;
    private int textureId = -1;
    private volatile LineRenderer buffers;
    private int orientation2;

    final private float[] mvpMatrix = new float[16];
    final private float[] projectionMatrix = new float[16];
    final private float[] viewMatrix = new float[16];

    public CameraTextureRenderer(Context context) {
        super(context);
        Configuration configuration = context.getResources().getConfiguration();
        orientation2 = configuration.orientation;
    }

    /**
     * @desc 创建纹理ID
     */
    public static int createOesTexture() {
        // Must run on a thread with a current GL context, because it creates and binds a texture
        // object in that context.
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        /**
         * 调用此API之后,OpenGLES后续的纹理操作都是针对当前指定的纹理对象
         */
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        /**
         * TEXTURE_MIN_FILTER:该纹理缩小时使用的过滤方式
         * TEXTURE_MAG_FILTER:该纹理放大时使用的过滤方式
         * LINEAR:表示线性插值算法处理的纹理更加平滑
         */
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        /**
         * 设置纹理坐标的环绕方式
         * CLAMP_TO_EDGE:超出范围的纹理坐标取边缘像素
         */
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        return texture[0];
    }

    /**
     * @desc 初始化相关的类
     */
    private void initGl() {


        textureId = createOesTexture();
        // onSurfaceCreated can run again on a new context, so any SurfaceTexture from an earlier
        // call is released before it is replaced.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        drawer = new ExternalTextureRenderer(context, textureId, orientation2);
        buffers = new LineRenderer();
    }

    @Override
    public SurfaceTexture createSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void setVertexBuffers(ArrayList<FloatBuffer> vertexBuffers) {

        // Locks on the line renderer that initGl creates; calling this before onSurfaceCreated
        // synchronizes on null and throws NullPointerException. The lock keeps the buffer swap
        // from interleaving with the draw in onDrawFrame.
        synchronized (buffers) {
            buffers.setVertexBuffers(vertexBuffers);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        float[] mtx = new float[16];
        surfaceTexture.getTransformMatrix(mtx);
        drawer.draw(mtx);

        // The eye sits at z = -3 looking at the origin. In landscape the up vector is (-1, 0, 0),
        // which turns the overlay a quarter turn compared with portrait's (0, 1, 0).
        if (orientation2 == Configuration.ORIENTATION_LANDSCAPE) {
            Matrix.setLookAtM(viewMatrix, 0, 0, 0, -3, 0f, 0f, 0f, -1f, 0.0f, 0.0f);
        } else {
            Matrix.setLookAtM(viewMatrix, 0, 0, 0, -3, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        synchronized (buffers) {
            buffers.draw(mvpMatrix);
        }

        surfaceTexture.updateTexImage();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // The near plane is at 3 and spans -1..1, so geometry at z = 0, three units from the eye,
        // fills the whole viewport.
        Matrix.frustumM(projectionMatrix, 0, -1, 1, -1, 1, 3, 7);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0, 0, 0, 1);
        initGl();
    }


}
