/*
 * Turns each camera frame's face rectangles into at most one deduplicated status callback, plus
 * optional drawing data. detectFaces runs per frame: it samples brightness, sorts faces so the one
 * overlapping the guide rectangle from getFaceRect most comes first, then classifies that face
 * against FaceDetectionConfig thresholds using overlap, area ratio, landmark readiness and an
 * obstacle check. Every status goes through shouldReport, which keeps lastState and skipCount
 * across frames, so a status is posted to the main-thread listener only when it changes, and
 * okFace is also held back for some frames unless quickMode is set. Face and guide rectangles
 * become vertex quads for the subclass's renderFaces, and release clears queued posts and resets
 * that state.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 控制器.
 */
public abstract class BaseFaceDetector implements FaceDetectorApi {

    @Internal
    protected Context context;
    /**
     * Every listener callback is posted through this handler, so it runs on the main thread
     * whatever thread calls detectFaces; release removes everything still queued.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    @Internal
    protected FaceDetectionConfig config;
    /**
     * Each posted runnable reads this into a local once, so a concurrent release or
     * setCallback(null) cannot null it between the check and the call.
     */
    @Internal
    protected FaceStatusCallback listener;
    /**
     *true 时不对正常人脸状态做防抖.
     */
    protected boolean quickMode = false;
    /**
     *图片是否需要镜像.
     */
    protected boolean mirrored;
    /**
     * 屏幕方向.
     */
    @Internal
    protected int orientation;
    //是否启用debug.
    private boolean enabled;
    //最后上报的检测状态，防止重复回调
    private short lastState = -1;
    /**
     * Reused for each debug report and cleared with setLength(0) before writing; sendDetectorLog
     * copies it to a String before posting, so later reuse cannot alter a queued message.
     */
    private StringBuilder logBuilder = new StringBuilder();
    private long[] timingSamples = new long[5];

    /**
     * Build.MODEL captured in initContext; buildVertexBuffer and getFaceRect compare it to choose
     * device-specific coordinate layouts.
     */
    private String deviceModel;

    /**
     * Last average brightness from computeBrightness, stored only while a listener is set; it also
     * goes into the debug log.
     */
    private long lightLevel = 0;

    //亮度检测的帧计数
    private long lightSampleCount = 0;

    /**
     * Keeps quickMode false, so shouldReport delays okFace by config.getFrameSkip() frames.
     */
    public BaseFaceDetector(Context context, FaceDetectionConfig config, boolean mirrored) {
        this.config = config;
        this.mirrored = mirrored;
        enabled = true;
        initContext(context);
    }

    /**
     * Leaves mirrored false and turns on quickMode, so okFace is reported as soon as it differs
     * from the last status.
     */
    public BaseFaceDetector(Context context, FaceDetectionConfig config) {
        this.config = config;
        enabled = true;
        quickMode = true;
        initContext(context);
    }

    /**
     * Uses FaceDetectionConfig.create() for the thresholds; the boolean argument is stored as
     * mirrored, and quickMode stays false.
     */
    public BaseFaceDetector(Context context, boolean debug) {
        config = FaceDetectionConfig.create();
        mirrored = debug;
        enabled = true;
        initContext(context);

    }

    /**
     * Orientation is read only here, so getFaceRect keeps using this value until initContext is
     * called again.
     */
    public void initContext(Context context) {
        this.context = context;
        orientation = context.getResources().getConfiguration().orientation;
        deviceModel = Build.MODEL;

    }

