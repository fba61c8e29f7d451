/*
 * Forwards ad preloading, interstitial display, spinner-backed loading and banner display to the
 * ad loaders, looking up placement names and slot ids from string resources through AppHolder.
 * Interstitial display goes through one shared InterstitialSlot, created when the object is first
 * accessed; it sends messages to Log.d and errors to LazyLogger.
 */
package ad.force

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ad.AdLoader
import app.ad.FeedAdLoader
import ads.InterstitialSlot
import com.zennerel.force.AppHolder
import com.zennerel.force.R
import app.util.LazyLogger

/**
 * 广告加载与展示的协调器。
 */
object ForceAdManager {
    fun preloadFullInterstitial() {
        AdLoader.preload(AppHolder.strings().getString(R.string.placement_full_interstitial))
    }

    /**
     * Created once with the object; showAd reuses this slot for whatever placementId it is given.
     */
    private val interstitialSlot = InterstitialSlot(
        AppHolder.strings().getSlotId(R.string.placement_interstitial),
        onMessage = { Log.d("ForceAdManager", it) },
        onError = { LazyLogger.log(it) }
    )

    /**
     * Preloads through the InterstitialSlot companion by slot id, not through the shared instance.
     */
    fun preloadInterstitial() {
        InterstitialSlot.preload(AppHolder.strings().getSlotId(R.string.placement_interstitial))
    }

    suspend fun showAd(
        activity: Activity,
        placementId: String,
        spinner: View? = null,
        loadInAdvance: Boolean = false,
        dismissible: Boolean = true
    ) = interstitialSlot.loadInMain(activity, placementId, spinner, loadInAdvance, dismissible)

    fun preloadReward() {
        AdLoader.preload(AppHolder.strings().getString(R.string.placement_reward))
    }

    suspend fun loadAd(activity: Activity, placementId: String, spinner: View? = null) =
        AdLoader.loadWithSpinner(activity, placementId, spinner)

    fun showBanner(placementId: String, adContainer: ViewGroup) {
        FeedAdLoader.showAd(placementId, adContainer)
    }
}
