/*
 * Reports the device's connection type and its local IPv4 address as text. getNetworkType produces
 * the label that getLocalIp branches on, so callers pass its result straight through; getWifiIp
 * reads only the Wi-Fi address.
 */
package com.torderio.xiaofu.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.NetworkUtils

object LocalNetworkUtils {

    /**
     * Takes the lowest byte first, matching the byte order of the Wi-Fi address integer:
     * 0x0101A8C0 gives 192.168.1.1.
     */
    private fun intToIp(paramInt: Int): String {
        return ((paramInt and 0xFF).toString() + "." + (paramInt shr 8 and 0xFF) + "." + (paramInt shr 16 and 0xFF) + "." + (paramInt shr 24 and 0xFF))
    }

    fun getNetworkType(context: Context): String? {
        val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Mobile is checked first, so when both links are connected the result is Cell; when
        // neither is, it is the empty string.
        if (mobNetInfo != null)
            if (mobNetInfo.isConnected)
                return "Cell"
        if (wifiNetInfo != null && wifiNetInfo.isConnected)
            return "Wifi"
        return ""
    }

    fun getLocalIp(context: Context, net: String?): String? {
        var content: String? = null
        val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Only the exact labels Cell and Wifi match; any other value, including the empty string,
        // returns null. The true argument asks for an IPv4 address.
        if ("Cell" == net) {
            content = NetworkUtils.getIPAddress(true)
            println("本地ip-----" + content)
        } else if ("Wifi" == net) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager!!.connectionInfo
            content = intToIp(wifiInfo.ipAddress)
            println("wifi_ip地址为------$content")
        }
        return content
    }

    fun getWifiIp(context: Context): String {
        var content = ""
        try {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            content = intToIp(wifiInfo.ipAddress)
        } catch (ex: Exception) {
            // On failure the returned text is an error message plus the exception message, not an
            // address.
            content = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.message
        }

        return content
    }
}
