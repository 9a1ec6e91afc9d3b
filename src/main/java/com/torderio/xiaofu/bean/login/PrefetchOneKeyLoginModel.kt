/*
 * Plain mutable fields for a one-key login prefetch result, all defaulting to zero or empty.
 */
package com.torderio.xiaofu.bean.login

class PrefetchOneKeyLoginModel {
    var innerCode: Int = 0
    var innerDesc: String = ""
    var message: String = ""
    var number: String = ""
    var telecom: String = ""
    var protocolName: String = ""
    var protocolUrl: String = ""
}
