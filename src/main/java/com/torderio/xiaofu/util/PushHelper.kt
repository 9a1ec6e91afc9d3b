package com.torderio.xiaofu.util

import com.mk.push.MKPushManager
import com.mk.push.service.BasePushService
import com.mk.push.service.HwPushService
import com.mk.push.service.OppoPushService
import com.mk.push.utils.Rom
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.bean.LoginBean

/**
 * Starts the phone maker's push service (Huawei/EMUI or OPPO) for the logged-in user; the push
 * module asks for the user's access token when it binds the push token to the account.
 */
object PushHelper {

    fun init() {
        MKPushManager.getInstance().accessTokenHandler =
            MKPushManager.AccessTokenHandler { LoginBean.get().access_token }
    }

    fun register() {
        val service: BasePushService? = when {
            Rom.isHuawei() || Rom.isEmui() -> HwPushService.getInstence()
            Rom.isOppo() -> OppoPushService.getInstence()
            else -> null
        }
        service?.startPush(BaseApplication.getInstance())
    }
}
