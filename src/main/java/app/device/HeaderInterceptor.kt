/*
 * OkHttp interceptor that copies a shared map of extra headers onto every request, together with
 * the builder of the HeaderBean that device registration sends. The map is a ConcurrentHashMap, so
 * entries can be put from any thread while requests iterate over it.
 */
package app.device

import android.provider.Settings
import cn.solroto.api.model.HeaderBean
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the extra headers (ApiClient.putExtraHeader) to each request. */
object HeaderInterceptor : Interceptor {
    val extraHeaders: MutableMap<String, String> = ConcurrentHashMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header() replaces any value of that name already on the request, so these entries win
        // over headers set earlier.
        extraHeaders.forEach { (name, value) -> request.header(name, value) }
        return chain.proceed(request.build())
    }

    object Registration {
        /** What the device registration sends: this device and app, from what ApiClient holds. */
        fun buildHeaderBean(): HeaderBean {
            val context = ApiClient.context
            // Flags 0 ask only for basic package info, which is enough for the version name and
            // code.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Only android_id, the device and bucket ids, the app, version, activation, install
            // and market fields are filled; the other ids, location and risk are sent as null.
            return HeaderBean(
                device = HeaderBean.Device(
                    imei = null, oaid = null, mac = null, mac1 = null,
                    android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
                    device_id = ApiClient.deviceId, bucket_id = ApiClient.getBucketId(),
                    bdid = null, atid = null, dmid = null
                ),
                app = HeaderBean.App(
                    id = context.packageName, package_name = context.packageName,
                    version_name = packageInfo.versionName.orEmpty(), version_code = packageInfo.versionCode,
                    activation_time = ApiClient.getActivationTime(), install_time = ApiClient.getInstallTimeText()
                ),
                market = HeaderBean.Market(channel_code = ApiClient.channel, market_code = ApiClient.getMarketCode()),
                location = null,
                risk = null
            )
        }
    }
}
