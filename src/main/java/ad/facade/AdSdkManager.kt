/*
 * Sets up the ad SDK and then holds the app's ad provider and current placement for the whole
 * process. initSdk stores the provider, sets logging, channels and Baidu extras, calls ATSDK.init
 * and start, then registers AdLifecycleCallbacks on the Application. Each time an activity is
 * created, those callbacks ask the provider for a view and lay it over listed activities. The
 * query methods pass through to the provider and return false or an empty id when none is set.
 */
package ad.facade

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import activity.monitor.ActivityLifecycleAdapter
import analytics.DebugLog
import com.anythink.core.api.ATSDK
import com.anythink.network.baidu.BaiduATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import crypt.StringCrypt

object AdSdkManager {
    private var adProvider: AdProvider? = null
    private var adPlacement: AdPlacement? = null

    /**
     * True only when the activity's full runtime class name appears in the list.
     */
    private fun isAllowedActivity(activity: Activity): Boolean {
        val allowed = listOf<String>()
        return allowed.contains(activity.javaClass.name)
    }

    fun initSdk(
        application: Context,
        debugMode: Boolean,
        appId: String,
        appKey: String,
        channel: String,
        subChannel: String,
        globalAdProvider: AdProvider
    ) {
        // Stored before the callbacks are registered, so they can already find it.
        adProvider = globalAdProvider
        DebugLog.setEnabled(debugMode)

        if (debugMode) {
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(application)
        }
        ATSDK.setPersonalizedAdStatus(1)
        ATSDK.setChannel(channel)
        // The builder gets its extras and is handed to the Baidu init manager before ATSDK.init
        // runs.
        val builder = BDAdConfig.Builder()
        builder.putExtraParam(StringCrypt.decode(byteArrayOf(), byteArrayOf()), StringCrypt.decode(byteArrayOf(), byteArrayOf()))
        builder.putExtraParam(StringCrypt.decode(byteArrayOf(), byteArrayOf()), StringCrypt.decode(byteArrayOf(), byteArrayOf()))
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder)
        ATSDK.init(application, appId, appKey)

        // 启动
        ATSDK.start()
        if (debugMode) {
            ATSDK.testModeDeviceInfo(application) { onEvent(it) }
        }
        // An empty subChannel is replaced by a decoded fallback; any other value passes through.
        ATSDK.setSubChannel(if (subChannel.isEmpty()) StringCrypt.decode(byteArrayOf(), byteArrayOf()) else subChannel)

        val appContext = application.applicationContext
        // When the context is not an Application, no callbacks are registered and no ad view is
        // ever attached.
        if (appContext is Application) {
            appContext.registerActivityLifecycleCallbacks(AdLifecycleCallbacks)
        }
    }

    object AdLifecycleCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
            DebugLog.debug(StringCrypt.decode(byteArrayOf(), byteArrayOf()) + activity.javaClass.name)
            try {
                // Stops when there is no provider or no view; the view is fetched before the allow
                // check.
                val ad = getAdProvider()?.getView() ?: return
                if (!isAllowedActivity(activity)) return

                val window = activity.findViewById<ViewGroup>(android.R.id.content)
                // rootView is the window's top view, so the ad fills the whole window.
                val container = window.rootView
                if (container is FrameLayout) {
                    container.addView(
                        ad,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            } catch (e: Throwable) {
                // Errors such as the view still having a parent from an earlier activity are
                // printed and ignored, so the activity is still created.
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun onDeviceInfo(s: String) {

    }

    @JvmStatic
    fun onEvent(s: String) {
    }

    @JvmStatic
    fun getAdProvider(): AdProvider? {
        return adProvider
    }

    fun hasAdReady(): Boolean {
        return adProvider?.isReady() ?: false
    }

    fun isSdkReady(): Boolean {
        return adProvider?.isSdkReady() ?: false
    }

    fun setAdPlacement(placement: AdPlacement?) {
        adPlacement = placement
    }

    fun isAdLoaded(): Boolean {
        return adProvider?.isAdLoaded() ?: false
    }

    fun isAdExpired(): Boolean {
        return adProvider?.isExpired() ?: false
    }

    fun getAdId(): String {
        return adProvider?.getId() ?: ""
    }

    fun getAdPlacement(): AdPlacement? {
        return adPlacement
    }
}
