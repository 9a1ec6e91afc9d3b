/*
 * Finds faces in camera preview frames with Android's built-in FaceDetector on a background
 * HandlerThread. onFrame skips the first frameInterval frames, then queues each NV21 frame into a
 * bounded BlockingFrameQueue. The loop posted by start takes frames one at a time and turns each
 * into a bitmap through JPEG. It rotates the bitmap, shrinks it to a tenth, finds up to maxFaces
 * faces and maps them back to frame coordinates for the current rotation, then passes the
 * rectangles to detectFaces. stop sets a flag and interrupts the thread to end that loop, and it
 * relies on the handler that start creates.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.calsalio.camera.sdk.BaseRenderer;
import com.calsalio.camera.sdk.CameraApi;
import com.calsalio.camera.sdk.FpsCounter;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Receives preview frames as a CameraApi.FrameCallback and hands drawing buffers back to the
 * renderer.
 */
public class SystemFaceDetector extends BaseFaceDetector implements CameraApi.FrameCallback {
    private static final String TAG = "SystemFaceDetection";
    /**
     * May be null; in that case rotation defaults to 90 and renderFaces does nothing.
     */
    protected BaseRenderer camera;
    /**
     * The downscale factors and eyeDistanceMultiplier must stay inverses of each other (0.1 times
     * 10 gives 1), or the face rectangles come back at the wrong size.
     */
    private final float downscaleX = 0.1f;
    private final float downscaleY = 0.1f;
    private final int eyeDistanceMultiplier = 10;

    protected HandlerThread handlerThread;
    protected Handler handler;

    /**
     * Upper bound on faces found per frame; it also sizes the detector's result array.
     */
    protected int maxFaces = 3;
    /**
     * onFrame raises this counter until it reaches frameInterval and then pins it there, so only
     * the first frames after construction are skipped.
     */
    protected int frameCounter;
    protected int frameInterval = 2;
    /**
     * Set by start and stop on the caller's thread and read by the worker loop on each pass.
     */
    private boolean stopRequested;
    /**
     * Camera orientation in degrees, captured in start. Only 0, 90, 180 and 270 are handled; any
     * other value leaves the bitmap unrotated and every rectangle empty.
     */
    private int rotation;


    /**
     * Timing helper called once per loop pass, switched on or off by the config's debug flag.
     */
    private FpsCounter threadHelper;
    private BlockingFrameQueue<ImageData> frameQueue;

    public SystemFaceDetector(Context context, FaceDetectionConfig config, BaseRenderer camera, boolean enabled) {
        // The frame queue defaults to 20 entries.
        this(context, config, camera, enabled, 20);
    }

    public SystemFaceDetector(Context context, FaceDetectionConfig config, BaseRenderer camera, boolean enabled, int frameQueueSize) {
        super(context, config, enabled);

        threadHelper = new FpsCounter();
        threadHelper.open(config.isDebugEnabled());
        threadHelper.setLabel(TAG);
        this.camera = camera;
        // Sizes outside 1 to 30 are rejected before any queue is created.
        if (frameQueueSize > 30 || frameQueueSize < 1) {
            throw new IllegalArgumentException("buffer size 1~30!!!");
        }

        frameQueue = new BlockingFrameQueue<>(frameQueueSize);

    }

    int droppedFrames = 0;

