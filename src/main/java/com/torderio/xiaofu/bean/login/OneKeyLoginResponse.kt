/*
 * Token response fields plus an optional account list that can be searched by account type.
 */
package com.torderio.xiaofu.bean.login

class OneKeyLoginResponse {
    var expires_in: Int = 0
    var access_token: String? = ""
    var refresh_token: String? = ""
    var customer_id: String? = ""
    var contact_id: String? = ""
    var scope: String? = ""
    var accounts: List<Account>? = null

    class Account {
        var account_id: String? = ""
        var account_type: String? = ""
    }

    /**
     * Returns the account_id of the first account whose type equals key, or empty when accounts is
     * null or nothing matches; a null matching id throws.
     */
    fun keyDisplaceValue(key: String): String {
        accounts?.run {
            forEach {
                if (it.account_type == key) {
                    return it.account_id!!
                }
            }
        }
        return ""
    }
}
