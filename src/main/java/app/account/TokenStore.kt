package app.account

import com.torderio.xiaofu.util.SpUtils

/**
 * Keeps the app's own JWT and its expiry (JwtTokenUtil) and the device's keys (DeviceInfo2) in
 * their own preferences file.
 */
object TokenStore {
    private const val TOKEN_SP_NAME = "token_sp"
    private const val TOKEN_KEY = "jwt_token"
    private const val EXPIRE_KEY = "jwt_expire_time"

    @JvmStatic
    fun store(): SpUtils = SpUtils.getSp(TOKEN_SP_NAME)

    fun saveToken(token: String) = store().putString(TOKEN_KEY, token)

    fun getToken(): String? = store().getString(TOKEN_KEY, "")

    fun saveExpireTime(expireAt: Long) = store().putLong(EXPIRE_KEY, expireAt)

    fun getExpireTime(): Long = store().getLong(EXPIRE_KEY, 0)
}
