package ad.facade

import ad.interstitial.InterstitialAds
import ad.interstitial.RewardVideoAds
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

/**
 * The app's AdProvider: each switch is on only while the AnyThink SDK holds a ready ad in its pools for one
 * of the app's placements; no overlay view, no user id (the app has no sign-in).
 */
class AnyThinkAdProvider(private val placementIds: List<String>) : AdProvider {
    private fun anyReady() = placementIds.any { InterstitialAds.isReady(it) || RewardVideoAds.isReady(it) }
    override fun getView(): View? = null
    override fun isReady() = anyReady()
    override fun isSdkReady() = anyReady()
    override fun isAdLoaded() = anyReady()
    override fun isExpired() = anyReady()
    override fun getId(): String? = null
}
