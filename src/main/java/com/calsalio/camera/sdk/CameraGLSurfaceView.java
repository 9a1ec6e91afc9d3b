/*
 * Camera preview view that is its own GL renderer, forwarding GL callbacks to a pluggable
 * BaseRenderer while driving the camera through a CameraApi. On the GL thread, onSurfaceCreated
 * opens the camera, sizes the renderer to the preview, takes the renderer's SurfaceTexture as the
 * preview target and starts the preview. Each frame arriving on that texture calls requestRender,
 * which drives drawing under RENDERMODE_WHEN_DIRTY. The camera is closed in onPause and
 * surfaceDestroyed, and a pause/resume cycle makes onSurfaceCreated open it again.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera.CameraInfo;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * opengl 摄像头预览播放器，支持前后摄像头切换
 *
 *
 * 主要api:
 * @see #setAutoFocus(boolean)  自动聚焦摄像头
 * @see #setCameraId(int)    设置打开的摄像头id号
 * @see #setFlashEnabled(boolean)  打开或者关闭摄像头闪光灯
 * @see #setOnCameraCheckListener(CameraApi.SizeRequirement)  设置相机参数
 * @see #setOnCameraListener(CameraApi.CameraOpener)  自定义的相机初始化
 * @see #setOnCameraOpenListener(CameraOpenListener) 相机监听器
 * @see #setOnPreviewFrameCallback(CameraApi.FrameCallback)
 * @see #setPictureSize(int, int)  设置相机捕获的帧画面宽高
 * @see #setPreviewSize(int, int)  设置相机预览窗口宽高
 * @see #setRenderer(BaseRenderer)  自定义相机预览渲染器
 * @see #switchCamera()  切换前后摄像头
 *
 */
