/*
 * Abstract base for callbacks about USB camera device state, bound at construction to an Activity
 * that implementations read through getActivity. The abstract methods report a failed or
 * successful connection, charge state, no device found, a device already connecting, and revoked
 * USB permission.
 */
package com.raltebex.aoalibrary;

import android.app.Activity;

import com.raltebex.aoalibrary.bean.AOAUsbDevice;

import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * UVC 相机状态监听器
 */
public abstract class AOAUvcCameraStateListener {
    Activity activity;

    public Activity getActivity() {
        return activity;
    }

    /**
     * Objects.requireNonNull throws NullPointerException for a null activity, so construction
     * fails before any callback can run.
     */
    public AOAUvcCameraStateListener(@NonNull Activity activity) {
        this.activity = Objects.requireNonNull(activity);
    }

    /**
     * 连接设备失败
     *
     * @param errorCode 错误码
     */
    public abstract void onDeviceConnectionFailed(String errorCode);

    /**
     * 连接设备成功
     *
     * @param AOADevice 已连接的设备
     */
    public abstract void onDeviceConnected(AOAUsbDevice AOADevice);

    /**
     * 充电状态回调
     */
    public abstract void onCharge(int errorCode);

    /**
     * 未检测到设备
     */
    public abstract void onNoDevice();

    /**
     * 当前已有设备连接中
     */
    public abstract void onHaveDeviceConnecting();

    /**
     * 用户取消USB设备权限
     */
    public abstract void onUserDeauthorization();


}
