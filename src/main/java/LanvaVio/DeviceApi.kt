package LanvaVio

import app.device.ApiClient
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's answer: `code` 0 is success. */
data class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

data class OkResult(val ok: Boolean? = null)

/** Device registration and the upload of tracking events and of the installed-app list. */
interface DeviceApi {
    @POST("register")
    suspend fun register(@Body header: HeaderBean): ApiResponse<RegisterBean>

    @POST("event")
    suspend fun reportEvent(@Body param: TrackEventParam): ApiResponse<OkResult>

    @POST("events")
    suspend fun reportEvents(@Body params: List<TrackEventParam>): ApiResponse<OkResult>

    @POST("apps")
    suspend fun reportBatch(@Body items: List<AppBatchItem>): ApiResponse<OkResult>
}

object TrackerConfig {
    /** false: register saves the flag that getRegisteredFlag() (forTest = false) reads. */
    const val REGISTERING = false

    /** Where DeviceApi is served: this machine unless set otherwise. */
    var baseUrl = "http://localhost:8080/"
}

val ApiClient.deviceApi: DeviceApi
    get() = ApiClient.createService(TrackerConfig.baseUrl, DeviceApi::class.java)
