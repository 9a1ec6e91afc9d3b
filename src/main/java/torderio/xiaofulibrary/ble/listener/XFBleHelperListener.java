/*
 * Base listener for Bluetooth connection state, tied to the Activity given at construction.
 * Subclasses must handle connect and disconnect, while the Bluetooth on/off, GPS and battery
 * callbacks do nothing unless overridden.
 */
package torderio.xiaofulibrary.ble.listener;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 蓝牙连接状态
 */
public abstract class XFBleHelperListener {
    Activity activity;

    public XFBleHelperListener(@NonNull Activity activity) {
        this.activity = activity;
    }
    public Activity getActivity() {
        return activity;
    }

    public  void onBleStateChanged(boolean openStatus){}

    /**
     * 蓝牙连接成功的回调
     */
    public abstract void onConnectSuccess();

    /**
     * 蓝牙失去连接
     */
    public abstract void onDisConnected();

    public void onGPSStateChanged(boolean status){}

    /**
     * 电量发生变化
     */
    public  void onBatteryChange(){}

    /**
     * Default does nothing.
     */
    public void onBattery(int battery,boolean b,boolean c){}
}
