/*
 * Wraps the Umeng analytics SDK as a singleton. preInitSdk stores the application context, key and
 * channel, and it must run before initSdk, which reads those lateinit fields. getOaid hands one
 * continuation to two callbacks and returns whichever value resumes it within two seconds.
 * Otherwise it returns an empty string.
 */
package com.obrato.statistics

import android.annotation.SuppressLint
import android.app.ActivityThread
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("StaticFieldLeak")
object UmengTracker {

    private lateinit var appContext: Context
    private lateinit var appKey: String
    private lateinit var channel: String

    fun preInitSdk(context: Context, appKey: String, channel: String) {
        // Stores the application context rather than the caller's, so the singleton holds no
        // Activity.
        this.appContext = context.applicationContext
        this.appKey = appKey
        this.channel = channel
        UMConfigure.preInit(context, appKey, channel)
    }

    fun initSdk(logEnabled: Boolean) {
        //set to true to enable Logcat output of Umeng SDK.
        UMConfigure.setLogEnabled(logEnabled)
        UMConfigure.init(appContext, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * oaid 获取超时时间 2秒
     */
    private const val OAID_TIME_OUT = 2000L
    suspend fun getOaid(): String {
        var oaid: String = ""
        try {
            // A timeout makes this null, so the let is skipped and oaid stays empty; an exception
            // is printed and also leaves it empty.
            withTimeoutOrNull(OAID_TIME_OUT) {
                // Asks both the Umeng SDK and DemoHelper for the id
                suspendCancellableCoroutine<String> {
                    UMConfigure.getOaid(appContext, OaidCallback(it))
                    DemoHelper(DeviceIdCallback(it)).getDeviceIds(appContext)
                }
            }?.let { oaid = it }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return oaid
    }

    @JvmOverloads
    fun trackEvent(eventId: String, properties: Map<String, Any>? = null) {
        //参数一：当前上下文context
        //参数二：自定义事件名称
        //参数三：自定义事件标签描述
        properties?.let {
            // Each property value is sent as its toString, so 3 becomes "3"; a null map takes the
            // overload without attributes.
            MobclickAgent.onEvent(
                ActivityThread.currentApplication(),
                eventId,
                properties.mapValues { it.value.toString() })
        } ?: MobclickAgent.onEvent(ActivityThread.currentApplication(), eventId)
    }

    @JvmOverloads
    fun trackSimpleEvent(eventId: String) =
        this.trackEvent(eventId)

    fun getPlaceholder(): String = ""
}