public class CameraGLSurfaceView extends ExtGLSurfaceView
        implements GLSurfaceView.Renderer {

    private boolean autoFocus = true;

    private BaseRenderer renderer;

    private CameraApi.FrameCallback previewCallback;

    private CameraOpenListener openListener;

    // 操作摄像头的功能管理类
    protected CameraApi camera;

    /**
     * Camera open callback
     *
     */
    public interface CameraOpenListener {
        /**
         * 摄像头开启时回调
         */
        void onCameraOpened();

        /**
         * 摄像头开启异常时回调
         */
        void onCameraOpenError();
    }

    public CameraGLSurfaceView(Context context) {
        super(context);
        initView();
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // In the layout editor no GL context, renderer or camera is set up, so camera stays null
        // there.
        if (isInEditMode()) {
            return;
        }

        setFocusable(true);

        // 使用GL es 2.0
        setEGLContextClientVersion(2);

        // 设置渲染当前view
        setRenderer(this);

        // 改变渲染模式 只有主动去调用
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        setZOrderMediaOverlay(true);

        setKeepScreenOn(true);

        // Every camera call in this view goes through this CameraApi, so it is non-null once the
        // view has been constructed outside edit mode.
        camera =  new CameraController();
    }

    /**
     * set whether enable flash light
     *
     * @param enabled enabled
     */
    public void setFlashEnabled(boolean enabled) {
        // 4 is the torch, 1 off (CameraHelper.setFlashModeByIndex); without an open camera nothing changes.
        if (camera.getCamera() != null) {
            CameraHelper.setFlashModeByIndex(camera.getCamera(), enabled ? 4 : 1);
        }
    }

    /**
     * release surface callbacks
     */
    public void release() {
        // The renderer reference is cleared here, so a new BaseRenderer must be set before the
        // surface is created again.
        setOnPreviewFrameCallback(null);
        if (openListener != null) {
            openListener = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        //释放
        if (camera != null) {
            camera.releaseBuffers();
        }
    }

    /**
     * camera's status
     *
     * @return true opened, false not
     */
    public boolean isCameraOpened() {
        return camera.canSwitchCamera();
    }

    public BaseRenderer getBaseRender() {
        return renderer;
    }

    /**
     * get
     * Camera.CameraInfo#CAMERA_FACING_FRONT
     * Camera.CameraInfo#CAMERA_FACING_BACK
     *
     * @return CAMERA ID
     */
    public int getCameraId() {
        return camera.getCameraId();
    }

    public CameraApi getICamera() {
        return camera;
    }

    public Point getPreviewSize() {
        return camera.getPreviewSize();
    }

    public void setPreviewSize(int width, int height) {
        camera.setPreviewSize(width, height);
    }

    public void setPictureSize(int width, int height) {
        camera.setPictureSize(width, height);
    }

    /**
     * switch camera ID
     */
    public void switchCamera() {
        // Closes the current camera and flips the id: front becomes back, and any other id becomes
        // front (back 0 becomes front 1). The pause/resume cycle then makes onSurfaceCreated run
        // and open the chosen camera.
        camera.closeCamera();
        setCameraId((getCameraId() == CameraInfo.CAMERA_FACING_FRONT) ? CameraInfo.CAMERA_FACING_BACK : CameraInfo.CAMERA_FACING_FRONT);
        onPause();
        onResume();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Frames are skipped once release() has cleared the renderer.
        if (renderer != null) {
            renderer.onDrawFrame(gl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        CameraLog.info("===onPause====");
        camera.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        CameraLog.info("===onResume====");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        renderer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Runs on the GL thread each time the surface is created. onSurfaceCreated and
        // onSurfaceChanged use renderer directly, so a BaseRenderer must be set beforehand. The
        // renderer learns the camera id before it builds its GL state.
        CameraLog.info("===onSurfaceCreated====");

        //设置摄像头id
        renderer.setCameraId(getCameraId());

        renderer.onSurfaceCreated(gl, config);

        //设置自动对焦
        setAutoFocus(autoFocus);

        // On failure the listener is told and setup stops, so no texture is attached and nothing
        // is drawn.
        boolean openSucc = camera.openCamera();

        if (!openSucc) {
            if (openListener != null) {
                openListener.onCameraOpenError();
            }

            CameraLog.verbose("camera start fail!");

            return;
        }

        Point size = camera.getPreviewSize();
        // The renderer is sized to the camera preview, not the view; the view size reaches it
        // separately through onSurfaceChanged. setSize also fires onConfigChanged.
        renderer.setSize(size.x, size.y);

        SurfaceTexture texture = renderer.createSurfaceTexture();

        camera.setPreviewTexture(texture);

        // Under RENDERMODE_WHEN_DIRTY, set in initView, this listener is what drives drawing: each
        // new camera frame schedules one onDrawFrame.
        texture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                CameraGLSurfaceView.this.requestRender();
            }
        });

        //如果没有启动预览，则启动预览
        if (!camera.getCameraOpener().shouldStartPreview()) {
            CameraLog.info("===CameraGLSurfaceView startPreview====");
            camera.startPreview();
        }

        int orientation = camera.getDisplayOrientation(getContext());

        CameraLog.info(">>orientation:" + orientation);
        // setOrientation does not trigger onConfigChanged, so the renderer only sees this value on
        // later draws.
        renderer.setOrientation(orientation);

        if (openListener != null) {
            openListener.onCameraOpened();
        }

        // Reapplies the stored frame callback so that it is registered on the camera just opened.
        if (previewCallback != null) {
            setOnPreviewFrameCallback(previewCallback);
        }
    }

    /**
     * set auto-focus
     *
     * @param autoFocus autoFocus
     */
    public void setAutoFocus(boolean autoFocus) {
        // The flag is stored so that onSurfaceCreated can reapply it each time the camera is
        // reopened.
        this.autoFocus = autoFocus;
        camera.setContinuousFocus(autoFocus);
    }

    public void setCameraId(int cameraId) {
        camera.setCameraId(cameraId);
    }

    /**
     * camera init listener
     * @param listener listener
     */
    public void setOnCameraCheckListener(CameraApi.SizeRequirement listener) {
        camera.setSizeChecker(listener);
    }

    /**
     * camera opener breakpoint
     *
     * @param listener listener
     */
    public void setOnCameraListener(CameraApi.CameraOpener listener) {
        camera.setCameraOpener(listener);
    }

    /**
     * Camera opener listener
     *
     * @param listener listener
     */
    public void setOnCameraOpenListener(CameraOpenListener listener) {
        this.openListener = listener;
    }

    /**
     * set single preview callback
     *
     * @param previewCallback previewCallback
     */
    public void setOnPreviewFrameCallback(CameraApi.FrameCallback previewCallback) {
        this.previewCallback = previewCallback;
        camera.setPreviewFrameCallback(previewCallback);
    }

    /**
     * set buffer preview callback
     *
     * @param callback callback
     */
    public void setPreviewCallbackWithBuffer(CameraApi.FrameCallback callback) {
        // This writes the same field as setOnPreviewFrameCallback, so only the callback set last
        // is kept.
        this.previewCallback = callback;
        camera.setPreviewFrameCallbackWithBuffer(callback);
    }

    /**
     * set a custom renderer
     *
     * @param baseRenderer baseRenderer
     */
    public void setRenderer(BaseRenderer baseRenderer) {
        // A null argument is ignored and the previous renderer is kept. This overload only stores
        // the delegate, while initView's setRenderer(this) resolves to GLSurfaceView's own
        // setRenderer, which starts the GL thread.
        if (baseRenderer == null)
            return;

        this.renderer = baseRenderer;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);

        CameraLog.info("===surfaceDestroyed====");

        // The camera is closed on the calling thread. The renderer's release is queued with
        // queueEvent so that it runs on the GL thread, where its GL objects belong.
        boolean closeSucc = camera.closeCamera();

        if (!closeSucc) {
            CameraLog.verbose("camera close fail!");
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // The check covers a renderer that release() has already cleared before this event
                // runs.
                if (renderer != null) {
                    renderer.release();
                }
            }
        });
    }
}
