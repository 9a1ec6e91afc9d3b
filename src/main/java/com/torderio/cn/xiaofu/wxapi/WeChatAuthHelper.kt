/*
 * Wraps the WeChat open SDK around one IWXAPI registered under an app id. It sends login (auth)
 * and mini-program launch requests, and receives their results in onResp as the SDK's event
 * handler. sendAuth and launchMiniProgram store their request map in pendingParams and onResp
 * clears it, so hasPendingParams tells whether a sent request is still waiting. onResp turns the
 * response into a map, passes it once to callback and then drops the callback. A login response
 * with a blank code also shows a toast and is reported unless the user cancelled. The other
 * helpers decode base64 images, write or compress bitmaps and read files into byte arrays.
 */
package com.torderio.cn.xiaofu.wxapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.UmengErrorReporter
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Used as a singleton through getInstance; the constructor registers the API with
 * WeChatShareUtil.appId.
 */
class WeChatAuthHelper() : IWXAPIEventHandler {

    /**
     * Set by sendAuth and launchMiniProgram, cleared at the start of onResp even when the response
     * is null.
     */
    private var pendingParams: Map<String, Any?>? = null

    var api: IWXAPI? = null
    /**
     * The id the current api was created with; initApi compares against it so that repeated calls
     * with the same id do nothing.
     */
    var appId = ""
    /**
     * One-shot: onResp sets it to null after delivering a single result, so each request needs the
     * callback set again.
     */
    var callback: AuthCallback? = null


    init {
        initApi(WeChatShareUtil.appId)
    }

    fun initApi(wxid: String) {
        //每一次都检测  如果appid变化了  则重新注册
        if (appId != wxid) {
            appId = wxid
            api =
                WXAPIFactory.createWXAPI(BaseApplication.getInstance(), wxid)
            api!!.registerApp(wxid)
        }
    }


    companion object {
        /**
         * Created eagerly when the companion loads, so the constructor's initApi runs then;
         * getInstance hands back this same object every time.
         */
        private var instance: WeChatAuthHelper = WeChatAuthHelper()

        @Synchronized
        fun getInstance(): WeChatAuthHelper {
            return instance
        }
    }

    // 在前缀后拼接当前时间戳
    private fun withTimestamp(prefix: String?): String {
        return if (prefix == null) System.currentTimeMillis().toString() else prefix + System.currentTimeMillis()
    }

