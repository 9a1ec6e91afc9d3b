package com.torderio.xiaofu.bean

import java.io.Serializable

/**
 * A hostess share posted to the backend as JSON: the poster, the customer it goes to, the
 * consultant's photo, motto and message, and whether it comes from a questionnaire.
 */
class HostesPostBean : Serializable {
    var content: String? = null
    var message: String? = null
    var motto: String? = null
    var name: String? = null
    var phone: String? = null
    var platform: String? = null
    var posterId: String? = null
    var survey: Boolean = false
    var headImgUrl: String? = null
}
