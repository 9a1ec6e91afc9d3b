// Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), a BLE device library
// no registry serves. The skin analyzer it talks to is a device that cannot be had here: the answer to a write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
