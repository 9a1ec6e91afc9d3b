/*
 * Provides a device id and a user agent, each cached in memory after its first read. The device id
 * is persisted in TokenStore under a key prefixed with the current environment code, so each
 * environment keeps its own id, and once stored the setter never replaces it.
 */
package com.torderio.xiaofu.util

import android.webkit.WebSettings
import app.account.EnvironmentConfig
import app.account.TokenStore
import com.blankj.utilcode.util.Utils

object DeviceInfo2 {

    /**
     * DeviceId的存储key
     *
     * @return String 服务环境Code + "_app_device_id_key"
     */
    private val buildDeviceIdKey: String
        get() {
            return EnvironmentConfig.Config.currentEnvironmentCode() + "_app_device_id_key"
        }

    /**
     * The getter falls back to the stored value while the in-memory field is empty; an empty
     * result means nothing has been stored yet for this environment.
     */
    var deviceId: String = ""
        get() {
            if (field.isNotEmpty()) return field
            field = TokenStore.store().getString(buildDeviceIdKey) ?: ""
            return field
        }
        set(value) {
            // A previously stored id wins over the new value; the value is kept and written only
            // when the store has nothing for this environment.
            val deviceIdCache = TokenStore.store().getString(buildDeviceIdKey) ?: ""
            field = deviceIdCache
            if (deviceIdCache.isNotEmpty()) return
            field = value
            TokenStore.store().putString(buildDeviceIdKey, value)
        }

    var userAgent: String = ""
        get() {
            if (field.isNotEmpty()) return field

            var agent = ""
            try {
                agent = WebSettings.getDefaultUserAgent(Utils.getApp())
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }

            if (agent.isEmpty()) {
                agent = System.getProperty("http.agent") ?: ""
            }

            // 非可打印 ASCII 字符转成 \uXXXX
            val buffer = StringBuffer()
            for (i in 0 until agent.length) {
                val c = agent[i]
                if (c.code > 0x1f && c.code < 0x7f) {
                    buffer.append(c)
                } else {
                    buffer.append(String.format("\\u%04x", c.code.toInt()))
                }
            }
            field = buffer.toString()
            return field
        }
}
