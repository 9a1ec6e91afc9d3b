/*
 * Plain mutable holder of environment, locale, device and version settings, each starting from a
 * fixed default.
 */
package com.torderio.xiaofu.bean

class SystemSettingInfo {
    var debug = false
    var multi = false
    var env = ""
    var subsidiary = "CN"
    var lang = "zh_CN"
    var os = "Android "
    var device_id = "6aef9deb-3fa0-46a7-b90e-ba8ac0da93d4";
    var app_version = "4.0.0"
}
