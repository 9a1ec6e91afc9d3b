/*
 * Serializable holder of share and poster settings, so it can be put in a Bundle or Intent extra.
 * Every field is mutable and starts empty, with rewaredType at 0. The nullable fields may also be
 * set to null, but the two order-code image paths cannot.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

class CustomShareBean : Serializable {
    var posterPath: String? = ""
    var selectPath: String? = ""
    var shareTitle: String? = ""
    var shareDes: String? = ""
    var platFrom: String? = ""
    var posterId: String? = ""
    var inviteLogId: String? = ""
    var path: String? = ""
    var content: String? = ""
    var rewaredInfo: String? = ""
    var rewaredType: Int? = 0
    var productInfo: String? = ""
    var titleDesc : String? = ""
    var discountInfo : String? = ""
    var discountDesc : String? = ""

    //推客下单码图片路径
    var surveyQrCodeUrl : String = ""

    //客户下单码图片路径
    var customerQrCodeUrl : String = ""

}
