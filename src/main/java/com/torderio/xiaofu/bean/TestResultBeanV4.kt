/*
 * Holds one test result as a serializable bean whose mutable fields mostly default to empty
 * strings, false or null. Helpers turn the face-location list into an IntArray and join the
 * focus-dimension, focus-product and referrer lists into display text. The dimension and product
 * helpers keep at most three entries. Each helper reads the current field values, so the lists
 * must be set before it is called.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

class TestResultBeanV4 : Serializable {
    var testingId: String? = ""
    var testingNo: String? = ""
    var testType: String? = ""
    var totalScore: String? = ""
    var comment: String? = ""
    var agingData: AgingData? = null
    var faceOriginalUrl: String? = ""
    var skinPhotos: List<AnalyticalDistinguishPhotoBean>? = null
    var colorLevels: MutableList<ColorLevel>? = null
    var orgimageFaceLocation: List<Int>? = null
    var layerUrl: LayerUrl? = null
    var canForward = false
    var referrers: MutableList<String>? = null
    var focusProducts: MutableList<String>? = null
    var focusDimensions: MutableList<String>? = null
    var isRead = false
    var isNewTest = true
    var expirationTime: Long? = 0
    var sharePassword: String? = ""
    var hideScore = true
    var userAge = 0
    var userSex = 0
    var consultantName: String? = ""
    var consultantPhoneNumber: String? = ""
    var contactId: String? = ""
    var userName: String? = ""
    var userId: String? = ""
    var consultantHeadImageUrl: String? = ""
    var customerRelationshipFlag = false
    var isBindCustomer: Boolean = false
    var createTime: Long = 0

    var evaluationHasRead = false

    var isShowProductRecommend: Boolean = false
    var basemapPaths: AnalyticalResultFullFaceBean.BasemapPaths? = null
    var fullFaceData: FullFaceData? = null

    var isRcStore:Boolean=false


    fun parseIntOrgimageFaceList(): IntArray? {
        // The non-null assertion throws NullPointerException when orgimageFaceLocation is unset,
        // so callers must fill it first; otherwise each element is copied into a primitive array
        // of the same length.
        val list = orgimageFaceLocation!!
        val intarry = IntArray(list.size)
        for (i in 0..list.size - 1) {
            intarry[i] = list[i]
        }
        return intarry
    }

    /** First three focus dimensions, comma separated. */
    fun getFocusDimensionsText(): String? {
        var result = ""
        if (focusDimensions != null && focusDimensions!!.size != 0) {
            val maxSize = 3
            var cur = 0
            for (focusDimension in focusDimensions!!) {
                // Stops once three entries are appended, so [a, b, c, d] yields "a,b,c".
                if (cur == maxSize) {
                    break
                }
                cur++
                result += "$focusDimension,"
            }
            // Drops the trailing comma; the non-empty check above ensures at least one entry was
            // appended, so the end index is never negative.
            return result.substring(0, result.length - 1)
        } else {
            return result
        }
    }


    /** First three focus products, one per line. */
    fun getFocusProductsText(): String? {
        var result = ""
        if (focusProducts != null && focusProducts!!.size != 0) {
            val maxSize = 3
            var cur = 0
            for (focusProduct in focusProducts!!) {
                if (cur == maxSize) {
                    break
                }
                cur++
                result += "$focusProduct\n"
            }
            // trim removes the final newline, so [x, y] gives "x\ny"; it also strips whitespace at
            // either end of the first and last product.
            return result.trim()
        } else {
            return result
        }
    }

    /** All referrers, each followed by a space. */
    fun getReferrersText(): String? {
        var referrerString = ""
        if (referrers != null && referrers!!.isNotEmpty()) {
            for (referrer in referrers!!) {
                // Each referrer is followed by a space, so a non-empty result ends with one; a
                // null or empty list returns "".
                referrerString += "$referrer "
            }
        }
        return referrerString
    }
}
