// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
// USBMonitor watches Android's UsbManager: on register
// it reports each attached USB device, or that there is none; a permission request connects a
// device the app already may use and reports the others as cancelled.
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

import java.util.Map;

public class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(WiredUsbDevice device);

        void onDettach(WiredUsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);

        void onNodevice();

        void onConnectError(String msg);
    }

    /** The open connection to one device. */
    public static class UsbControlBlock {
        private final UsbDevice device;

        public UsbControlBlock(UsbDevice device) {
            this.device = device;
        }

        public UsbDevice getDevice() {
            return device;
        }
    }

    private final UsbManager usbManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDeviceConnectListener listener;
    private boolean registered;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
    }

    public void register() {
        if (registered || listener == null) {
            return;
        }
        registered = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!registered || listener == null) {
                    return;
                }
                Map<String, UsbDevice> devices = usbManager == null ? null : usbManager.getDeviceList();
                if (devices == null || devices.isEmpty()) {
                    listener.onNodevice();
                    return;
                }
                for (UsbDevice device : devices.values()) {
                    listener.onAttach(new WiredUsbDevice(device, 0, 0, device.getDeviceName()));
                }
            }
        });
    }

    public void unregister() {
        registered = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void requestPermission(final UsbDevice device) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || device == null) {
                    return;
                }
                if (usbManager != null && usbManager.hasPermission(device)) {
                    listener.onConnect(device, new UsbControlBlock(device), true);
                } else {
                    listener.onCancel(device);
                }
            }
        });
    }

    public void destroy() {
        unregister();
        listener = null;
    }
}
