/*
 * Routes ad requests to one of two backends. Each call to showCachedAd, loadAndShowAd, isAdReady
 * or addPlacement reads AdSdkManager.isAdExpired() at that moment: false sends the work to
 * AdContainerCallbacks, and true sends it to RewardVideoAds. hasAdCache, init and removePlacement
 * always use RewardVideoAds. Because the flag is read on every call, a placement added under one
 * branch may later be checked for readiness under the other.
 */
package ad.facade

import android.app.Activity
import android.content.Context
import ad.interstitial.RewardVideoAds
import ads.container.AdContainerCallbacks

object AdCallbackManager {
    /**
     * All callbacks are optional and are passed through unchanged. onExtra receives a map of extra
     * values from whichever backend runs.
     */
    fun showCachedAd(activity: Activity, placementId: String, onLoaded: (() -> Unit)? = null, onShown: (() -> Unit)? = null, onClicked: (() -> Unit)? = null, onDismissed: (() -> Unit)? = null, onFailed: (() -> Unit)? = null, onExtra: ((Map<String, Any?>) -> Unit)? = null) {
        if (!AdSdkManager.isAdExpired()) {
            AdContainerCallbacks.showAdWithDismiss(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onExtra)
        } else {
            RewardVideoAds.show(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onExtra)
        }
    }
    /**
     * Unlike showCachedAd, this also forwards onRewarded and onClosed, and both branches receive
     * the full callback set.
     */
    fun loadAndShowAd(activity: Activity, placementId: String, onLoaded: (() -> Unit)? = null, onShown: (() -> Unit)? = null, onClicked: (() -> Unit)? = null, onDismissed: (() -> Unit)? = null, onFailed: (() -> Unit)? = null, onRewarded: (() -> Unit)? = null, onClosed: (() -> Unit)? = null, onExtra: ((Map<String, Any?>) -> Unit)? = null) {
        if (!AdSdkManager.isAdExpired()) {
            AdContainerCallbacks.showAdWithCallbacks(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onRewarded, onClosed, onExtra)
        } else {
            RewardVideoAds.load(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onRewarded, onClosed, onExtra)
        }
    }
    fun isAdReady(placementId: String): Boolean {
        return if (!AdSdkManager.isAdExpired()) AdContainerCallbacks.isPlacementValid(placementId) else RewardVideoAds.isReady(placementId)
    }
    fun addPlacement(placementId: String) { if (!AdSdkManager.isAdExpired()) AdContainerCallbacks.validatePlacement(placementId) else RewardVideoAds.addPlacement(placementId) }
    fun hasAdCache(placementId: String): Boolean { return RewardVideoAds.hasPlacement(placementId) }
    fun init(context: Context) { RewardVideoAds.init(context) }
    fun removePlacement(placementId: String) { RewardVideoAds.removePlacement(placementId) }
}
