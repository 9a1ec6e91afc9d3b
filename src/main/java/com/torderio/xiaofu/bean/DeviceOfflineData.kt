/*
 * Pairs an offline flag with an optional per-locale Content, which may be null.
 */
package com.torderio.xiaofu.bean

data class DeviceOfflineData(
    var offline: Boolean,
    var content: Content?,
)
