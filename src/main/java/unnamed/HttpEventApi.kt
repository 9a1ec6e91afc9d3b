/*
 * Builds the device event calls (device creation, launch, login and device update) against the
 * devices API, each sending the fixed "SAAPP" value and a JSON body made from the request. One
 * service instance is created lazily on first use, from the BaseApiClient builder and the
 * configured base URL. Every public method gets it through getService and returns a Call that has
 * not yet run, so the caller chooses when and how to execute it.
 */
package unnamed

import com.torderio.xiaofu.http.BaseApiClient
import com.torderio.xiaofu.http.deviceLogEvent.HttpEventService
import com.torderio.xiaofu.http.deviceLogEvent.model.BaseResponse
import com.torderio.xiaofu.http.deviceLogEvent.model.CheckUpdateRequest
import com.torderio.xiaofu.http.deviceLogEvent.model.DeviceEventResponse
import com.torderio.xiaofu.http.deviceLogEvent.model.LaunchEventRequest
import com.torderio.xiaofu.http.deviceLogEvent.model.LoginEventRequest
import com.torderio.xiaofu.http.deviceLogEvent.model.LoginEventResponse
import com.torderio.xiaofu.util.DeviceInfo2
import app.account.HttpConfig
import retrofit2.Call

object HttpEventApi :BaseApiClient() {

    /**
     * Synchronized lazy init reads the devices URL only once, so later changes to the config are
     * not picked up.
     */
    private val eventService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofitBuilder()
            .baseUrl(HttpConfig.networkConfig.devicesApiUrl)
            .build()
            .create(HttpEventService::class.java)
    }

    private fun getService(): HttpEventService {
        return eventService;
    }


    public fun createDevice(request: CheckUpdateRequest?): Call<DeviceEventResponse> {
        // A null request still gets a body, built from a bare Any(). Unlike the other calls, no
        // device id is sent here.
        return getService().createDevice("SAAPP", toJsonBody(request ?: Any()))
    }

    /**
     * 启动事件
     */
    public fun launchEvent(request: LaunchEventRequest?): Call<BaseResponse<*>> {
        return getService().launchEvent("SAAPP", DeviceInfo2.deviceId, toJsonBody(request ?: Any()))
    }

    /**
     * 登录事件
     */
    fun loginEvent(request: LoginEventRequest?,token: String): Call<BaseResponse<LoginEventResponse>> {
        // When request is null, the user id argument is null too.
        return getService().loginEvent(
            "SAAPP",
            DeviceInfo2.deviceId,
            request?.user_id,
            token,
            toJsonBody(request ?: Any()))
    }

    fun updateDevice(request: CheckUpdateRequest?): Call<DeviceEventResponse> {
        return getService().updateDevice("SAAPP", DeviceInfo2.deviceId, toJsonBody(request ?: Any()))
    }


}
