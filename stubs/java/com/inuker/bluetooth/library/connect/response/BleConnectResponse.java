// Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), a BLE device library
// no registry serves. The skin analyzer it talks to is a device that cannot be had here: the answer to a connect, with the device's services when it succeeds.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
