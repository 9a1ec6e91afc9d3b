/*
 * Translates screen touches and view positions into the camera driver's -1000..1000 coordinate
 * space and applies focus, metering, flash, focus-mode and exposure/white-balance lock settings
 * through the legacy Camera API. Every setter follows the same cycle: read Camera.Parameters,
 * change them, then write them back with setParameters. The touch and metering methods scale a
 * view position into driver space and build rectangles with getFocusRect or getAreaRect, which
 * clamp each edge with clamp. focusOnTouch and focusOnTouchDual then cancel any running
 * auto-focus, apply the parameters and start a new autoFocus in that order.
 */
package com.calsalio.camera.sdk;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：setting of camera
 */
@KeepMarker
public class CameraHelper {

    /**
     * Convert from View's width and height to Driver coordinates:-1000~1000
     *
     * @param x           x
     * @param y           y
     * @param coefficient coefficient
     * @return coordinate
     */
    public static Rect getFocusRect(int x, int y, float coefficient) {
        // The box is 300 driver units wide at coefficient 1, so half of it is 150; at 1.5 the box
        // is 450 wide and half is 225 after integer truncation.
        int DEFAULT_FOCUS_AREA_SIZE = 300;
        int halfSize = Float.valueOf(coefficient * DEFAULT_FOCUS_AREA_SIZE).intValue() / 2;
        // Each edge is clamped on its own, so the box shrinks near a border instead of moving
        // inward; with x = 950 and halfSize 150, left is 800 and right is cut from 1100 to 1000.
        int left = clamp(x - halfSize, -1000, 1000);
        int top = clamp(y - halfSize, -1000, 1000);
        int right = clamp(x + halfSize, -1000, 1000);
        int bottom = clamp(y + halfSize, -1000, 1000);
        // The edges are already whole numbers, so rounding through RectF returns the same values.
        RectF rect = new RectF(left, top, right, bottom);
        return new Rect(Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom));
    }

    /**
     * Convert from View's width and height to Driver coordinates:-1000~1000
     *
     * @param x           横坐标
     * @param y           纵坐标
     * @param coefficient 系数
     * @param width
     * @param height
     * @return 实际坐标
     */
    public static Rect getAreaRect(int x, int y, float coefficient, int width, int height) {

        // Width and height are in driver units and are scaled separately; width 200, height 100
        // and coefficient 1 give half sizes of 100 and 50.
        int halfWidth = Float.valueOf(width * coefficient).intValue() / 2;
        int halfHeight = Float.valueOf(height * coefficient).intValue() / 2;
        int left = clamp(x - halfWidth, -1000, 1000);
        int top = clamp(y - halfHeight, -1000, 1000);
        int right = clamp(x + halfWidth, -1000, 1000);
        int bottom = clamp(y + halfHeight, -1000, 1000);
        RectF rect = new RectF(left, top, right, bottom);
        return new Rect(Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom));
    }

    /**
     * max is tested first, so if min is greater than max, any x above max returns max.
     */
    public static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void lockExposureAndWhiteBalance(Camera camera) {
        // Each lock is set only when the device reports support for it; if setParameters rejects
        // the change, the exception is printed and the camera keeps its previous parameters.
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isAutoExposureLockSupported()) {
            parameters.setAutoExposureLock(true);
        }
        if (parameters.isAutoWhiteBalanceLockSupported()) {
            parameters.setAutoWhiteBalanceLock(true);
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set fixed focus mode, turning off auto focus
     *
     * @param camera camera
     */
    public static void setFixedFocus(Camera camera) {
        // The fixed mode is applied without checking getSupportedFocusModes; if setParameters
        // rejects it, the exception is caught and printed.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the metering area
     *
     * @param camera     camera
     * @param view       view
     * @param x          x
     * @param y          y
     * @param meterWidth meterWidth
     * @param meterHeigh meterHeigh
     */
    public static void setMeteringArea(Camera camera, View view, int x, int y, int meterWidth, int meterHeigh) {
        // Only the camera is checked for null; every other failure, including a zero view size, is
        // caught by the surrounding try.
        if (camera == null) {
            return;
        }

        try {
            // The cast to float before dividing avoids integer division; in a view 1080 wide, x =
            // 0 maps to -1000, x = 540 to 0 and x = 1080 to 1000.
            int viewX = (int) ((float) x / view.getWidth() * 2000.0) - 1000;
            int viewY = (int) ((float) y / view.getHeight() * 2000.0) - 1000;
            Camera.Parameters parameters = camera.getParameters();

            // meterWidth and meterHeigh are taken as driver units at coefficient 1.0, and
            // getAreaRect clamps the result to the driver range.
            Rect rect = getAreaRect(viewX, viewY, 1.0f, meterWidth, meterHeigh);
            CameraLog.debug("meteringArea:" + rect.toString());
            // The area is set only on devices that support at least one metering area, with the
            // highest Camera.Area weight of 1000; setParameters runs either way.
            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> list = new ArrayList<>();
                list.add(new Camera.Area(rect, 1000));
                parameters.setMeteringAreas(list);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the flash mode by index
     *
     * @param camera
     * @param mode   0->Camera.Parameters.FLASH_MODE_AUTO,
     *               1->Camera.Parameters.FLASH_MODE_OFF,
     *               2->Camera.Parameters.FLASH_MODE_ON,
     *               3->Camera.Parameters.FLASH_MODE_RED_EYE,
     *               4->Camera.Parameters.FLASH_MODE_TORCH,
     */
    public static void setFlashModeByIndex(Camera camera, int mode) {
        // A null list of supported modes returns without writing anything. An unsupported mode
        // leaves the current flash mode unchanged, and an unknown index writes the parameters back
        // unchanged. Exceptions from setParameters are not caught here.
        Camera.Parameters param = camera.getParameters();
        List<String> flashModes = param.getSupportedFlashModes();
        if (flashModes == null)
            return;
        switch (mode) {
            case 0:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO))
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
            case 1:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF))
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            case 2:
                // If FLASH_MODE_ON is unsupported, the else branch breaks, so red-eye is not tried
                // for mode 2.
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON))
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                else
                    break;
                // falls through: red-eye replaces "on" where supported
            case 3:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_RED_EYE))
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_RED_EYE);
                break;
            case 4:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                break;
            default:
        }
        camera.setParameters(param);
    }

    /**
     * Set focus mode by index
     *
     * @param camera
     * @param mode   0->Camera.Parameters.FOCUS_MODE_AUTO,
     *               1->Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
     *               2->Camera.Parameters.FOCUS_MODE_EDOF,
     *               3->Camera.Parameters.FOCUS_MODE_FIXED,
     *               4->Camera.Parameters.FOCUS_MODE_INFINITY,
     *               5->Camera.Parameters.FOCUS_MODE_MACRO,
     *               6->Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
     */
    public static void setFocusModeByIndex(Camera camera, int mode) {
        // An index outside 0..6 reaches default and writes the parameters back unchanged, and a
        // mode the device does not list is skipped. Exceptions from setParameters propagate to the
        // caller.
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        switch (mode) {
            case 0:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                break;
            case 1:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                break;
            case 2:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_EDOF))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_EDOF);
                break;
            case 3:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                break;
            case 4:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                break;
            case 5:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                break;
            case 6:
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                break;
            default:
        }
        camera.setParameters(parameters);
    }

    /**
     * Focus on the touched point of the screen, using it as the focus area.
     *
     * @param camera   camera
     * @param event    MotionEvent
     * @param view     view
     * @param callback callback
     */

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @KeepMarker
    public static void focusOnTouch(Camera camera, MotionEvent event, View view, Camera.AutoFocusCallback callback) {
        // A touch at the view centre maps to (0, 0), which gives a focus rectangle of (-150, -150,
        // 150, 150) and a wider metering rectangle of (-225, -225, 225, 225), each with weight
        // 600.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            int x = (int) (event.getX() / view.getWidth() * 2000.0) - 1000;
            int y = (int) (event.getY() / view.getHeight() * 2000.0) - 1000;
            Rect focusRect = getFocusRect(x, y, 1);
            Rect meteringRect = getFocusRect(x, y, 1.5f);
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focusRect, 600));
                parameters.setFocusAreas(focusAreas);
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(meteringRect, 600));
                parameters.setMeteringAreas(meteringAreas);
            }

            // Auto mode is set because an autoFocus cycle uses the focus areas. The order is
            // cancel, then apply, then start. If setParameters fails in the inner catch, autoFocus
            // still runs with the camera's previous parameters.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            //Cancel the last auto-focus; always call when you need to trigger device auto-focus
            camera.cancelAutoFocus();
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both cameras get rectangles computed from a single view, and each camera's own limits decide
     * whether its areas are set. The same callback receives a result from each camera. The two
     * setParameters calls share one try, so if the first fails the second is skipped, but both
     * autoFocus calls still run.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @KeepMarker
    public static void focusOnTouchDual(Camera camera, Camera camera2, MotionEvent event, View view, Camera.AutoFocusCallback callback) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Parameters parameters2 = camera2.getParameters();
            int x = (int) (event.getX() / view.getWidth() * 2000.0) - 1000;
            int y = (int) (event.getY() / view.getHeight() * 2000.0) - 1000;
            Rect focusRect = getFocusRect(x, y, 1);
            Rect meteringRect = getFocusRect(x, y, 1.5f);
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focusRect, 600));
                parameters.setFocusAreas(focusAreas);
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(meteringRect, 600));
                parameters.setMeteringAreas(meteringAreas);
            }

            if (parameters2.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focusRect, 600));
                parameters2.setFocusAreas(focusAreas);
            }

            if (parameters2.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(meteringRect, 600));
                parameters2.setMeteringAreas(meteringAreas);
            }

            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            //Cancel the last auto-focus; always call when you need to trigger device auto-focus
            camera.cancelAutoFocus();

            parameters2.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera2.cancelAutoFocus();
            try {
                camera.setParameters(parameters);
                camera2.setParameters(parameters2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.autoFocus(callback);
            camera2.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 解锁 曝光、白平衡
     *
     * @param camera
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void unlockExposureAndWhiteBalance(Camera camera) {
        // Mirrors lockExposureAndWhiteBalance and clears only the locks the device reports as
        // supported.
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isAutoExposureLockSupported()) {
            parameters.setAutoExposureLock(false);
        }
        if (parameters.isAutoWhiteBalanceLockSupported()) {
            parameters.setAutoWhiteBalanceLock(false);
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set auto focus mode
     *
     * @param camera camera
     */
    public static void setAutoFocusMode(Camera camera) {
        // Only the mode changes; no running auto-focus is cancelled and no focus area is set.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
