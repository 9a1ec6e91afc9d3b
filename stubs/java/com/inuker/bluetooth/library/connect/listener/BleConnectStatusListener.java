// Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), a BLE device library
// no registry serves. The skin analyzer it talks to is a device that cannot be had here: told when a device's link goes up or down.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