    override fun onResp(baseResp: BaseResp?) {
        pendingParams = null

        if (baseResp == null) return

        val result = HashMap<String, Any?>()
        // Field reads are guarded, so an exception here is only printed and the map keeps whatever
        // was already put in it.
        try {
            result["errCode"] = baseResp.errCode
            result["openId"] = baseResp.openId
            result["errStr"] = baseResp.errStr
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pay and share responses carry only the common fields; login adds "code" and mini-program
        // launch adds "extMsg".
        if (baseResp is PayResp || baseResp is SendMessageToWX.Resp) {
            //不处理
        } else if (baseResp is SendAuth.Resp) {
            result["code"] = baseResp.code
        } else if (baseResp is WXLaunchMiniProgram.Resp) {
            result["extMsg"] = baseResp.extMsg
        }

        if (callback != null) {
            // Worked out before the callback runs. If no callback is set, a failed login shows no
            // toast and is not reported.
            val useFailed = baseResp is SendAuth.Resp && (baseResp.code.isNullOrBlank())
            callback!!.callBack(result)
            callback = null
            if (useFailed) {
                //show resp failed
                baseResp as SendAuth.Resp
                ShortToast.showLongRes(AppResources.StringRes.wechat_auth_failed)
                // A user cancel still shows the toast but is not reported; the report includes the
                // map's text cut to 1500 characters.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                    UmengErrorReporter.reportWechatError(
                        baseResp.errCode,
                        baseResp.errStr,
                        baseResp.openId,
                        result.toString().take(1500)
                    )
                }
            }
        }
    }

    /**
     * Nullable Boolean: null when api is unset.
     */
    fun isWxAppInstalled() = api?.isWXAppInstalled

    override fun onReq(req: BaseReq) {
        println("onReq")
    }

    interface AuthCallback {
        fun callBack(result: HashMap<String, Any?>)
        fun beginRequest();
    }

    fun hasPendingParams(): Boolean {
        return pendingParams != null
    }

    /**
     * @param map
     * scope: '', (optional, 默认 snsapi_userinfo)
     * state: '', (optional)
     */
    fun sendAuth(map: Map<String, Any?>): Boolean {
        val req = SendAuth.Req()
        req.state = map["state"] as String?
        req.scope = (map["scope"] as String?) ?: "snsapi_userinfo"
        pendingParams = map
        // Returns false when api is null; pendingParams has already been set by then.
        return api?.sendReq(req) ?: false
    }

    /**
     * @param params
     * userName: '' 或 username
     * path: ''
     * miniProgramType: '' 或 miniprogramType, miniProgramType优先
     * extMsg: '', (optional)
     */
    fun launchMiniProgram(params: Map<String, Any?>?): Boolean {
        if (params == null) {
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        // "username" wins when both keys exist; when neither exists, userName is left unset.
        if (params.containsKey("username") || params.containsKey("userName")) {
            req.userName = (if (params.containsKey("username")) {
                params["username"]
            } else {
                params["userName"]
            }).toString()
        }
        req.path = params["path"]?.toString()
        // A present key with a null value is sent as the text "null", because Kotlin's toString on
        // null gives that.
        if (params.containsKey("extMsg")) {
            req.extData = params["extMsg"].toString()
        }
        // Parsing goes through Float, so "1", "1.0" and a Double 1.0 all give 1. A value that
        // won't parse is printed and leaves the SDK default.
        if (params["miniProgramType"] != null) {
            try {
                req.miniprogramType = params["miniProgramType"].toString().toFloat().toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (params["miniprogramType"] != null) {
            try {
                req.miniprogramType = params["miniprogramType"].toString().toFloat().toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        pendingParams = params
        return api?.sendReq(req) ?: false
    }

    /**
     * Takes the user name from "originId" and starts the type at 0. The lower-case key is checked
     * first here, and pendingParams is not set.
     */
    fun launchMiniProgramFromMap(map: Map<*, *>): Boolean {
        val req = WXLaunchMiniProgram.Req()
        req.userName = map["originId"] as String?
        req.path = map["path"] as String?
        req.miniprogramType = 0
        if (map["miniprogramType"] != null) {
            try {
                req.miniprogramType = map["miniprogramType"].toString().toFloat().toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (map["miniProgramType"] != null) {
            try {
                req.miniprogramType = map["miniProgramType"].toString().toFloat().toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return api?.sendReq(req) ?: false
    }

    fun decodeBase64Bitmap(data: String): Bitmap? {
        return try {
            var mData = data
            // Drops everything up to the first comma, so "data:image/png;base64,XYZ" becomes
            // "XYZ".
            if (mData.contains(",")) {
                var header = mData.substring(0, mData.indexOf(","))
                mData = mData.substring(header.length + 1, mData.length)
            }
            val decodedString: ByteArray =
                Base64.decode(mData.replace(" ", "+"), Base64.DEFAULT)
            // Returns null when the bytes are not an image; a bad base64 string reaches the catch
            // and also gives null.
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveBitmapToFile(bm: Bitmap, f: File) {
        try {
            FileOutputStream(f).use { out ->
                bm.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The bitmap is recycled even when writing failed, so the caller must not use bm after
        // this call.
        if (!bm.isRecycled()) bm.recycle()
    }

    /**
     * Quality steps 100, 100, 90 … down to 20 and stops, so the result can still be larger than
     * sizeLimit. Example: limit 50 000 and every pass over it gives the quality-20 bytes.
     */
    fun compressToLimit(bitmap: Bitmap, sizeLimit: Int): ByteArray? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        var quality = 100
        while (baos.toByteArray().size > sizeLimit) {
            if (quality == 10) break
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            quality -= 10
        }
        return baos.toByteArray()
    }

    @Throws(IOException::class)
    fun readFileBytes(file: File): ByteArray {
        val byteBuffer = java.io.ByteArrayOutputStream()
        val fs = java.io.FileInputStream(file)
        val buf = ByteArray(1024)
        var n = 0
        // Reads 1024-byte chunks until read returns -1; an IOException goes to the caller.
        while (-1 != (fs.read(buf).also { n = it })) {
            byteBuffer.write(buf, 0, n)
        }
        fs.close()
        return byteBuffer.toByteArray()
    }

    //region behaviors
    fun isInstalledWithToast(context: Context?, iwxAPI: IWXAPI?): Boolean {
        val installed: Boolean? = iwxAPI?.isWXAppInstalled
        if (false == installed && context != null) {
            Toast.makeText(context, AppResources.StringRes.wechat_not_installed, Toast.LENGTH_SHORT).show()
        }
        return if (null == installed) false else installed
    }

    //endregion

}
