/*
 * Runs interstitial ads through the AnyThink SDK in two ways: auto-loaded placements registered
 * with ATInterstitialAutoAd, and one-off ads that load builds and shows itself. For auto-loaded
 * placements, addPlacement creates a request id, logs the request and registers the placement. The
 * shared requestIds map then lets autoLoadListener and the callbacks in show tag each load,
 * failure, show, click and close with that id. init hands autoLoadListener to the SDK, which is
 * how auto-load results reach the log. After removePlacement, events for that placement are logged
 * with an empty id.
 */
package ad.interstitial

import analytics.AdSlot
import analytics.generateId
import analytics.logAdLoaded
import analytics.logAdRequest
import analytics.logAdLoadFailed
import analytics.logAdShow
import analytics.logAdClick
import analytics.logAdClose
import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.interstitial.api.ATInterstitialListener

object InterstitialAds {
    /**
     * Receives auto-load results keyed by placement. A placement that was never added through
     * addPlacement, or was removed, has no entry, so its events are logged with an empty request
     * id. The AdError is neither logged nor passed on.
     */
    private val autoLoadListener = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(placementId: String) {
            val requestId = requestIds[placementId]
            logAdLoaded(requestId ?: "", placementId, AdSlot.Interstitial)
        }

        override fun onInterstitialAutoLoadFail(placementId: String, error: AdError) {
            val requestId = requestIds[placementId]
            logAdLoadFailed(requestId ?: "", placementId, AdSlot.Interstitial)
        }

    }

    // Request id generated for each auto-loaded placement
    private val requestIds = mutableMapOf<String, String>()


    /**
     * The id is stored before anything else, so the !! on the next line cannot fail and the
     * auto-load callbacks can find it. Adding the same placement again replaces its id, and later
     * events are logged under the new one.
     */
    fun addPlacement(placementId: String) {
        requestIds[placementId] = generateId()
        logAdRequest(requestIds[placementId]!!, placementId, AdSlot.Interstitial)
        ATInterstitialAutoAd.addPlacementId(placementId)
    }


    // Loads a one-off interstitial and shows it as soon as it has loaded
    fun load(
        activity: Activity, placementId: String,
        onShow: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onClose: ((ATAdInfo) -> Unit)? = null,
        onLoadFail: ((AdError?) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null
    ) {
        // Each call makes its own id, which the listener closure captures; it never enters
        // requestIds, so hasPlacement and removePlacement do not see one-off loads.
        val requestId = generateId()
        val slot = AdSlot.Interstitial

        val ad = ATInterstitial(activity, placementId).apply {
            setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    logAdLoaded(requestId,placementId,
                        slot)
                    // The ad is shown on the activity given to load as soon as it finishes
                    // loading; nothing here checks whether that activity is still active.
                    show(activity)
                }

                override fun onInterstitialAdLoadFail(error: AdError?) {
                    logAdLoadFailed(requestId,placementId,
                        slot)
                    onLoadFail?.invoke(error)
                }

                override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
                    onClicked?.invoke(adInfo)
                    logAdClick(requestId,placementId,adInfo.networkFirmId,slot)
                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo) {
                    onShow?.invoke(adInfo)
                    logAdShow(requestId,placementId,adInfo.networkFirmId,adInfo.ecpm, slot)
                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                    onClose?.invoke(adInfo)
                    logAdClose(requestId,placementId,adInfo.networkFirmId, slot)
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
                }

                override fun onInterstitialAdVideoError(error: AdError) {
                    onVideoError?.invoke(error)
                }
            })
            // Starts the load only after the listener is attached, so the loaded or failed
            // callback always has a listener to reach.
            load()
        }
        // The request is logged after load() is called, so a loaded or failed event that arrives
        // first would be logged before its request.
        logAdRequest(requestId,placementId, slot)
    }


    fun show(
        activity: Activity, placementId: String,
        onShow: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onClose: ((ATAdInfo) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null
    ) {
        // Shows whatever the SDK has ready for the placement. Ids are looked up by
        // adInfo.topOnPlacementId instead of the placementId argument.
        ATInterstitialAutoAd.show(activity, placementId, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
                onClicked?.invoke(adInfo)
                // Falls back to an empty id when the placement has no stored request id.
                val requestId = requestIds[adInfo.topOnPlacementId] ?: ""
                val placement = adInfo.topOnPlacementId
                logAdClick(
                    requestId,
                    placement,
                    adInfo.networkFirmId,
                    AdSlot.Interstitial
                )
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo) {
                onShow?.invoke(adInfo)
                val requestId = requestIds[adInfo.topOnPlacementId] ?: ""
                val placement = adInfo.topOnPlacementId
                logAdShow(
                    requestId,
                    placement,
                    adInfo.networkFirmId,
                    adInfo.ecpm,
                    AdSlot.Interstitial
                )
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                onClose?.invoke(adInfo)
                val requestId = requestIds[adInfo.topOnPlacementId] ?: ""
                val placement = adInfo.topOnPlacementId
                logAdClose(
                    requestId,
                    placement,
                    adInfo.networkFirmId,
                    AdSlot.Interstitial
                )
            }

            override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                onVideoError?.invoke(adError)
            }
        })
    }

    /**
     * Asks only the SDK and does not check requestIds, so a placement ready in the SDK but never
     * added here still reports true.
     */
    fun isReady(placementId: String): Boolean = ATInterstitialAutoAd.isAdReady(placementId)

    fun init(context: Context) {
        ATInterstitialAutoAd.init(context, null, autoLoadListener)
    }

    /**
     * The stored id is dropped after the SDK registration, so any callback that arrives later is
     * logged with an empty id.
     */
    fun removePlacement(placementId: String) {
        ATInterstitialAutoAd.removePlacementId(placementId)
        requestIds.remove(placementId)
    }

    /**
     * True only for placements added through addPlacement and not removed since.
     */
    fun hasPlacement(placementId: String) = placementId in requestIds
}
