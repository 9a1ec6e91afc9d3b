/*
 * Static Wi-Fi helpers built on utilcode's NetworkUtils and on the system WifiManager, which is
 * fetched on each call from the application returned by Utils.getApp(). They read the current
 * connection's IPv4 address, SSID and band, look up saved network configurations by SSID, toggle
 * Wi-Fi and normalise SSID quoting. Methods that read the connection return null or false when
 * there is no connection info or the network id is negative.
 */
package torderio.xiaofulibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class WifiUtils {
    private static final String TAG = "XFNetWorkUtil";


    public static String getIpAddress() {
        WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }

        // WifiInfo packs the IPv4 address with the first octet in the lowest byte, and 0 means no
        // address. Example: 0x0101A8C0 gives 192.168.1.1. Shifting a negative int right by 24
        // keeps its sign bits, so the 0xFF mask is needed for last octets above 127.
        int i = wifiInfo.getIpAddress();
        if (i == 0) {
            return null;
        }

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    public static String getSsid() {
        WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
        if (wifiInfo == null)
            return null;

        String ssid = wifiInfo.getSSID();
        int networkId = wifiInfo.getNetworkId();
        if (networkId < 0)
            return null;
        // The platform placeholder "<unknown ssid>" is mapped to null. Quotes are then stripped,
        // so a quoted Home becomes Home; every quote character is removed, including any inside
        // the name.
        if (ssid != null && ssid.equals("<unknown ssid>"))
            ssid = null;
        if (ssid != null)
            ssid = ssid.replace("\"","");   // 去除可能存在的引号
        return ssid;
    }

    public static boolean isWifiOpen() {
        return NetworkUtils.getWifiEnabled();
    }

    @SuppressLint("WifiManagerLeak")
    public static WifiManager getWifiManager() {
        return (WifiManager)Utils.getApp().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Uses strict bounds in MHz: 5180 gives true, 2437 gives false, and exactly 4900 or 5900 gives
     * false.
     */
    public static boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }

    public static boolean isValidIp(String ip) {
        // Checks reachability by ping rather than format, so a well-formed but unreachable address
        // gives false.
        return ip != null && ip.length() > 0 && NetworkUtils.isAvailableByPing(ip);
    }

    public static WifiConfiguration getConfiguredNetwork(String ssid) {
        List<WifiConfiguration> confNetworks = getWifiManager().getConfiguredNetworks();
        if(confNetworks != null) {
            // returned list may be empty
            for (final WifiConfiguration config : confNetworks) {
                if (config != null) {
                    if (config.SSID != null && !config.SSID.equals("")) {
                        // Saved SSIDs may be quoted or raw, so both forms are compared. The first
                        // match wins, and null means either no match or no list.
                        if (config.SSID.equals("\"" + ssid + "\"") || config.SSID.equals("" + ssid)) {
                            // SSIDs match: we found our network
                            return config;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static boolean is5GConnected() {
        WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
        if(wifiInfo == null)
            return false;

        String ssid = wifiInfo.getSSID();
        int networkId = wifiInfo.getNetworkId();
        if (networkId < 0)
            return false;
        if (ssid != null && ssid.equals("<unknown ssid>"))
            return false;

        int freq = wifiInfo.getFrequency();
        new StringBuilder().append("当前连接 wifi 频段: ").append(freq);
        return is5GHz(freq);
    }

    /**
     * Returns null for null or empty input and leaves an already quoted value unchanged; otherwise
     * it wraps the value in quotes, so Home becomes "Home".
     */
    public static String quoteSsid(String ssid) {
        if (StringUtils.isEmpty(ssid)) {
            return null;
        }
        if(ssid.startsWith("\"") && ssid.endsWith("\""))
            return ssid;
        return "\"" + ssid + "\"";
    }

    public static void setWifiEnabled(boolean enabled) {
        NetworkUtils.setWifiEnabled(enabled);
    }
}
