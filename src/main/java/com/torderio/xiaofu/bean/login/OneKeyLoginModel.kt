/*
 * Mutable holder for a single login token, empty until set.
 */
package com.torderio.xiaofu.bean.login

class OneKeyLoginModel {
    var token: String = ""
}
