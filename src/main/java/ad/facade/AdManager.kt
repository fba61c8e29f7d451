/*
 * Follows the same switching pattern, keyed on AdSdkManager.isAdLoaded(): false sends calls to
 * ads.container.AdEventHelper, and true sends them to InterstitialAds. hasAdCache, init and
 * removePlacement always use InterstitialAds.
 */
package ad.facade

import android.app.Activity
import android.content.Context
import ad.interstitial.InterstitialAds
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Facade封装层
 * 根据开关在两套底层实现之间切换
 */
object AdManager {

    fun showCachedAd(
        activity: Activity,
        placementId: String,
        onLoaded: ((ATAdInfo) -> Unit)? = null,
        onShown: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onError: ((AdError?) -> Unit)? = null
    ) {
        // Callbacks are mapped per branch. The helper receives onLoaded, onShown and onClicked.
        // InterstitialAds receives onShown as onShow, onClicked as is, and onError as
        // onVideoError.
        if (!AdSdkManager.isAdLoaded()) {
            ads.container.AdEventHelper.showAdWithError(activity, placementId, onLoaded, onShown, onClicked)
        } else {
            InterstitialAds.show(activity, placementId, onShow = onShown, onClicked = onClicked, onVideoError = onError)
        }
    }

    fun loadAndShowAd(
        activity: Activity,
        placementId: String,
        onLoaded: ((ATAdInfo) -> Unit)? = null,
        onShown: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onLoadError: ((AdError?) -> Unit)? = null,
        onShowError: ((AdError?) -> Unit)? = null
    ) {
        // On the InterstitialAds branch, load errors go to onLoadFail and show errors go to
        // onVideoError, so the two failure paths stay separate. The helper branch takes only the
        // first three callbacks.
        if (!AdSdkManager.isAdLoaded()) {
            ads.container.AdEventHelper.showAd(activity, placementId, onLoaded, onShown, onClicked)
        } else {
            InterstitialAds.load(activity, placementId, onShow = onShown, onClicked = onClicked, onLoadFail = onLoadError, onVideoError = onShowError)
        }
    }

    fun isAdReady(placementId: String): Boolean {
        return if (!AdSdkManager.isAdLoaded()) ads.container.AdEventHelper.isPlacementValid(placementId)
               else InterstitialAds.isReady(placementId)
    }

    fun addPlacement(placementId: String) {
        if (!AdSdkManager.isAdLoaded()) ads.container.AdEventHelper.validatePlacement(placementId)
        else InterstitialAds.addPlacement(placementId)
    }

    /**
     * Checks InterstitialAds regardless of the flag.
     */
    fun hasAdCache(placementId: String): Boolean {
        return InterstitialAds.hasPlacement(placementId)
    }

    fun init(context: Context) {
        InterstitialAds.init(context)
    }

    fun removePlacement(placementId: String) {
        InterstitialAds.removePlacement(placementId)
    }
}