    /**
     * Returns null for null or empty data or a failed conversion; otherwise it returns one Rect
     * per reported face, in the original frame's coordinates.
     */
    private Rect[] findFaceRects(byte[] data, int width, int height) {
        Logger.logError("====================start==========================" + rotation);

        Rect[] FaceRectList = null;
        if (data != null && data.length != 0) {
            long start = System.currentTimeMillis();


            Bitmap bitmap = YuvConverter.nv21ToJpegBitmap(data, width, height);
            if (bitmap == null) {
                //没有获取到图片 抛弃
                return null;
            }


            Logger.logError("nv21ToBitmap2:" +  (System.currentTimeMillis() - start));
            Logger.logError(bitmap.getWidth() + "=bitmap=" + bitmap.getHeight());

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Logger.logError(bitmapWidth + "=X=" + bitmapHeight);
            Matrix scalematrix = new Matrix();
            // Each case rotates about the bitmap center by the orientation angle, since -270 is
            // the same turn as 90 and -90 the same as 270. The 90 and 270 cases swap width and
            // height in the pivot.
            switch (rotation) {
                case 0: {
                    scalematrix.postRotate(0, bitmapWidth / 2, bitmapHeight / 2);
                }
                break;
                case 90: {
                    scalematrix.postRotate(-270, bitmapHeight / 2, bitmapWidth / 2);
                }
                break;
                case 180: {
                    scalematrix.postRotate(-180, bitmapWidth / 2, bitmapHeight / 2);
                }
                break;
                case 270: {
                    scalematrix.postRotate(-90, bitmapHeight / 2, bitmapWidth / 2);
                }
                break;
            }
            // Scaling comes after rotation, so a 640x480 frame reaches the detector as a 64x48
            // image.
            scalematrix.postScale(downscaleX, downscaleY);


            int new_rotation_width = (int) (bitmapWidth * downscaleX);
            int new_rotation_height = (int) (bitmapHeight * downscaleY);
            // allowed source width/height for bitmap width must be divisible by 4 for FaceDetector to work
            if ((new_rotation_width & 0x03) != 0 || (new_rotation_height & 0x03) != 0) {
                // Clearing the two low bits rounds down to a multiple of 4, so 65 becomes 64 and
                // 49 becomes 48.
                new_rotation_width = new_rotation_width & 0xFFFFFFFC;
                new_rotation_height = new_rotation_height & 0xFFFFFFFC;
            }

            // The crop size is the rounded small size divided back by the scale, so the pixels
            // that would have formed the dropped remainder are left out before the matrix is
            // applied.
            Bitmap smallerBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (new_rotation_width / downscaleX), (int) (new_rotation_height / downscaleY), scalematrix, true);
            Logger.logError(smallerBitmap.getWidth() + "X" + smallerBitmap.getHeight() + ",createBitmap:" + (System.currentTimeMillis() - start));


            // A new FaceDetector is built per frame because it is bound to one bitmap size, and it
            // accepts only RGB_565 bitmaps.
            FaceDetector fd = new FaceDetector(smallerBitmap.getWidth(), smallerBitmap.getHeight(), maxFaces);
            FaceDetector.Face faceList[] = new FaceDetector.Face[maxFaces];
            int count = fd.findFaces(smallerBitmap, faceList);
            Logger.logError(count + ",FaceDetector:" + (System.currentTimeMillis() - start));
            // Passes the original frame size, not the small bitmap's, so mirrored and swapped
            // edges are computed in frame coordinates.
            FaceRectList = convertFacesToRects(faceList, count, width, height);
            // The small copy is freed at once because one is made per frame.
            if (!smallerBitmap.isRecycled()) {
                smallerBitmap.recycle();
            }
            Logger.logError("end:" + (System.currentTimeMillis() - start));

            Logger.logError("====================end==========================");
        }

