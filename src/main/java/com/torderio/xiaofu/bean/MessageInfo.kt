/*
 * Holds a message text and an image URL, and either one may be null.
 */
package com.torderio.xiaofu.bean

data class MessageInfo(
    var message: String?,
    var imageUrl: String?,
)
