/*
 * Sends device events (device creation, device change, app launch and login) to a remote event API
 * as asynchronous Retrofit calls, all from companion functions so they can be called without an
 * instance. createDevice and updateDevice both store the returned id in DeviceInfo2.deviceId and
 * save Build.MODEL and the SDK level in ConfigPrefs. updateDevice compares the current values
 * against those saved ones to decide whether to send. reportLaunch sends only once a device id
 * exists, so a successful create or update must come first. Only the create flow publishes
 * results, through the two shared LiveData fields, and launch and login requests carry a label
 * from getNetworkType.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torderio.xiaofu.http.deviceLogEvent.model.BaseResponse
import com.torderio.xiaofu.http.deviceLogEvent.model.CheckUpdateRequest
import com.torderio.xiaofu.http.deviceLogEvent.model.DeviceEventResponse
import com.torderio.xiaofu.http.deviceLogEvent.model.LaunchEventRequest
import com.torderio.xiaofu.http.deviceLogEvent.model.LoginEventRequest
import com.torderio.xiaofu.http.deviceLogEvent.model.LoginEventResponse
import com.torderio.xiaofu.util.ConfigPrefs
import com.torderio.xiaofu.util.DeviceInfo2
import com.torderio.xiaofu.util.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.HttpEventApi

class DeviceEventViewModel : ViewModel() {

    companion object {

        /**
         * Lives in the companion, so every observer sees the same holder; only
         * CreateDeviceCallback sets it, and only when the body code is 200.
         */
        @JvmField
        val deviceEventResult = MutableLiveData<DeviceEventResponse?>()


        /**
         * Receives every createDevice failure: transport errors, non-2xx HTTP statuses and body
         * codes other than 200; the other event calls never write here.
         */
        @JvmField
        val errorResult = MutableLiveData<Throwable>()



        @JvmStatic
        fun createDevice() {
            // The request is sent as default-constructed, with no fields set here.
            val createRequest = CheckUpdateRequest()
            val call = HttpEventApi.createDevice(createRequest)
            call.enqueue(CreateDeviceCallback())
        }


        /**
         * Separates three outcomes: a transport failure, an HTTP error status, and a successful
         * HTTP reply whose body code is checked as well.
         */
        private class CreateDeviceCallback : Callback<DeviceEventResponse> {
            override fun onResponse(
                call: Call<DeviceEventResponse>, response: Response<DeviceEventResponse>
            ) {
                if (response.isSuccessful) {
                    // A null body gives a null code, which is not 200, so it falls into the else
                    // branch; for example, HTTP 200 with body code 500 becomes the "参数错误" error.
                    if (response.body()?.code == 200) {
                        // State is stored only when an id is present; with code 200 but no id,
                        // nothing is stored, deviceId stays as it was, and the body is still
                        // published below.
                        response.body()?.data?.id?.let {
                            val sp = SpUtils.getDefaultSp()
                            // This flag goes to the SpUtils default preferences, not to
                            // ConfigPrefs where the model and SDK level are kept.
                            sp.putBoolean("first_launch", true)
                            ConfigPrefs.putString(
                                "device_model", Build.MODEL
                            )
                            ConfigPrefs.putInt(
                                "device_sdk", Build.VERSION.SDK_INT
                            )
                            // Once this is set, reportLaunch starts sending.
                            DeviceInfo2.deviceId = it
                        }
                        deviceEventResult.value = response.body()
                    } else {
                        errorResult.value = RuntimeException("参数错误")
                    }
                } else {
                    // For example, a 404 reply produces "HTTP 错误: 404".
                    errorResult.value = RuntimeException("HTTP 错误: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<DeviceEventResponse>, t: Throwable) {
                errorResult.value = t
            }
        }

        @JvmStatic
        fun updateDevice() {
            // Sends an update only when the device's model or SDK level has changed since the last
            // stored response.
            val newModel: String = Build.MODEL
            val newSDK: Int = Build.VERSION.SDK_INT
            // Before anything has been stored, the comparison uses whatever these getters return
            // for missing keys.
            val oldModelSp: String = ConfigPrefs.getString2("device_model")
            val oldSDKSp: Int = ConfigPrefs.getInt2("device_sdk")

            // Report only when the model or SDK level differs from the stored values
            if ((newModel != oldModelSp) || (newSDK != oldSDKSp)) {
                val updateRequest = CheckUpdateRequest()

                val call = HttpEventApi.updateDevice(updateRequest)
                call.enqueue(UpdateDeviceCallback())
            }
        }

        /**
         * Neither the HTTP status nor the body code is checked, so any reply that contains an id
         * updates the stored values. A failure is ignored and leaves the old values, so the next
         * updateDevice call sees the same difference and sends again.
         */
        private class UpdateDeviceCallback : Callback<DeviceEventResponse> {
            override fun onResponse(
                call: Call<DeviceEventResponse>, response: Response<DeviceEventResponse>
            ) {
                response.body()?.data?.id?.let {
                    ConfigPrefs.putString(
                        "device_model", Build.MODEL
                    )
                    ConfigPrefs.putInt(
                        "device_sdk", Build.VERSION.SDK_INT
                    )
                    DeviceInfo2.deviceId = it
                }

            }

            override fun onFailure(call: Call<DeviceEventResponse>, t: Throwable) {
            }
        }


        @JvmStatic
        fun reportLaunch(
            activity: Activity,
            appVersionName: String,
            userId: String?,
            userType: String, launchPage: String
        ) {
            val launchRequest = LaunchEventRequest().apply {
                app_version = appVersionName
                network_type = getNetworkType(activity)
                launch_page = launchPage
            }
            // TextUtils.isEmpty treats null and "" alike, so in both cases user_id keeps the
            // request's default.
            if (!TextUtils.isEmpty(userId)) {
                launchRequest.user_id = userId
            }
            launchRequest.user_type = userType
            // Without a device id from create or update, the launch event is dropped silently and
            // is not queued for later.
            if (!DeviceInfo2.deviceId.isNullOrBlank()) {
                val launchCall = HttpEventApi.launchEvent(launchRequest)
                launchCall.enqueue(LaunchEventCallback())
            }
        }

        private class LaunchEventCallback : Callback<BaseResponse<*>> {
            override fun onResponse(
                call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>
            ) {
                // The flag is cleared on any HTTP reply, error statuses included, because
                // isSuccessful is not checked; a transport failure leaves the flag as it was.
                ConfigPrefs.putBoolean("need_record_flag", false)
            }

            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
            }
        }

        /**
         * Returns "WIFI", a cellular generation label, or "UNKNOWN" when there is no connected
         * active network or it uses any other transport.
         */
        fun getNetworkType(activity: Activity): String {
            val connectivityManager =
                activity.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            var netType = "UNKNOWN"
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                val type = activeNetworkInfo.type
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netType = "WIFI"
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    netType = getMobileNetworkType(activity)
                }
            }
            return netType
        }

        /**
         * Maps TelephonyManager.networkType to a generation label; codes not listed here, such as
         * NETWORK_TYPE_UNKNOWN, leave "UNKNOWN".
         */
        private fun getMobileNetworkType(activity: Activity): String {
            var netType = "UNKNOWN"
            // Any exception while reading, such as a SecurityException when the phone-state
            // permission is missing, falls through to "UNKNOWN".
            try {
                val tm = activity.getSystemService(Activity.TELEPHONY_SERVICE) as TelephonyManager
                val networkType = tm.networkType
                when (networkType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> netType =
                        "2G"
                    TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> netType =
                        "3G"
                    // IWLAN, meaning cellular service carried over Wi-Fi, is counted as 4G here.
                    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> netType = "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> netType = "5G"
                }
            } catch (e: Exception) {
                // falls back to "UNKNOWN"
            }
            return netType
        }


        /**
         * Unlike reportLaunch, this sends whether or not a device id exists; the nullable fields
         * are passed through even when null, and the token is given to loginEvent separately from
         * the request body.
         */
        @JvmStatic
        fun reportLogin(
            activity: Activity,
            appVersionName: String,
            loginType: String?,
            userId: String?,
            userType: String,
            loginName: String?, token: String
        ) {
            val request = LoginEventRequest().apply {
                app_version = appVersionName
                network_type = getNetworkType(activity)
            }
            request.user_id = userId
            request.user_type = userType
            request.login_type = loginType
            request.login_name = loginName
            val call = HttpEventApi.loginEvent(request, token)
            call.enqueue(LoginEventCallback())
        }

        /**
         * Both the reply and any failure are ignored, so a login report is fire-and-forget and its
         * result reaches no observer.
         */
        private class LoginEventCallback : Callback<BaseResponse<LoginEventResponse>> {
            override fun onResponse(
                call: retrofit2.Call<BaseResponse<LoginEventResponse>>,
                response: Response<BaseResponse<LoginEventResponse>>
            ) {
            }

            override fun onFailure(
                call: retrofit2.Call<BaseResponse<LoginEventResponse>>, t: Throwable
            ) {
            }
        }
    }

}
