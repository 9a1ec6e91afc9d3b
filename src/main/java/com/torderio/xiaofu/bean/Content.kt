/*
 * Holds one nullable MessageInfo per locale tag, together with an integer status.
 */
package com.torderio.xiaofu.bean

data class Content(
    var zh_CN: MessageInfo?,
    var zh_MY: MessageInfo?,
    var en_MY: MessageInfo?,
    var ms_MY: MessageInfo?,
    var zh_SG: MessageInfo?,
    var en_SG: MessageInfo?,
    var zh_HK: MessageInfo?,
    var zh_TW: MessageInfo?,
    var en_PH: MessageInfo?,
    var status: Int,
)
