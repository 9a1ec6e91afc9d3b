/*
 * Locates the first back- or front-facing camera by index and reports a camera's largest supported
 * picture size in units of ten thousand pixels. The two find methods return NO_CAMERA when no
 * camera matches, and getCameraMegapixels turns that value into "无" without touching the hardware.
 * For any other id it opens the camera itself and releases it in a finally block, so the device is
 * held only for the length of the call.
 */
package com.torderio.xiaofu.util;

import android.hardware.Camera;

import java.util.List;

/**
 * 摄像头工具类
 * */
public class CameraUtils {
    public static final int NO_CAMERA = -1;
    public static final int BACK_CAMERA = 0;
    public static final int FRONT_CAMERA = 1;
    /**
     * Scans the indices in order and returns the first back-facing one, so on a device with
     * several back cameras the lowest index wins.
     */
    public static int findBackCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
//        该设备无后置
        return NO_CAMERA;
    }

    public static int findFrontCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
//        该设备无前置
        return NO_CAMERA;
    }

    public static String getCameraMegapixels(int cameraId) {
        if (cameraId == NO_CAMERA ){
            return "无";
        }
        // 使用指定cameraId打开摄像头
        Camera    camera = Camera.open( cameraId );
        try {

        Camera.Parameters parameters = camera.getParameters();
            parameters.set("camera-id", 1);
        List<Camera.Size> sizeList= parameters.getSupportedPictureSizes();
        if (sizeList!=null){
            int[]height = new int[sizeList.size()];
            int[]width = new int[sizeList.size()];

            for (int i = 0; i < sizeList.size(); i++)
            {
                Camera.Size s = sizeList.get(i);

                int h = s.height, w = s.width ;
                height[i]=h;
                width[i]=w;
            }
            // The height and width maxima are taken separately, so they may come from different
            // sizes: 4000x3000 and 3000x4000 together yield 4000 by 4000.
            int maxHeight = maxValue(height);
            int maxWidth = maxValue(width);
            // Integer division truncates the result: 4000x3000 is 12,000,000 pixels, which gives
            // 1200 and the text "1200 万".
            int wanPixels = (maxHeight * maxWidth) / (10000);
            return String.valueOf(wanPixels)+" 万";

        }
        return "无";
        } finally {
            camera.release();
        }

    }

    /**
     * Requires a non-empty array, since it reads element 0 before the loop starts.
     */
    public static int maxValue(int[] values){
        int max=values[0];
        for (int i = 0; i <values.length; i++) {
            if (max<values[i])
            {
                max=values[i];
            }
        }
        return max;
    }
}
