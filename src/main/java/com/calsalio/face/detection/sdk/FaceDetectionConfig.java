/*
 * Holds face-detection tuning values: distance and border ratios, a face-size cap, frame skipping,
 * a detection interval and feature flags. Instances come from create() or from the nested Builder,
 * and both start from the field initialisers. The Builder wraps a single instance and build()
 * returns that same object, so builder calls made afterwards still change it. Turning debug on or
 * off also writes static switches in Logger and CameraLog, which affects logging for the whole
 * process rather than one instance.
 */
package com.calsalio.face.detection.sdk;

import com.calsalio.camera.sdk.CameraLog;

/**
 * Mutable; every setter writes its field directly and getters return the stored value.
 */
public class FaceDetectionConfig {

    /**
     * 距离的近比例
     */
    private float distanceNearRatio = 0.18f;

    /**
     * 距离的远比例
     */
    private float distanceFarRatio = 0.6f;

    /**
     * 脸在框里最大比例
     */
    private float maxFaceRatio = 0.9f;

    /**
     * 检测框左边界比例
     */
    private float borderLeftRatio = 0.25f;

    /**
     * 检测框上边界比例
     */
    private float borderTopRatio = 0.25f;

    /**
     * 检测框右边界比例
     */
    private float borderRightRatio = 0.25f;

    /**
     * 检测框下边界比例
     */
    private float borderBottomRatio = 0.25f;

    /**
     * 人脸数量限制
     */
    private int faceCountLimit = 15;

    /**
     * 间隔跳帧数
     */
    private int frameSkip = 2;

    /**
     * 自动角度
     */
    private boolean autoRotateEnabled = false;

    /**
     * 是否镜像
     */
    private boolean mirrorEnabled = false;

    /**
     * 活体检测
     */
    private boolean livenessEnabled = true;

    /**
     * 质量检测
     */
    private boolean qualityCheckEnabled = true;

    /**
     * 平滑人脸
     */
    private boolean smoothingEnabled = false;

    /**
     * 多人脸检测
     */
    private boolean multiFaceEnabled = false;

    /**
     * 人脸landmark
     */
    private boolean landmarksEnabled = false;

    /**
     * 调试模式
     */
    private boolean debugEnabled = false;

    /**
     * 人脸检测时间间隔
     */
    private long intervalMs = 10;

    /** ==================================默认值============================== */

    private static final float DEFAULT_DISTANCE_NEAR_RATIO = 0.18f;

    /**
     * Equals the initial distanceFarRatio; 0.60f and 0.6f are the same float.
     */
    private static final float DEFAULT_DISTANCE_FAR_RATIO = 0.60f;

    private static final float DEFAULT_MAX_FACE_RATIO = 0.9f;

    /**
     * Same value as each of the four border ratio initialisers.
     */
    private static final float DEFAULT_BORDER_RATIO = 0.25f;

    /** ==================================默认值============================== */

    public static FaceDetectionConfig create() {
        // Returns a new instance holding the initial field values; nothing is shared between
        // calls.
        return new FaceDetectionConfig();
    }

    /**
     * Private so instances come only from create() or the nested Builder, which can reach it.
     */
    private FaceDetectionConfig() {
    }

    /**
     * Only null throws. The float setters pass primitives, which are boxed to non-null Float
     * objects, so any value, including negatives, values above 1 and NaN, is accepted.
     */
    public static <T> T checkNotNull(T obj, String name) {
        if (obj == null) {
            throw new IllegalArgumentException(name + " must >= 0 and <=1.0f");
        }
        return obj;
    }

    public void setBorderTopRatio(float borderTopRatio) {
        checkNotNull(borderTopRatio, "borderTopRatio");
        this.borderTopRatio = borderTopRatio;
    }

    public void setQualityCheckEnabled(boolean qualityCheckEnabled) {
        this.qualityCheckEnabled = qualityCheckEnabled;
    }

    public void setDistanceFarRatio(float distanceFarRatio) {
        checkNotNull(distanceFarRatio, "distanceFarRatio");
        this.distanceFarRatio = distanceFarRatio;
    }

