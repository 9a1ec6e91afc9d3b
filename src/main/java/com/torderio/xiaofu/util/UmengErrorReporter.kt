/*
 * Sends failures to UMCrash as custom logs, each made of a title line with the event and its code,
 * followed by the details. reportApiError skips ignored status codes and rate-limits by URL: the
 * query-stripped URL is hashed with MD5, and its last report time is kept in a SharedPreferences
 * file, so an endpoint is reported at most once an hour, even across restarts. The login-token and
 * WeChat reporters have no such limit. Each report method catches Exception so that SDK errors do
 * not reach the caller.
 */
package com.torderio.xiaofu.util

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.torderio.xiaofu.base.BaseApplication
import com.umeng.umcrash.UMCrash
import java.security.MessageDigest
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

object UmengErrorReporter {

    private const val TAG = "UmengErrorReporter"
    private const val PREFS_NAME = "API_ERROR_CACHE"
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, compared against the time elapsed since markReported.
     */
    private const val CACHE_DURATION_MS = 60 * 60 * 1000L // 1 小时

    /** 不需要上报的 HTTP 状态码 */
    private val IGNORED_STATUS_CODES = setOf(400, 401, 403, 404)

    /** 上报时需隐藏取值的请求头（凭据类） */
    private val REDACTED_HEADERS = setOf("authorization", "proxy-authorization", "cookie")

    // ─── 主要上报入口 ───────────────────────────────────────────────────────

    /**
     * 网络请求出错时调用。
     *
     * 过滤规则（按顺序）：
     * 1. 跳过忽略的状态码：400, 401, 403, 404
     * 2. URL 不为空
     * 3. 同一 URL 1 小时内不重复上报
     *
     * @param request  原始请求，用于采集请求头 + 请求体
     * @param response 服务器响应，用于采集响应体
     * @param statusCode HTTP 状态码
     */
    fun reportApiError(request: Request, response: Response, statusCode: Int) {
        try {
            // 过滤掉不需要上报的状态码
            if (statusCode in IGNORED_STATUS_CODES) return

            // Dropping the query means a?x=1 and a?x=2 share one rate-limit entry.
            val url = stripQuery(request.url().toString())
            if (url.isEmpty()) return

            // 1 小时内不再上报同一个 API 地址
            if (!shouldReport(url)) return

            val info = collectErrorInfoFromHttp(request, response)
            reportNetworkError(
                errCode = statusCode,
                apiURL = url,
                errorInfo = info
            )
            // The URL is marked only after collection and upload return without throwing.
            // reportNetworkError swallows its own errors, so a failed upload still marks the URL,
            // while an exception thrown before this point leaves it unmarked.
            markReported(url)
        } catch (e: Exception) {
            // SDK 异常不影响正常业务
        }
    }

    /** 向友盟上报一键登录Token获取失败事件 */
    fun reportOneKeyLoginTokenFail(code: Int, failInfo: String) {
        try {
            val name = "OneKeyLoginTokenFail code:$code"
            UMCrash.generateCustomLog("$name\nfailInfo:$failInfo", "OneKeyLoginTokenFail")
            LogUtils.d("已上报一键登录Token失败到友盟: $name")
        } catch (e: Exception) {
            // SDK 异常不影响正常业务
        }
    }

    fun reportNetworkError(errCode: Int, apiURL: String, errorInfo: List<String>) {
        try {
            // Each collected entry becomes its own line below the title line, for example
            // "errCode:500 API地址:" followed by the URL.
            val content = errorInfo.joinToString("\n")
            val name = "errCode:$errCode API地址:$apiURL"
            UMCrash.generateCustomLog("$name\n$content", "NetworkError")
            LogUtils.d("已上报错误到友盟: $name")
        } catch (e: Exception) {
            // SDK 异常不影响正常业务，忽略错误避免影响用户
        }
    }

    // ─── 微信授权相关 ─────────────────────────────────────────────────────

