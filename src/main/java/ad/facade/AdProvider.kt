package ad.facade

import android.view.View

/** The ad state that AdSdkManager answers from; handed to AdSdkManager.initSdk. */
interface AdProvider {
    fun getView(): View?
    fun isReady(): Boolean
    fun isSdkReady(): Boolean
    fun isAdLoaded(): Boolean
    fun isExpired(): Boolean
    fun getId(): String?
}

/** Where the ad events of analytics/EventLog go; set with AdSdkManager.setAdPlacement. */
interface AdPlacement {
    fun trackEvent(
        category: String, action: String, label: String, value: Long?, eventTime: Long,
        ecpm: Double?, adType: Int, requestId: String
    )
}

typealias AdSwitch = AdSdkManager