    /**
     * The text is copied before posting because the next frame resets and rewrites logBuilder,
     * possibly before the main thread runs the post.
     */
    private void sendDetectorLog() {
        final String log = logBuilder.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                FaceStatusCallback callBack = listener;
                if (callBack != null) {
                    callBack.detectorLog(log);
                }
            }
        });
    }

    @Internal
    protected abstract void setDeviceModel(String model);

    // 按比例缩放矩形，同时交换横纵坐标
    private void scaleRect(Rect rect, float snow, float srow) {
        float ratio = snow / srow;
        int right = rect.right;
        int left = rect.left;
        float scaledTop = rect.top * ratio;
        float scaledLeft = left / ratio;
        float scaledBottom = rect.bottom * ratio;
        float scaledRight = right / ratio;
        float rectWidth = right - left;

        float offsetX = (scaledBottom - scaledTop - rectWidth) / 2f;
        rect.left = (int) (scaledTop + offsetX);
        float offsetY = (scaledRight - scaledLeft - rectWidth) / 2f;
        rect.top = (int) (scaledLeft + offsetY);
        rect.right = (int) (scaledBottom - offsetX);
        rect.bottom = (int) (scaledRight - offsetY);
    }


    /**
     * Maps a pixel rectangle to a four-vertex quad in coordinates from -1 to 1 with y pointing up;
     * for w=640, h=480, left 0 gives x1=-1, right 640 gives x2=1, top 0 gives y1=1 and bottom 480
     * gives y2=-1.
     */
    private FloatBuffer buildVertexBuffer(Rect rectroi, float w, float h, boolean mirror) {

        float y1 = 1.0f - rectroi.top * 1.0f / h * 2F;
        float x1 = rectroi.left * 1.0f / w * 2.0F - 1.0f;
        float x2 = rectroi.right * 1.0f / w * 2F - 1.0f;
        float y2 = 1.0f - rectroi.bottom * 1.0f / h * 2F;

        // By default the axes are swapped: negated y values become the horizontal pair and x
        // values the vertical pair, turning the quad by 90 degrees; top is set by the branch
        // below.
        float left = -y1;
        float right = -y2;
        float top;
        float bottom = x2;

        // On this model the quad keeps its axes, with the horizontal positions flipped.
        if ("grm8163_tb_l1".equals(Build.MODEL)) {
            left = 1.0f - rectroi.left * 1.0f / w * 2F;
            right = 1.0f - rectroi.right * 1.0f / w * 2F;
            top = y1;
            bottom = y2;
        } else {
            top = x1;
        }

        // These models negate every coordinate, turning the quad by 180 degrees.
        if (!TextUtils.isEmpty(deviceModel) && (deviceModel.contains("_M1_")
                || deviceModel.contains("_M2_") || "rk3288".equals(deviceModel))) {
            left = -left;
            top = -top;
            right = -right;
            bottom = -bottom;
        }

        // Only top and bottom are negated; in the default swapped layout these hold the image's
        // horizontal positions, so the quad flips left to right.
        if (mirror) {
            top = -top;
            bottom = -bottom;
        }
        // Vertices run left-bottom, left-top, right-top, right-bottom with z=0, giving 12 floats
        // in groups of three.
        float[] vertex = {left, bottom, 0, left, top, 0, right, top, 0, right, bottom, 0,};

        return toFloatBuffer(vertex);
    }

    /**
     * Allocates a direct buffer of 4 bytes per float in native byte order, and rewinds to position
     * 0 so a reader starts at the first vertex rather than after the last one written.
     */
    private FloatBuffer toFloatBuffer(float[] vertex) {
        FloatBuffer mVertexBuffer;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertex.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        mVertexBuffer = byteBuffer.asFloatBuffer();
        mVertexBuffer.put(vertex);
        mVertexBuffer.position(0);
        return mVertexBuffer;
    }

    /**
     * Sorts rects in place and may move rects[0] in place, so the caller's array changes; each
     * frame posts at most one face-status callback.
     */
    @Override
    public void detectFaces(final byte[] picData, Rect[] rects, final int previewWidth, final int previewHeight) {
        // Stays 0 on frames without a usable face, and the debug log shows it that way.
        float ratio = 0.0f;
        ArrayList<FloatBuffer> buffers = new ArrayList<>();


        sampleBrightness(picData, previewWidth, previewHeight);


        // With smoothing on, the subclass hook isDetectEnabled can reject the frame, and a
        // rejected frame is handled like one with no faces.
        boolean isDetected2Ctrl = true;
        //实时检测开关是否开启
        if (config.isSmoothingEnabled()) {
            isDetected2Ctrl = isDetectEnabled();
        }

        if (rects != null && rects.length > 0 && isDetected2Ctrl) {
            //人脸数据重新排序，离最中心的人脸居于第一
            if (rects.length > 1) {
                // Sorts by descending intersection area with the guide rectangle, each area
                // truncated to int; Arrays.sort on objects is stable, so ties keep their order.
                // Overlaps 1200.0 and 5000.0 put the 5000 face first.
                final Rect virtualRect = getFaceRect(previewWidth, previewHeight);
                Arrays.sort(rects, new Comparator<Rect>() {
                    @Override
                    public int compare(Rect lhs, Rect rhs) {
                        double lhsOverlap = computeOverlap(lhs, virtualRect);
                        return (int) computeOverlap(rhs, virtualRect) - (int) lhsOverlap;
                    }
                });
            }

            //绘制参数集合
            if (config.isAutoRotateEnabled()) {
                // One quad per face, in sorted order, built before mirrorRect changes rects[0], so
                // the mirroring in buildVertexBuffer is applied only once.
                for (int i = 0; i < rects.length; i++) {
                    Rect rectFace = rects[i];
                    FloatBuffer vertexBuffer = buildVertexBuffer(rectFace, previewWidth, previewHeight, mirrored);
                    buffers.add(vertexBuffer);
                }
            }


            Rect roi = rects[0];
            int roiArea = roi.width() * roi.height();
            int pixMin = Math.min(previewWidth, previewHeight);
            int pixArea = previewWidth * previewHeight;
            // Share of the frame covered by the chosen face; a 200x200 face in a 640x480 frame
            // gives 40000/307200, about 0.13.
            ratio = roiArea / (pixArea * 1.0f);

            Logger.logInfo("cwh width:" + roi.width() + " ,height:" + roi.height() + " ,rect:" + roi.toString() + ",rect_area:" + roiArea);
            Logger.logInfo("cwh prePicWidth:" + previewWidth + " ,height:" + previewHeight + ",camera_area:" + pixArea);
            Logger.logInfo("cwh ratio:" + ratio);


            //检查人脸是否符合规则
            if (config.isLivenessEnabled()) {
                // When mirrored is set, rects[0] is flipped horizontally before its overlap with
                // the guide rectangle is measured; the width, and so roiArea, stays the same.
                mirrorRect(previewWidth, previewHeight, roi);
                Rect virtualRect = getFaceRect(previewWidth, previewHeight);
                int facearea = roiArea;
                double overlaparea = computeOverlap(roi, virtualRect);
                // sl is the shorter side of the guide rectangle, so sl*sl is the largest square
                // that fits inside it.
                int sl = Math.min(virtualRect.width(), virtualRect.height());
                // With the multi-face check on, more than one face reports multipelFace and skips
                // every distance test.
                if (config.isMultiFaceEnabled() && rects.length > 1) {
                    if (shouldReport((short) (1 << 1))) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                FaceStatusCallback callBack = listener;
                                if (callBack != null) {
                                    callBack.multipelFace();
                                }
                            }
                        });
                    }
                } else {
                    // With getDistanceFarRatio() 0.8 and face area 10000, overlap 3500 is out of
                    // bounds by the first test (limit 4000). Overlap 7000 passes that test but is
                    // still out of bounds by the second (limit 8000) when the face area is at most
                    // sl*sl.
                    if (overlaparea <= config.getDistanceFarRatio() * facearea / 2f
                            || (!(facearea > sl * sl) && !(overlaparea > facearea * config.getDistanceFarRatio()))) {
                        if (shouldReport((short) (1 << 5))) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    FaceStatusCallback callBack = listener;
                                    if (callBack != null) {
                                        callBack.outBoundary();
                                    }
                                }
                            });
                        }
                    } else {
                        // Only a ratio strictly between getDistanceNearRatio() and
                        // getMaxFaceRatio() goes on to the landmark and obstacle checks; at or
                        // beyond either end distanceNear or distanceFar is posted.
                        if (ratio < config.getMaxFaceRatio() && ratio > config.getDistanceNearRatio()) {
                            // Landmark readiness is asked only when landmarks are enabled, and an
                            // obstacle found by checkObstacle suppresses okFace for this frame.
                            if (!config.isLandmarksEnabled() || isStandardFaceReady()) {
                                if (!checkObstacle(picData, previewWidth, previewHeight)) {
                                    if (shouldReport((short) (1 << 7))) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                FaceStatusCallback callBack = listener;
                                                if (callBack != null) {
                                                    callBack.okFace();
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                if (shouldReport((short) (1 << 6))) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            FaceStatusCallback callBack = listener;
                                            if (callBack != null) {
                                                callBack.disStandardFace();
                                            }
                                        }
                                    });
                                }
                            }
                        } else if (ratio <= config.getDistanceNearRatio()) {
                            if (shouldReport((short) (1 << 4))) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        FaceStatusCallback callBack = listener;
                                        if (callBack != null) {
                                            callBack.distanceNear();
                                        }
                                    }
                                });
                            }
                        } else if (ratio >= config.getMaxFaceRatio()) {
                            if (shouldReport((short) (1 << 3))) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        FaceStatusCallback callBack = listener;
                                        if (callBack != null) {
                                            callBack.distanceFar();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            } else {
                // Without the liveness flag, any face goes straight to the landmark and obstacle
                // checks, with no bounds or distance tests.
                if (!config.isLandmarksEnabled() || isStandardFaceReady()) {
                    if (!checkObstacle(picData, previewWidth, previewHeight)) {
                        if (shouldReport((short) (1 << 7))) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    FaceStatusCallback callBack = listener;
                                    if (callBack != null) {
                                        callBack.okFace();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    if (shouldReport((short) (1 << 6))) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                FaceStatusCallback callBack = listener;
                                if (callBack != null) {
                                    callBack.disStandardFace();
                                }
                            }
                        });
                    }
                }
            }


        } else {
            // Code 1 is the no-face status; it is posted once and then not again until a different
            // status has been reported.
            if (shouldReport((short) 1)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FaceStatusCallback callBack = listener;
                        if (callBack != null) {
                            callBack.noFace();
                        }
                    }
                });
            }
        }


        //绘制虚拟人脸盒子
        if (config.isMirrorEnabled()) {
            // The guide rectangle is appended after any face quads and is never mirrored.
            Rect rect = getFaceRect(previewWidth, previewHeight);
            FloatBuffer vertexBuffer = buildVertexBuffer(rect, previewWidth, previewHeight, false);
            buffers.add(vertexBuffer);
        }
        // renderFaces runs only when a drawing flag is on, and the list can be empty, for example
        // with auto-rotate on and no faces.
        if (config.isAutoRotateEnabled() || config.isMirrorEnabled()) {
            renderFaces(buffers);
        }

        if (config.isDebugEnabled()) {
            logBuilder.setLength(0);
            int faceNum = rects == null ? 0 : rects.length;
            logBuilder.append("FaceNum：").append(faceNum).append("\n")
                    .append("Ratio：").append(ratio).append("\n")
                    .append("Light:").append(lightLevel).append("\n");
            if (!TextUtils.isEmpty(getAngleInfo())) {
                logBuilder.append("angle:").append(getAngleInfo()).append("\n");
            }
            sendDetectorLog();
        }

    }

    /**
     * The default empty string keeps the angle line out of the debug log.
     */
    @Internal
    protected String getAngleInfo() {
        return "";
    }

    /**
     * Consulted only when smoothing is enabled; false makes detectFaces treat the frame as having
     * no face.
     */
    @Internal
    protected boolean isDetectEnabled() {
        return true;
    }

    /**
     * Consulted only when landmarks are enabled; false reports disStandardFace instead of running
     * the obstacle check.
     */
    @Internal
    protected boolean isStandardFaceReady() {
        return true;
    }

    @Override
    public FaceStatusCallback getCallback() {
        return listener;
    }

    @Override
    public void setDebug(boolean debug) {
        this.enabled = debug;
    }

    @Override
    public void setCallback(FaceStatusCallback callback) {
        this.listener = callback;
    }

    /**
     * The default reports no obstacle, so obstacle is never posted unless a subclass overrides
     * this.
     */
    @Override
    public boolean checkFrame(byte[] data, int w, int h) {
        return false;
    }

    /**
     * Builds the guide rectangle from the four border ratios; in landscape each ratio trims its
     * own side, so w=640, h=480 with all ratios 0.2 gives (128, 96, 512, 384). In portrait, left
     * uses the bottom ratio, top the right ratio, right the top ratio and bottom the left ratio.
     */
    public Rect getFaceRect(int w, int h) {
        Logger.logInfo("Face:" + w + "X" + h);
        // 人脸框
        Rect rect = null;
        //横屏
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            float offset = h * config.getBorderTopRatio();
            float left = w * config.getBorderLeftRatio();
            float right = w - w * config.getBorderRightRatio();
            float bottom = h - h * config.getBorderBottomRatio();

            rect = new Rect((int) left, (int) offset, (int) right, (int) bottom);
        } else {
            float left = w - w * config.getBorderTopRatio();
            float top = h - h * config.getBorderLeftRatio();
            float bottom = h * config.getBorderRightRatio();
            float right = w * config.getBorderBottomRatio();
            // On this model the portrait box is mirrored horizontally: left uses the top ratio and
            // right the bottom ratio.
            if (!TextUtils.isEmpty(deviceModel) && "rk3288".equals(deviceModel) ) {
                rect = new Rect(w - (int) left, (int) bottom, w - (int) right, (int) top);
            } else if("grm8163_tb_l1".equals(Build.MODEL)) {
                left = w * config.getBorderLeftRatio();
                top = h * config.getBorderTopRatio();
                right = w - w * config.getBorderRightRatio();
                bottom = h - h * config.getBorderBottomRatio();
                rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
            } else {
                rect = new Rect((int) right, (int) bottom, (int) left, (int) top);
            }
        }
        Logger.logInfo("Face:" + rect.toString());
        return rect;
    }

    /**
     * Falls back to 15 when no config is set.
     */
    public int getMaxFaceNum() {
        return config == null ? 15 : config.getFaceCountLimit();
    }

    /**
     * Flips the rectangle in place about the frame's vertical center line, only when mirrored is
     * set; with width 640, left 100 and right 300 become 340 and 540.
     */
    protected void mirrorRect(int previewWidth, int previewHeight, Rect rect) {
        if (mirrored) {
            float width = rect.width();
            rect.left = previewWidth - rect.right;
            rect.right = (int) (rect.left + width);
        }
    }

    /**
     * Codes: 1 noFace, 1<<1 multipelFace, 1<<3 distanceFar, 1<<4 distanceNear, 1<<5 outBoundary,
     * 1<<6 disStandardFace, 1<<7 okFace, 1<<8 obstacle.
     */
    protected boolean shouldReport(short state) {
        // Unless quickMode is on, okFace must arrive on getFrameSkip()+1 calls in a row; with
        // frameSkip 3 the first three calls only raise skipCount to 3 and the fourth goes on. Any
        // other code resets the count.
        if (!quickMode && (1 << 7) == state && skipCount < config.getFrameSkip()) {
            //适当的减头抖动
            skipCount++;
            return false;
        }
        skipCount = 0;

        // A code equal to the last reported one is dropped, so each status fires once per change;
        // lastState starts at -1, which matches no code.
        if (lastState == state) {
            return false;
        }
        lastState = state;
        return true;
    }


    /**
     * Clears both the last status and the okFace count, so the next status is reported even if it
     * repeats the previous one.
     */
    public void resetState() {
        lastState = -1;
        skipCount = 0;
    }

    private int skipCount = 0;

    /**
     * Returns the intersection area, 0 when the rectangles are disjoint or only touch, or -1 when
     * either is null; (0,0,10,10) and (5,5,20,20) give 5x5 = 25.
     */
    private double computeOverlap(Rect hit, Rect center) {
        if (hit == null || center == null) {
            return -1d;
        }

        double allAreas = 0;
        double x = hit.left;
        double y = hit.top;
        double w = hit.width();
        double h = hit.height();

        double ix1 = x;
        double iy1 = y;
        double ix2 = x + w;
        double iy2 = y + h;

        double tx1 = center.left;
        double ty1 = center.top;
        double tx2 = center.left + center.width();
        double ty2 = center.top + center.height();

        //不想交
        if (ix1 > tx2 || ix2 < tx1 || iy1 > ty2 || iy2 < ty1) {
            allAreas = 0;
        } else {
            double beginx = Math.max(ix1, tx1);
            double beginy = Math.max(iy1, ty1);
            double endx = Math.min(ix2, tx2);
            double endy = Math.min(iy2, ty2);
            double case1 = (endx - beginx) * (endy - beginy);
            allAreas = case1;
        }
        return allAreas;
    }

    private boolean obstacleDetected = false;
    private long obstacleCheckCost = 0;
    /**
     * Holds the time of the last check; starting 1500 ms ahead delays the first check until 1500
     * ms plus getIntervalMs() after construction.
     */
    private long nextObstacleCheckTime = System.currentTimeMillis() + 1500;

    /**
     * Runs checkFrame at most once per getIntervalMs() and otherwise returns the last result, so a
     * found obstacle keeps suppressing okFace until the next check.
     */
    protected boolean checkObstacle(byte[] picData, int previewWidth, int previewHeight) {
        if (System.currentTimeMillis() - nextObstacleCheckTime > config.getIntervalMs()) {
            nextObstacleCheckTime = System.currentTimeMillis();
            long ost = System.currentTimeMillis();
            obstacleDetected = checkFrame(picData, previewWidth, previewHeight);
            obstacleCheckCost = System.currentTimeMillis() - ost;
            // Obstacle goes through shouldReport like any other status, which also resets the
            // okFace count.
            if (obstacleDetected && shouldReport((short) (1 << 8))) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FaceStatusCallback callBack = listener;
                        if (callBack != null) {
                            callBack.obstacle();
                        }
                    }
                });
            }

            // This debug report replaces the frame report in logBuilder.
            if (config.isDebugEnabled()) {
                logBuilder.setLength(0);
                logBuilder.append("Obstacle:").append(obstacleDetected).append("\n")
                        .append("obstacleTime：").append(obstacleCheckCost).append("\n");
                sendDetectorLog();
            }
        }


        return obstacleDetected;
    }


    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With quality checks on, brightness is measured on the first frame and then on every 51st:
     * the counter runs 1 to 50 without sampling, and the call that sees 51 resets it. The posted
     * runnable reads lightLevel when it runs, so it sends the latest stored value.
     */
    private void sampleBrightness(final byte[] picData, final int previewWidth, final int previewHeight) {

        if (config.isQualityCheckEnabled()) {
            if (lightSampleCount == 0 || lightSampleCount > 50) {
                lightSampleCount = 0;
                long ll = computeBrightness(picData,
                        previewWidth, previewHeight);
                if (listener != null) {
                    lightLevel = ll;

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            FaceStatusCallback callBack = listener;
                            if (callBack != null) {
                                callBack.checkLight((int) lightLevel);
                            }
                        }
                    });
                }


            }
            lightSampleCount++;
        }
    }

    /**
     * Averages every 20th luma byte, but only when data.length equals 1.5*w*h, the size of a 4:2:0
     * YUV frame whose first w*h bytes are the Y plane; any other length returns 0. A 640x480 frame
     * gives 15360 samples, and the result is their sum divided by 15360.
     */
    private long computeBrightness(byte[] data, int w, int h) {
        long pixelNumber = w * h;
        long totalBrightnessFromOriginDataOrHalf = 0;
        float diff = Math.abs(data.length - pixelNumber * 1.5f);
        if (diff < 0.00001f) {//采样数据
            for (int index = 0; index < pixelNumber; index += 20) {
                totalBrightnessFromOriginDataOrHalf += data[index] & 0xFFL;
            }
            totalBrightnessFromOriginDataOrHalf /= (pixelNumber / 20);
        }
        return totalBrightnessFromOriginDataOrHalf;
    }

    /**
     * Queued posts are removed before the listener's destory is called, so status callbacks queued
     * earlier never reach it; the listener is then cleared and the report state reset.
     */
    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        FaceStatusCallback callBack = listener;
        if (callBack != null) {
            callBack.destory();
        }
        listener = null;
        resetState();
    }

    /**
     * Receives the face quads in sorted order, followed by the guide quad when it is enabled.
     */
    @Internal
    public abstract void renderFaces(ArrayList<FloatBuffer> vertexbuffers);

}
