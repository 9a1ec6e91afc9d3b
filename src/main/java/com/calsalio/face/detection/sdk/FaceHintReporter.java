/*
 * Turns detection-outcome callbacks into on-screen hint text. Each callback loads a string
 * resource through the stored Context into the detector field and hands it to the subclass via
 * detecterTxt, most of them by way of hintText, which also logs it. Callbacks for a failed attempt
 * then call failFace, so a subclass receives the text before the failure notice. start and okFace
 * only show text, while liveness, faceInfo, checkLight, destory and detectorLog do nothing here.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;

/**
 * 检测失败原因提示
 */
public abstract class FaceHintReporter implements FaceStatusCallback {


    /**
     * Holds the last hint text; each callback overwrites it before passing it on.
     */
    protected String detector;
    /**
     * Every getString lookup goes through this field, so it must be non-null before any callback
     * runs.
     */
    public Context mContext;

    /**
     * 开始提示
     */
    public void startFace() {
        // Same effect as calling the start callback directly.
        start();
    }

    public FaceHintReporter(Context context) {
        mContext = context;
    }

    /**
     * Receives every hint string; it is the only way text leaves this class.
     */
    public abstract void detecterTxt(String value);

    /**
     * 过程中去修改底端提示文字
     */
    protected void hintText() {
        Logger.logDebug("detector:" + detector);
        // okFace and disStandardFace bypass this method and call detecterTxt directly, so their
        // text is not logged.
        detecterTxt(detector);
    }

    /**
     * 提示开始
     */
    @Override
    public void start() {
        detector = mContext.getString(AppResources.StringIds.stringHintStart);
        hintText();
    }

    /**
     * 出现障碍物
     */
    @Override
    public void obstacle() {
        detector = mContext.getString(AppResources.StringIds.stringHintObstacle);
        hintText();
        // failFace runs after the text is delivered, so the subclass reacts with the hint already
        // shown.
        failFace();
    }

    /**
     * 已经正脸成功
     */
    @Override
    public void okFace() {
        detector = mContext.getString(AppResources.StringIds.stringHintOkFace);
        detecterTxt(detector);
    }

    /**
     * 检测失败
     */
    public abstract void failFace();

    /**
     * 没有人脸
     */
    @Override
    public void noFace() {
        detector = mContext.getString(AppResources.StringIds.stringHintNoFace);
        hintText();
        failFace();
    }

    /**
     * 超出边界
     */
    @Override
    public void outBoundary() {
        detector = mContext.getString(AppResources.StringIds.stringHintOutOfBounds);
        hintText();
        failFace();
    }

    /**
     * 距离太远
     */
    @Override
    public void distanceFar() {
        detector = mContext.getString(AppResources.StringIds.stringHintDistanceFar);
        hintText();
        failFace();
    }

    /**
     * 距离太接近
     */
    @Override
    public void distanceNear() {
        detector = mContext.getString(AppResources.StringIds.stringHintDistanceNear);
        hintText();
        failFace();
    }

    /**
     * 人脸不标注
     */
    @Override
    @Deprecated
    public void disStandardFace() {
        detector = mContext.getString(AppResources.StringIds.stringHintNotStandardFace);
        detecterTxt(detector);
        failFace();
    }

    /**
     * 正脸成功
     */
    @Override
    @Deprecated
    public void liveness(boolean isSuccess) {


    }

    /**
     * 请求其具体的人脸值
     */
    @Override
    @Deprecated
    public void faceInfo(IntValue intValue) {

    }

    /**
     * 低像素提示
     */
    @Override
    public void checkLowPicPixel(long value) {
        // The pixel value is ignored; any call produces the same hint followed by a failure.
        detector = mContext.getString(AppResources.StringIds.stringHintLowPixel);
        hintText();
        failFace();
    }

    /**
     * 多人脸
     */
    @Override
    public void multipelFace() {
        detector = mContext.getString(AppResources.StringIds.stringHintMultipleFaces);
        hintText();
        failFace();
    }

    /**
     * 光线强度
     */
    @Override
    public void checkLight(int value) {

    }

    @Override
    public void destory() {

    }

    /**
     * 用于后台日志打印
     */
    @Override
    public void detectorLog(String val) {

    }
}
