/*
 * Wraps the one-key login SDK with process-wide state held in the companion object.
 * resetAndPrefetch saves the application context, initializes the SDK, clears its cached prefetch
 * data and requests phone info. PhoneInfoListener forwards that result to the registered
 * PhoneInfoCallback and caches it as a PrefetchOneKeyLoginModel. startLoginAuth then asks for a
 * token, and TokenLoginListener hands the parsed token to the TokenCallback, or on failure clears
 * the cache, prefetches again and reports the failure code. Callbacks should be registered before
 * these calls, because a result with no callback set is only logged or cached.
 */
package com.torderio.xiaofu.util

import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener
import com.google.gson.Gson
import com.torderio.xiaofu.bean.login.OneKeyLoginModel
import com.torderio.xiaofu.bean.login.PrefetchOneKeyLoginModel

class OneKeyLoginHelper {
    companion object OneKeyLoginCompanion{
        private var name: String = "oneKeyLogin"

        /**
         * 预取号缓存：获取手机信息成功时写入
         */
        private var prefetchModel: PrefetchOneKeyLoginModel? = null
        private var prefetchEnabled:Boolean? = false
        private var appKey: String =
            "YOUR_SHANYAN_APP_ID"
        private var context: Context? = null
        private var tokenCallback: TokenCallback? = null
        private var phoneInfoCallback: PhoneInfoCallback? = null

        /**
         * The init result code and message arrive here and are discarded.
         */
        private fun logInitError(code: Int, result: String?) {
            // 初始化结果不做处理
        }

        /**
         * Uses the application context rather than the one passed in; every resetAndPrefetch calls
         * this again, so init can run more than once.
         */
        fun initSdk(context: Context) {
            OneKeyLoginManager.getInstance().setDebug(true)
            OneKeyLoginManager.getInstance().init(context.applicationContext, getAppKey()
            ) { code, result -> logInitError(code, result) }
        }

        interface PhoneInfoCallback{
             fun getPhoneInfoSuccess(info: String)
             fun getPhoneInfoFail(info: String)
        }

        interface TokenCallback{
            fun getTokenSuccess(token: String)
            fun getGetTokenFail(code: Int, info: String)
        }

        private class PhoneInfoListener :GetPhoneInfoListener{
            override fun getPhoneInfoStatus(code: Int, result: String?) {
                Logger(getName()).d(result!!)
                // Code 1022 is the only code treated as success. The callback runs before the
                // cache is set, so getPrefetchModel called inside getPhoneInfoSuccess still
                // returns the previous model. Any other code passes the raw result to
                // getPhoneInfoFail.
                if (code == 1022) {
                    phoneInfoCallback?.getPhoneInfoSuccess(result)
                    setPrefetchModel(Gson().fromJson(result, PrefetchOneKeyLoginModel::class.java))
                } else {
                    phoneInfoCallback?.getPhoneInfoFail(result)
                }
            }

        }

        private class TokenLoginListener : LoginAuthListener{
            override fun getLoginTokenStatus(code: Int, result: String?) {
                // Code 1000 is the only success; the token field of the parsed OneKeyLoginModel is
                // what reaches the callback.
                if (code == 1000) {
                    val model = Gson().fromJson(result, OneKeyLoginModel::class.java)
                    tokenCallback?.getTokenSuccess(model.token)

                    Logger(getName()).d("获取token成功")
                }else{
                    // On failure the SDK cache is cleared and a fresh prefetch starts before the
                    // failure callback runs, so a later startLoginAuth can use new phone info;
                    // this path needs the context saved by an earlier resetAndPrefetch.
                    OneKeyLoginManager.getInstance().clearScripCache(getContext()?.applicationContext)
                    resetAndPrefetch(getContext()!!)
                    tokenCallback?.getGetTokenFail(code, result!!)

                    Logger(getName()).d(result!!)


                }
            }

        }

        /**
         * Each call creates a new listener, and results come back only through the registered
         * TokenCallback, so setTokenCallback should be called first.
         */
        fun startLoginAuth() {
            OneKeyLoginManager.getInstance().loginAuth(TokenLoginListener())
        }

        fun resetAndPrefetch(context: Context) {
            // This saved application context is what TokenLoginListener later uses to clear the
            // cache and prefetch again.
            OneKeyLoginHelper.setContext(context.applicationContext)

            initSdk(context)

            // 1. 清除旧预取缓存
            OneKeyLoginManager.getInstance().clearScripCache(getContext()?.applicationContext)

            // 2. 重新预取
            OneKeyLoginManager.getInstance().getPhoneInfo(PhoneInfoListener())
        }
        fun getName(): String {
            return name
        }

        fun getAppKey(): String {
            return appKey
        }

        fun getContext(): Context? {
            return context
        }

        fun getPrefetchModel(): PrefetchOneKeyLoginModel? {
            return prefetchModel
        }

        /**
         * Changes the tag passed to Logger by both listeners.
         */
        fun setName(name: String) {
            OneKeyLoginHelper.name = name
        }

        fun getPrefetchEnabled(): Boolean? {
            return prefetchEnabled
        }

        fun setPrefetchModel(prefetchModel: PrefetchOneKeyLoginModel?) {
            OneKeyLoginHelper.prefetchModel = prefetchModel
        }

        fun setPrefetchEnabled(prefetchEnabled: Boolean?) {
            OneKeyLoginHelper.prefetchEnabled = prefetchEnabled
        }

        fun setAppKey(appKey: String) {
            OneKeyLoginHelper.appKey = appKey
        }

        fun setContext(context: Context?) {
            OneKeyLoginHelper.context = context
        }

        /**
         * Only one callback of each kind is held; registering again replaces the earlier one.
         */
        fun setPhoneInfoCallback(oneKeyLoginGetPhone: PhoneInfoCallback) {
            phoneInfoCallback = oneKeyLoginGetPhone
        }

        fun setTokenCallback(oneKeyLoginGetToken: TokenCallback) {
            tokenCallback = oneKeyLoginGetToken
        }

    }
}
