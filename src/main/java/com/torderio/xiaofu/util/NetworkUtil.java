/*
 * Reads the active network's transports from the system connectivity service and turns the first
 * match, checked as Wi-Fi, then cellular, then Ethernet, into an int code.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;

/**
 * The phone's active connection as the feedback form reports it: 0 Wi-Fi, 1 mobile data, 2 wired
 * (Ethernet), -1 none.
 */
public class NetworkUtil {

    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the capabilities stay null, which counts as no connection.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return -1;
        }
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports 0.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 2;
        }
        // Any other transport, such as Bluetooth, also reports -1.
        return -1;
    }
}
