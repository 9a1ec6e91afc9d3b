/*
 * Asks the server whether this app build may keep running on the given device, and turns the
 * answer into an update prompt. checkAppUpgrade enqueues the request and returns at once. A
 * network failure, or any exception while the reply is handled, is sent to UAPMCustomLog as an
 * AppUpdateApiError, with a one-line context string of OS version, device id, app version, user id
 * and environment. A reply carrying data is read into a CheckUpdateResponseBean and passed to
 * handleUpdateInfo. That method uses state kept in BaseApplication to skip or deduplicate prompts,
 * then shows a dialog or parks the data for later.
 */
package com.torderio.xiaofu.util

import android.os.Build
import android.text.TextUtils
import app.account.EnvironmentConfig
import com.google.gson.Gson
import com.torderio.cn.xiaofu.wxapi.MKCAppUpdateProcessEventType
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.base.BaseHttpBeanOauth
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.device.CheckUpdateResponseBean
import com.torderio.xiaofu.http.DeviceService
import com.umeng.umcrash.customlog.UAPMCustomLog
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DeviceUtil {

    fun checkAppUpgrade(deviceId: String) {
        DeviceService.getInstance().checkAppUpgrade(deviceId).enqueue(object :
            Callback<BaseHttpBeanOauth<*>> {
            // Runs only when the call itself fails; the throwable is not included in the logged
            // text.
            override fun onFailure(call: Call<BaseHttpBeanOauth<*>>, t: Throwable) {
                val errorInfo =
                    "OSName=Android, OSVersion=${Build.VERSION.RELEASE}, DeviceId=${deviceId}, AppVersion=${AppUtil.getAppVersion()}, UserId=${LoginUserInfoBean.get().contact_id.toString()}, UserType=Consultant, ENV=${EnvironmentConfig.currentEnvironmentCode()}"
                UAPMCustomLog.e(MKCAppUpdateProcessEventType.AppUpdateApiError.toString(),
                    errorInfo)
            }

            override fun onResponse(
                call: Call<BaseHttpBeanOauth<*>>,
                response: Response<BaseHttpBeanOauth<*>>,
            ) {
                try {
                    val ret = response.body()
                    val strReturn = Gson().toJson(ret)

                    // The payload's type is unknown here, so it is turned back into JSON and read
                    // by key, which works whatever concrete type Gson built for it.
                    val data = response.body()?.data
                    val dataJson = Gson().toJson(data)

                    if (response.body()?.data != null) {
                        // If data does not serialise to a JSON object, for example a bare string,
                        // JSONObject throws and the catch below logs it as an API error.
                        val json = JSONObject(
                            dataJson
                        )
                        val checkUpdate = CheckUpdateResponseBean()
                        // optString yields an empty string for a missing key, so a reply with no
                        // update_url leaves handleUpdateInfo with nothing to do.
                        checkUpdate.client_status = json.optString("client_status")
                        checkUpdate.update_url = json.optString("update_url")
                        checkUpdate.update_message = json.optString("update_message")

                        if (checkUpdate.client_status == "FORBIDDEN") {
                            val errorInfo =
                                "OSName=Android, OSVersion=${Build.VERSION.RELEASE}, DeviceId=${deviceId}, AppVersion=${AppUtil.getAppVersion()}, UserId=${LoginUserInfoBean.get().contact_id.toString()}, UserType=Consultant, ENV=${EnvironmentConfig.currentEnvironmentCode()}"
                        } else {
                            val errorInfo =
                                "OSName=Android, OSVersion=${Build.VERSION.RELEASE}, DeviceId=${deviceId}, AppVersion=${AppUtil.getAppVersion()}, UserId=${LoginUserInfoBean.get().contact_id.toString()}, UserType=Consultant, ENV=${EnvironmentConfig.currentEnvironmentCode()}"
                        }

                        // Reached for every status, so whether to prompt is decided only inside
                        // handleUpdateInfo.
                        handleUpdateInfo(checkUpdate)
                    } else {
                        val errorInfo =
                            "OSName=Android, OSVersion=${Build.VERSION.RELEASE}, DeviceId=${deviceId}, AppVersion=${AppUtil.getAppVersion()}, UserId=${LoginUserInfoBean.get().contact_id.toString()}, UserType=Consultant, ENV=${EnvironmentConfig.currentEnvironmentCode()}"
                    }
                } catch (e: Exception) {
                    // This catch also covers exceptions thrown by handleUpdateInfo, apart from the
                    // dialog, whose errors are caught there.
                    e.printStackTrace()
                    val errorInfo =
                        "OSName=Android, OSVersion=${Build.VERSION.RELEASE}, DeviceId=${deviceId}, AppVersion=${AppUtil.getAppVersion()}, UserId=${LoginUserInfoBean.get().contact_id.toString()}, UserType=Consultant, ENV=${EnvironmentConfig.currentEnvironmentCode()}"
                    UAPMCustomLog.e(MKCAppUpdateProcessEventType.AppUpdateApiError.toString(),
                        errorInfo)
                }
            }

        })
    }

    /**
     * Public, so a caller can also hand it data saved in BaseApplication.pendingUpdate once an
     * activity exists.
     */
    fun handleUpdateInfo(data: CheckUpdateResponseBean) {

        // An empty or null update_url makes the whole method a no-op, whatever client_status says.
        if (!TextUtils.isEmpty(data.update_url)) {

            val base = BaseApplication.getInstance()

            // 跳过版本，只能跳过非强更
            if (base.getSkipped() && "FORBIDDEN" != data.client_status) {

                return

            }

            // 重复处理检测
            if (base.isSameUpdate(data)) {

                return

            }

            // Recording happens before the dialog or the pending slot, so a second identical reply
            // is dropped even while no activity can show the first.
            base.recordUpdate(data)

            // With no current activity, the data waits in a single slot, and a later reply
            // overwrites it.
            val activity = BaseApplication.getInstance().currentActivity
            if (activity != null) {
                try {
                    UpdateUtils.showUpdateDialog(activity, data, null, null, object : UpdateUtils.UpdateDismissCallback{
                        override fun onDismissed() {
                        }

                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                BaseApplication.pendingUpdate = data
            }
        }

    }
}
