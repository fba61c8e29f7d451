package ad.interstitial

import analytics.AdSlot
import analytics.generateId
import analytics.logEvent
import analytics.logEventWithoutCount
import analytics.logEventWithZero
import analytics.logEventWithValue
import analytics.logIntEvent
import analytics.logCount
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
    private val autoLoadListener = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(placementId: String) {
            val scene = placementIds[placementId]
            logEvent(scene ?: "", placementId, AdSlot.Interstitial)
        }

        override fun onInterstitialAutoLoadFail(placementId: String, error: AdError) {
            val scene = placementIds[placementId]
            logEventWithZero(scene ?: "", placementId, AdSlot.Interstitial)
        }

    }

    // Scene id generated for each auto-loaded placement
    private val placementIds = mutableMapOf<String, String>()


    fun addPlacement(placementId: String) {
        placementIds[placementId] = generateId()
        logEventWithoutCount(placementIds[placementId]!!, placementId, AdSlot.Interstitial)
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
        val scene = generateId()
        val slot = AdSlot.Interstitial

        val ad = ATInterstitial(activity, placementId).apply {
            setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    logEvent(scene,placementId,
                        slot)
                    show(activity)
                }

                override fun onInterstitialAdLoadFail(error: AdError?) {
                    logEventWithZero(scene,placementId,
                        slot)
                    onLoadFail?.invoke(error)
                }

                override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
                    onClicked?.invoke(adInfo)
                    logIntEvent(scene,placementId,adInfo.networkFirmId,slot)
                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo) {
                    onShow?.invoke(adInfo)
                    logEventWithValue(scene,placementId,adInfo.networkFirmId,adInfo.ecpm, slot)
                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                    onClose?.invoke(adInfo)
                    logCount(scene,placementId,adInfo.networkFirmId, slot)
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
                }

                override fun onInterstitialAdVideoError(error: AdError) {
                    onVideoError?.invoke(error)
                }
            })
            load()
        }
        logEventWithoutCount(scene,placementId, slot)
    }


    fun show(
        activity: Activity, placementId: String,
        onShow: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onClose: ((ATAdInfo) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null
    ) {
        ATInterstitialAutoAd.show(activity, placementId, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
                onClicked?.invoke(adInfo)
                val scene = placementIds[adInfo.topOnPlacementId] ?: ""
                val placement = adInfo.topOnPlacementId
                logIntEvent(
                    scene,
                    placement,
                    adInfo.networkFirmId,
                    AdSlot.Interstitial
                )
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo) {
                onShow?.invoke(adInfo)
                val scene = placementIds[adInfo.topOnPlacementId] ?: ""
                val placement = adInfo.topOnPlacementId
                logEventWithValue(
                    scene,
                    placement,
                    adInfo.networkFirmId,
                    adInfo.ecpm,
                    AdSlot.Interstitial
                )
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                onClose?.invoke(adInfo)
                val scene = placementIds[adInfo.topOnPlacementId] ?: ""
                val placement = adInfo.topOnPlacementId
                logCount(
                    scene,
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

    fun isReady(placementId: String): Boolean = ATInterstitialAutoAd.isAdReady(placementId)

    fun init(context: Context) {
        ATInterstitialAutoAd.init(context, null, autoLoadListener)
    }

    fun removePlacement(placementId: String) {
        ATInterstitialAutoAd.removePlacementId(placementId)
        placementIds.remove(placementId)
    }

    fun hasPlacement(placementId: String) = placementId in placementIds
}
