/*
 * Callbacks for face-check results: lifecycle calls, notices for each condition (no face, several
 * faces, obstruction, distance, boundary, light and low pixel count), and log text.
 */
package com.calsalio.face.detection.sdk;

/**
 * 人脸检测sdk回调接口
 */
 public interface FaceStatusCallback {
    short BIT_1 = 0x1;
    short BIT_2 = 0x2;
    short BIT_4 = 0x4;
    short BIT_8 = 0x8;
    short BIT_16 = 0x10;
    short BIT_32 = 0x20;
    short BIT_64 = 0x40;
    /**
     * The shifts keep single-bit values, 0x80 and 0x100, both within short range.
     */
    short BIT_128 = BIT_64 << 1;
    short BIT_256 = BIT_128 << 1;

    void start();

    void destory();

    @Deprecated
    void faceInfo(IntValue retCode /*检测结果码*/);

    @Deprecated
    void disStandardFace();

    void checkLowPicPixel(long pixel /*当前低于拥有拍摄照片的像素大小*/);

    void checkLight(int lightValue /*当前环境光感强度*/);

    void outBoundary();

    void noFace();

    void obstacle();

    void okFace();

    void multipelFace();

    void detectorLog(String logStr/*当前检测过程相关信息*/);

    void distanceFar();

    void distanceNear();
    @Deprecated
    void liveness(boolean balive);
}