    /**
     * 向友盟上报微信SDK授权失败事件
     *
     * 日志标题：WechatSDKError errCode:{code}
     * 日志内容：errStr:xxx openId:xxx map:xxx
     *
     * @param errCode 微信返回的错误码（可为 null）
     * @param errStr  微信返回的错误描述（可为 null）
     * @param openId  微信返回的 openId（可为 null）
     * @param mapInfo 其他补充信息（可为 null）
     */
    fun reportWechatError(
        errCode: Int?,
        errStr: String?,
        openId: String?,
        mapInfo: String?
    ) {
        try {
            val name = "WechatSDKError errCode:$errCode"
            val content = buildString {
                // A null errStr or openId is printed as the text "null", and map is appended only
                // when it is not blank.
                append("errStr:${errStr ?: "null"}")
                append(" openId:${openId ?: "null"}")
                if (!mapInfo.isNullOrBlank()) {
                    append(" map:$mapInfo")
                }
            }
            UMCrash.generateCustomLog("$name\n$content", "WechatSDKError")
            LogUtils.d("已上报微信授权失败到友盟: $name $content")
        } catch (e: Exception) {
            // SDK 异常不影响正常业务
        }
    }

    // ─── URL 缓存管理（1 小时内同一地址不重复上报）─────────────────────────

    fun shouldReport(apiURL: String): Boolean {
        val prefs = BaseApplication.getInstance()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = apiURL.md5()
        val lastTime = prefs.getLong(key, 0L)
        // A missing key reads as 0, meaning the URL was never reported. If it was reported at time
        // t, an error at t+3,600,000 ms is still skipped because the check is strictly greater,
        // and one at t+3,600,001 is reported.
        if (lastTime == 0L) return true
        return System.currentTimeMillis() - lastTime > CACHE_DURATION_MS
    }

    fun markReported(apiURL: String) {
        BaseApplication.getInstance()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putLong(apiURL.md5(), System.currentTimeMillis())
            .apply()
    }

    // ─── 数据采集 ────────────────────────────────────────────────────────────

    /**
     * 从 OkHttp Request + Response 中采集请求头、请求体、响应体
     */
    private fun collectErrorInfoFromHttp(request: Request, response: Response): List<String> {
        val infoArr = mutableListOf<String>()

        // 1. 请求头
        try {
            // Only the first value of a repeated header is included, and credential headers keep
            // their name with a masked value; an empty header set adds no entry.
            val headersStr = request.headers().toMultimap().entries.joinToString(", ") { (key, value) ->
                val headerValue = if (key.lowercase() in REDACTED_HEADERS) "██" else value.firstOrNull() ?: ""
                "\"$key\": \"$headerValue\""
            }
            if (headersStr.isNotEmpty()) {
                infoArr.add("Headers:[$headersStr]")
            }
        } catch (e: Exception) {}

        // 2. 请求体（超过 2000 字符截断）
        try {
            val body = request.body()
            if (body != null) {
                val buffer = Buffer()
                // A null body, an empty body or an exception while writing records "Request
                // Body:{}". A body over 2000 characters keeps its first 2000 plus the suffix, so
                // 2500 characters become 2000 + "...(truncated)".
                body.writeTo(buffer)
                val bodyStr = buffer.readUtf8()
                if (bodyStr.isNotEmpty()) {
                    val finalBody = if (bodyStr.length > 2000) {
                        bodyStr.substring(0, 2000) + "...(truncated)"
                    } else {
                        bodyStr
                    }
                    infoArr.add("Request Body:$finalBody")
                } else {
                    infoArr.add("Request Body:{}")
                }
            } else {
                infoArr.add("Request Body:{}")
            }
        } catch (e: Exception) {
            infoArr.add("Request Body:{}")
        }

        // 3. 响应体（超过 2000 字符截断）
        try {
            // peekBody reads a copy, so the caller can still consume the original body; with
            // Long.MAX_VALUE nothing is cut before the 2000-character truncation. Unlike the
            // request body, an empty or unreadable response adds no entry.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            if (responseBody.isNotEmpty()) {
                val finalResponse = if (responseBody.length > 2000) {
                    responseBody.substring(0, 2000) + "...(truncated)"
                } else {
                    responseBody
                }
                infoArr.add("Response Body:$finalResponse")
            }
        } catch (e: Exception) {}

        return infoArr
    }

    // ─── 工具方法 ─────────────────────────────────────────────────────────────

    /** 去掉 URL 中 ? 及其后的部分 */
    fun stripQuery(urlString: String): String {
        if (urlString.isEmpty()) return ""
        // split always returns at least one element, so "a/b?x=1" becomes "a/b", and a URL that
        // starts with "?" becomes empty and is skipped by reportApiError.
        return urlString.split("?").firstOrNull() ?: urlString
    }

    private fun String.md5(): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(this.toByteArray())
            // Each digest byte becomes two lowercase hex digits, giving a 32-character key; if MD5
            // is unavailable, the string's hashCode is used as the key instead.
            digest.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            this.hashCode().toString()
        }
    }
}