    public void setDistanceNearRatio(float distanceNearRatio) {
        checkNotNull(distanceNearRatio, "distanceNearRatio");
        this.distanceNearRatio = distanceNearRatio;
    }

    @Deprecated
    public void setFaceCountLimit(int faceCountLimit) {
        this.faceCountLimit = faceCountLimit;
    }

    @Deprecated
    public void setMultiFaceEnabled(boolean multiFaceEnabled) {
        this.multiFaceEnabled = multiFaceEnabled;
    }

    @Deprecated
    public void setSmoothingEnabled(boolean smoothingEnabled) {
        this.smoothingEnabled = smoothingEnabled;
    }

    /**
     * Flips six static switches in Logger and CameraLog, so the last call from any instance
     * decides logging for all of them.
     */
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        Logger.enableError = debugEnabled;
        Logger.enableDebug = debugEnabled;
        Logger.enableInfo = debugEnabled;
        CameraLog.verboseEnabled = debugEnabled;
        CameraLog.debugEnabled = debugEnabled;
        CameraLog.infoEnabled = debugEnabled;
    }

    public void setLandmarksEnabled(boolean landmarksEnabled) {
        this.landmarksEnabled = landmarksEnabled;
    }

    /**
     * Accepts any long here; only Builder.setIntervalMs enforces a lower bound, and the default of
     * 10 is below it.
     */
    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setMirrorEnabled(boolean mirrorEnabled) {
        this.mirrorEnabled = mirrorEnabled;
    }

    public void setAutoRotateEnabled(boolean autoRotateEnabled) {
        this.autoRotateEnabled = autoRotateEnabled;
    }

    /**
     * Stored as given; zero and negative values are not rejected.
     */
    public void setFrameSkip(int frameSkip) {
        this.frameSkip = frameSkip;
    }

    public float getMaxFaceRatio() {
        return maxFaceRatio;
    }

    public float getBorderBottomRatio() {
        return borderBottomRatio;
    }

    public float getBorderLeftRatio() {
        return borderLeftRatio;
    }

    public float getBorderRightRatio() {
        return borderRightRatio;
    }

    public float getBorderTopRatio() {
        return borderTopRatio;
    }

    public float getDistanceFarRatio() {
        return distanceFarRatio;
    }

    public float getDistanceNearRatio() {
        return distanceNearRatio;
    }

    @Deprecated
    public int getFaceCountLimit() {
        return faceCountLimit;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public int getFrameSkip() {
        return frameSkip;
    }

    public boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public boolean isQualityCheckEnabled() {
        return qualityCheckEnabled;
    }

    @Deprecated
    public boolean isMultiFaceEnabled() {
        return multiFaceEnabled;
    }

    @Deprecated
    public boolean isSmoothingEnabled() {
        return smoothingEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isLandmarksEnabled() {
        return landmarksEnabled;
    }

    public boolean isMirrorEnabled() {
        return mirrorEnabled;
    }

    public boolean isAutoRotateEnabled() {
        return autoRotateEnabled;
    }

    public void setLivenessEnabled(boolean livenessEnabled) {
        this.livenessEnabled = livenessEnabled;
    }

    /**
     * Unlike the border and distance setters, this one skips checkNotNull; for a float the outcome
     * is the same.
     */
    public void setMaxFaceRatio(float maxFaceRatio) {
        this.maxFaceRatio = maxFaceRatio;
    }

    /**
     * Applies left, top, right, bottom through the single-side setters, so each passes the same
     * check as when set alone.
     */
    public void setBorderRatios(float borderLeftRatio, float borderTopRatio, float borderRightRatio, float borderBottomRatio) {
        setBorderLeftRatio(borderLeftRatio);
        setBorderTopRatio(borderTopRatio);
        setBorderRightRatio(borderRightRatio);
        setBorderBottomRatio(borderBottomRatio);
    }

    public void setBorderBottomRatio(float borderBottomRatio) {
        checkNotNull(borderBottomRatio, "borderBottomRatio");
        this.borderBottomRatio = borderBottomRatio;
    }

    public void setBorderLeftRatio(float borderLeftRatio) {
        checkNotNull(borderLeftRatio, "borderLeftRatio");
        this.borderLeftRatio = borderLeftRatio;
    }

    public void setBorderRightRatio(float borderRightRatio) {
        checkNotNull(borderRightRatio, "borderRightRatio");
        this.borderRightRatio = borderRightRatio;
    }

    /**
     * Creates its config up front; every setter forwards to the matching config setter and returns
     * this builder for chaining.
     */
    public static class Builder {

        private FaceDetectionConfig config;

        public Builder() {
            config = new FaceDetectionConfig();
        }

        /**
         * Returns the wrapped instance itself, not a copy, and repeated calls return the same
         * object.
         */
        public FaceDetectionConfig build() {
            return config;
        }

        public Builder setLivenessEnabled(boolean livenessEnabled) {
            config.setLivenessEnabled(livenessEnabled);
            return Builder.this;
        }

        public Builder setMaxFaceRatio(float maxFaceRatio) {
            config.setMaxFaceRatio(maxFaceRatio);
            return Builder.this;
        }

        public Builder setBorderRatios(float borderLeftRatio, float borderTopRatio, float borderRightRatio, float borderBottomRatio) {
            config.setBorderRatios(borderLeftRatio, borderTopRatio, borderRightRatio, borderBottomRatio);
            return Builder.this;
        }

        public Builder setBorderBottomRatio(float borderBottomRatio) {
            config.setBorderBottomRatio(borderBottomRatio);
            return Builder.this;
        }

        public Builder setBorderLeftRatio(float borderLeftRatio) {
            config.setBorderLeftRatio(borderLeftRatio);
            return Builder.this;
        }

        public Builder setBorderRightRatio(float borderRightRatio) {
            config.setBorderRightRatio(borderRightRatio);
            return Builder.this;
        }

        public Builder setBorderTopRatio(float borderTopRatio) {
            config.setBorderTopRatio(borderTopRatio);
            return Builder.this;
        }

        public Builder setQualityCheckEnabled(boolean qualityCheckEnabled) {
            config.setQualityCheckEnabled(qualityCheckEnabled);
            return Builder.this;
        }

        public Builder setDistanceFarRatio(float distanceFarRatio) {
            config.setDistanceFarRatio(distanceFarRatio);
            return Builder.this;
        }

        public Builder setDistanceNearRatio(float distanceNearRatio) {
            config.setDistanceNearRatio(distanceNearRatio);
            return Builder.this;
        }

        @Deprecated
        public Builder setFaceCountLimit(int faceCountLimit) {
            config.setFaceCountLimit(faceCountLimit);
            return Builder.this;
        }

        @Deprecated
        public Builder setMultiFaceEnabled(boolean multiFaceEnabled) {
            config.setMultiFaceEnabled(multiFaceEnabled);
            return Builder.this;
        }

        @Deprecated
        public Builder setSmoothingEnabled(boolean smoothingEnabled) {
            config.setSmoothingEnabled(smoothingEnabled);
            return Builder.this;
        }

        /**
         * Takes effect on the static log switches immediately, before build() is called.
         */
        public Builder setDebugEnabled(boolean debugEnabled) {
            config.setDebugEnabled(debugEnabled);
            return Builder.this;
        }

        public Builder setLandmarksEnabled(boolean landmarksEnabled) {
            config.setLandmarksEnabled(landmarksEnabled);
            return Builder.this;
        }

        /**
         * Rejects values under 1000 before touching config, so 1000 and above pass; the int is
         * widened to the long field.
         */
        public Builder setIntervalMs(int intervalMs) {
            if (intervalMs < 1000) {
                throw new IllegalArgumentException("interval  must >1000 ");
            }
            config.setIntervalMs(intervalMs);
            return Builder.this;
        }

        public Builder setFrameSkip(int frameSkip) {
            config.setFrameSkip(frameSkip);
            return Builder.this;
        }

        public Builder setMirrorEnabled(boolean mirrorEnabled) {
            config.setMirrorEnabled(mirrorEnabled);
            return Builder.this;
        }

        public Builder setAutoRotateEnabled(boolean autoRotateEnabled) {
            config.setAutoRotateEnabled(autoRotateEnabled);
            return Builder.this;
        }

    }

}
