/*
 * Builds behavior-tracking records as Room entities. Each secondary constructor fills a new map
 * with the logged-in user id, the fixed source "selling_tools", a device id, the network type and
 * the local IP. It then adds the fields for its kind of event and assigns the map to log. Room
 * ignores every field marked @Ignore, so tid is the only column declared here. Each constructor
 * reads BaseApplication and LoginUserInfoBean, so both must be ready before one runs.
 */
package com.torderio.xiaofu.bean.behavior

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.hp.torderio.trace.BehaviorTypes
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.database.room.converters.MapJsonConverter
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.LocalNetworkUtils

@Entity
data class BehaviorTraceBean(
    @PrimaryKey(autoGenerate = true)
    var tid: Int? = null,
) {

    /**
     * Holds the same string that each constructor also writes under log["user_id"].
     */
    @Ignore
    var user_id: String? = null
    @Ignore
    var errorCount: Int? = null
    @Ignore
    @TypeConverters(MapJsonConverter::class)
    var log: Map<String, Any?>? = null

    // 埋点
    constructor(type: BehaviorTypes?, params: Map<String, Any>?) : this() {
        val log = hashMapOf<String, Any?>()
        user_id = LoginUserInfoBean.get().contact_id.toString()
        log["user_id"] = user_id
        log["source"] = "selling_tools"
        log["device_id"] = AppUtil.getOrCreateUuid(BaseApplication.getInstance())
        // The network type is read once and passed to getLocalIp, so "network" and "ip_address"
        // come from the same reading.
        val networkType = LocalNetworkUtils.getNetworkType(BaseApplication.getInstance())
        log["network"] = networkType
        log["ip_address"] =
            LocalNetworkUtils.getLocalIp(BaseApplication.getInstance(), networkType)
        // A null type still writes the "behavior" key, with a null value.
        log["behavior"] = type?.run {
            this.behaviorsName()
        }

        // params is stored as given, including null.
        log["attributes"] = params
        this.log = log
    }

    constructor(throw_file: String?, throw_method: String?, type: BehaviorTypes?, exception: String?) : this() {
        val log = hashMapOf<String, Any?>()
        user_id = LoginUserInfoBean.get().contact_id.toString()
        // These keys are added only when the argument is non-null, so they may be absent from the
        // map.
        throw_file?.let { log["item_type"] = it }
        throw_method?.let { log["item_id"] = it }
        log["user_id"] = user_id
        log["source"] = "selling_tools"
        log["device_id"] = AppUtil.getOrCreateUuid(BaseApplication.getInstance())
        val networkType = LocalNetworkUtils.getNetworkType(BaseApplication.getInstance())
        log["network"] = networkType
        log["ip_address"] =
            LocalNetworkUtils.getLocalIp(BaseApplication.getInstance(), networkType)
        log["behavior"] = type?.run {
            this.behaviorsName()
        }
        // The exception text goes under "ApiResponse" only when non-null.
        exception?.let { log["ApiResponse"] = exception }
        this.log = log
    }

    // testTrackBean
    constructor(testJson: String) : this() {
        val log = hashMapOf<String, Any?>()
        user_id = LoginUserInfoBean.get().contact_id.toString()
        log["user_id"] = user_id
        log["source"] = "selling_tools"
        log["device_id"] = AppUtil.getOrCreateUuid(BaseApplication.getInstance())
        val networkType = LocalNetworkUtils.getNetworkType(BaseApplication.getInstance())
        log["network"] = networkType
        log["ip_address"] =
            LocalNetworkUtils.getLocalIp(BaseApplication.getInstance(), networkType)

        // The JSON text is stored as a plain string and is not parsed into a map.
        log["test_track"] = testJson
        this.log = log
    }

}
