package ad.facade

import android.app.Activity
import android.content.Context
import ad.interstitial.RewardVideoAds as InterstitialCallbacks
import ads.container.AdContainerCallbacks

object AdCallbackManager {
    fun loadAd(activity: Activity, placementId: String, onLoaded: (() -> Unit)? = null, onShown: (() -> Unit)? = null, onClicked: (() -> Unit)? = null, onDismissed: (() -> Unit)? = null, onFailed: (() -> Unit)? = null, onExtra: ((Map<String, Any?>) -> Unit)? = null) {
        if (!AdSwitch.isAdExpired()) {
            AdContainerCallbacks.showAdWithDismiss(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onExtra)
        } else {
            InterstitialCallbacks.show(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onExtra)
        }
    }
    fun showAd(activity: Activity, placementId: String, onLoaded: (() -> Unit)? = null, onShown: (() -> Unit)? = null, onClicked: (() -> Unit)? = null, onDismissed: (() -> Unit)? = null, onFailed: (() -> Unit)? = null, onRewarded: (() -> Unit)? = null, onClosed: (() -> Unit)? = null, onExtra: ((Map<String, Any?>) -> Unit)? = null) {
        if (!AdSwitch.isAdExpired()) {
            AdContainerCallbacks.showAdWithCallbacks(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onRewarded, onClosed, onExtra)
        } else {
            InterstitialCallbacks.load(activity, placementId, onLoaded, onShown, onClicked, onDismissed, onFailed, onRewarded, onClosed, onExtra)
        }
    }
    fun isAdReady(placementId: String): Boolean {
        return if (!AdSwitch.isAdExpired()) AdContainerCallbacks.isPlacementValid(placementId) else InterstitialCallbacks.isReady(placementId)
    }
    fun destroyAd(placementId: String) { if (!AdSwitch.isAdExpired()) AdContainerCallbacks.validatePlacement(placementId) else InterstitialCallbacks.addPlacement(placementId) }
    fun hasAdCache(placementId: String): Boolean { return InterstitialCallbacks.hasPlacement(placementId) }
    fun init(context: Context) { InterstitialCallbacks.init(context) }
    fun preloadAd(placementId: String) { InterstitialCallbacks.removePlacement(placementId) }
}
