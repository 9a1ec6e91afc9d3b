/*
 * Serializable bean holding a testing id, expiry flag, version and scene type.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

class TestingTypeBean : Serializable {
    var testing_id: String = ""
    var is_expired: Boolean = false
    var version: String = ""
    var scene_type: String = ""
}