        return FaceRectList;
    }

    /**
     * Builds a square around the eye midpoint, each side two eye distances long, scaled back up by
     * eyeDistanceMultiplier. At rotation 0, eyes 3 apart with midpoint (32, 24) give eyeDistance
     * 30, midpoint (320, 240) and the rect (290, 210, 350, 270). Slots whose face is null stay
     * empty Rects.
     */
    private Rect[] convertFacesToRects(FaceDetector.Face[] facesList, int count, int width, int height) {
        Rect[] FaceRectList = new Rect[count];

        for (int i = 0; i < count; i++) {
            FaceRectList[i] = new Rect();
            FaceDetector.Face ff = facesList[i];
            if (ff != null) {
                PointF midEyesPoint = new PointF();

                // 检测在缩小 10 倍的图上进行，这里放大回原尺寸
                int eyeDistance = (int) (ff.eyesDistance() * eyeDistanceMultiplier);
                ff.getMidPoint(midEyesPoint);
                midEyesPoint.x *= eyeDistanceMultiplier;
                midEyesPoint.y *= eyeDistanceMultiplier;
                Logger.logInfo("eyeDistance:" + eyeDistance + ",midEyesPoint.x:" + midEyesPoint.x + ",midEyesPoint.y:" + midEyesPoint.y);
                int left = (int) (midEyesPoint.x - eyeDistance);
                int top = (int) (midEyesPoint.y - eyeDistance);
                int right = (int) (midEyesPoint.x + eyeDistance);
                int bottom = (int) (midEyesPoint.y + eyeDistance);
                Logger.logInfo("FaceRectList[" + i + "]:" + ",left=" + left + ",top=" + top + ",right=" + right + ",bottom=" + bottom);
                // At 180 each edge is mirrored on both axes; at 90 and 270, x and y swap and the
                // height or width is subtracted. For example, at 180 in a 640x480 frame, (100, 50,
                // 160, 110) becomes (480, 370, 540, 430).
                switch (rotation) {
                    case 0: {
                        FaceRectList[i].set(left, top, right, bottom);
                        break;
                    }
                    case 180: {
                        FaceRectList[i].set(width - right, height - bottom, width - left, height - top);
                        break;
                    }
                    case 90: {
                        FaceRectList[i].set(top, height - right, bottom, height - left);
                        break;
                    }
                    case 270: {
                        FaceRectList[i].set(width - bottom, left, width - top, right);
                        break;
                    }
                }
                Logger.logInfo("FaceRectList[" + i + "]:" + FaceRectList[i] + ",width=" + FaceRectList[i].width() + ",height=" + FaceRectList[i].height());
            }

        }

        return FaceRectList;
    }

    @Override
    protected void setDeviceModel(String device) {
        // Only logs its argument; the worker loop uses it to report interruptions.
        Logger.logInfo(device);
    }

    @Override
    public void renderFaces(ArrayList<FloatBuffer> vBuffers) {
        if (camera != null) {
            camera.setVertexBuffers(vBuffers);
        }
    }

    /**
     * A value larger than the current counter makes onFrame skip frames again until the counter
     * catches up; a smaller value only re-pins the counter.
     */
    public void setFrameInterval(int fint) {
        frameInterval = fint;
    }

    /**
     * Ends the worker loop: sets stopRequested, empties the queue, drops pending posts, and
     * interrupts the thread so a blocked take() or sleep returns and the flag is seen. Requires
     * start() to have run once, since handler is created there.
     */
    @Override
    public void stop() {
        try {
            stopRequested = true;

            if (frameQueue != null) {
                frameQueue.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.removeCallbacksAndMessages(null);
        if (handlerThread == null) {
            return;
        }
        // quit alone would let the looper end only after the running task returns, so the
        // interrupt and the flag are what get the loop out of its do-while.
        handlerThread.interrupt();
        handlerThread.quit();
    }

    @Override
    public void start() {
        stopRequested = false;

        // The old thread is stopped only after the field points to the new one. Its loop then sees
        // that it is no longer handlerThread and exits, even though stopRequested was just reset
        // to false.
        HandlerThread previousThread = handlerThread;
        handlerThread = new HandlerThread(TAG + System.currentTimeMillis(), Process.THREAD_PRIORITY_BACKGROUND);
        if (null != previousThread) {
            previousThread.quit();
            previousThread.interrupt();
        }
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        if (camera != null) {
            rotation = camera.getOrientation();
        } else {
            rotation = 90;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {

                do {
                    try {
                        threadHelper.calculateFps();
                        Logger.logInfo("=====frame 1========");

                        // Takes the next queued frame.
                        ImageData imageData = frameQueue.take();

                        Rect[] faceRectList = findFaceRects(imageData.data, imageData.width, imageData.height);
                        // detectFaces always receives an array, empty when nothing was found or
                        // conversion failed.
                        faceRectList = faceRectList == null ? new Rect[0] : faceRectList;

                        detectFaces(imageData.data, faceRectList, imageData.width, imageData.height);
                        Logger.logInfo("=====frame 2========");

                        // The short pause is one point where an interrupt from stop is delivered.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // The interrupt is only logged; the loop condition below decides whether
                        // to continue.
                        setDeviceModel("Thread InterruptedException:" + e.getStackTrace().toString());

                    }
                } while (!stopRequested && Thread.currentThread() == handlerThread);

                // Drops frames queued while the loop was shutting down.
                if (frameQueue != null) {
                    frameQueue.clear();
                }

                Logger.logError("==================\u7ed3\u675f================");
            }
        });
    }

    @Override
    public void onFrame(byte[] data, int frameWidth, int frameHeight) {
        // 跳过开头的 frameInterval 帧
        if (frameCounter < frameInterval) {
            frameCounter++;
            return;
        }
        // Pinning the counter keeps it from growing without bound over a long session.
        frameCounter = frameInterval;
        // Frames past the skip count are dropped here while detection is disabled.
        if (!isEnabled()) {
            return;
        }


        if (frameQueue != null) {
            frameQueue.offer(new ImageData(data, frameWidth, frameHeight));
        }

    }
}
