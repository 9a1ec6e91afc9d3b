// Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), a BLE device library
// no registry serves. The skin analyzer it talks to is a device that cannot be had here: the client. It reports the phone's
// own Bluetooth state; a scan finds no analyzer and every connect, write or subscribe fails with
// REQUEST_FAILED, so the app's no-device paths run.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.UUID;

public class BluetoothClient {
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_DEVICE_DISCONNECTED = 0x20;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isBleSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void closeBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.disable();
        }
    }

    /** Scans for the given time; no analyzer answers, so the scan ends with nothing found. */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        response.onSearchStarted();
        searchEnd = response::onSearchStopped;
        handler.postDelayed(searchEnd, (long) request.duration * Math.max(1, request.times));
    }

    public void stopSearch() {
        if (searchEnd != null) {
            handler.removeCallbacks(searchEnd);
            searchEnd = null;
        }
    }

    public void connect(String mac, BleConnectOptions options, final BleConnectResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    public int getConnectStatus(String mac) {
        return STATUS_DEVICE_DISCONNECTED;
    }

    public void disconnect(String mac) {
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void clearRequest(String mac, int type) {
    }

    public void refreshCache(String mac) {
    }
}
