/*
 * Serializable profile with avatar URL, motto and message, all empty by default.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

class CustomProfileBean : Serializable {
    var photoUrl : String = "";//头像
    var motto : String= "";//格言
    var leaveMsg : String= ""; //留言
}
