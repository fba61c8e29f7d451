/*
 * Wraps the AnyThink reward video SDK in two ways of showing an ad. In the auto-load path,
 * addPlacement registers a placement with ATRewardVideoAutoAd and records a request id in
 * requestIds, and show later plays whatever the SDK has ready. In the one-off path, load builds
 * its own ATRewardVideoAd and shows it as soon as it loads. In both paths each SDK callback first
 * runs the caller's optional lambda and then, for load, show, click and close events, logs an
 * analytics event under the request id and AdSlot.REWARD_VIDEO.
 */
package ad.interstitial

import ad.facade.AdSdkManager
import analytics.generateId
import analytics.logAdLoaded
import analytics.logAdRequest
import analytics.logAdLoadFailed
import analytics.logAdShow
import analytics.logAdClick
import analytics.logAdClose
import analytics.AdSlot
import analytics.DebugLog
import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoListener
import strings.StringDecoder

object RewardVideoAds {
    // Placement id -> request id generated when the placement was added
    private val requestIds = mutableMapOf<String, String>()

    /**
     * Shared by all auto-loaded placements. It looks up the id stored by addPlacement so that the
     * loaded or failed event pairs with the logged request, and it falls back to an empty id for a
     * placement that is not tracked, such as one already removed.
     */
    private val autoLoadListener = object : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(placementId: String) {
            val requestId = requestIds[placementId] ?: ""
            logAdLoaded(requestId, placementId, AdSlot.REWARD_VIDEO)
        }

        override fun onRewardVideoAutoLoadFail(placementId: String, error: AdError) {
            val requestId = requestIds[placementId] ?: ""
            logAdLoadFailed(requestId, placementId, AdSlot.REWARD_VIDEO)
        }
    }

    fun addPlacement(placementId: String) {
        // Each call makes a new id, so adding the same placement twice replaces the first id and
        // later events are logged under the second.
        requestIds[placementId] = generateId()
        // The non-null assertion holds because the key was assigned on the line above.
        val requestId = requestIds[placementId]!!
        logAdRequest(requestId, placementId, AdSlot.REWARD_VIDEO)
        // The local extra is applied before the placement is handed to the SDK.
        applyLocalExtra(placementId)
        ATRewardVideoAutoAd.addPlacementId(placementId)
    }

    fun removePlacement(placementId: String) {
        // After removal, hasPlacement returns false and any further events for this placement are
        // logged with an empty request id.
        ATRewardVideoAutoAd.removePlacementId(placementId)
        requestIds.remove(placementId)
    }

    /**
     * Readiness comes from the SDK alone and does not depend on whether the placement is in
     * requestIds.
     */
    fun isReady(placementId: String): Boolean {
        return ATRewardVideoAutoAd.isAdReady(placementId)
    }

    fun init(context: Context) {
        // Registers autoLoadListener, which logs the load results of every auto-loaded placement.
        ATRewardVideoAutoAd.init(context, null, autoLoadListener)
    }

    fun show(
        activity: Activity,
        placementId: String,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFailed: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onPlayClicked: (() -> Unit)? = null,
        onReward: ((Map<String, Any?>) -> Unit)? = null,
    ) {
        // A new listener is built on each call. The request id is looked up by
        // info.topOnPlacementId rather than by the placementId argument.
        ATRewardVideoAutoAd.show(activity, placementId, object : ATRewardVideoAutoEventListener() {
            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                onPlayStart?.invoke()
                val requestId = requestIds[info.topOnPlacementId] ?: ""
                logAdShow(
                    requestId,
                    info.topOnPlacementId,
                    info.networkFirmId,
                    info.ecpm,
                    AdSlot.REWARD_VIDEO
                )
            }

            // Play end and play failure are only forwarded to the caller and are not logged.
            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
                onPlayEnd?.invoke()
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
                onPlayFailed?.invoke()
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo) {
                onClosed?.invoke()
                val requestId = requestIds[info.topOnPlacementId] ?: ""
                logAdClose(
                    requestId,
                    info.topOnPlacementId,
                    info.networkFirmId,
                    AdSlot.REWARD_VIDEO
                )
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
                onPlayClicked?.invoke()
                val requestId = requestIds[info.topOnPlacementId] ?: ""
                logAdClick(
                    requestId,
                    info.topOnPlacementId,
                    info.networkFirmId,
                    AdSlot.REWARD_VIDEO
                )
            }

            override fun onReward(info: ATAdInfo) {
                // The reward payload holds ecpm, showId, encEcpmInfo, secretId and the SDK's USD
                // to RMB rate under keys from StringDecoder. It is written to DebugLog before it
                // is passed to onReward.
                val map = mutableMapOf<String, Any?>()
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.ecpm
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.showId
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.encEcpmInfo
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.secretId
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ATSDKUtils.getUsdChangeToRmbRate()
                DebugLog.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map)
                onReward?.invoke(map)
            }
        }
        )
    }

    // Loads a single reward video and shows it as soon as it is loaded
    fun load(
        activity: Activity,
        placementId: String,
        onLoaded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFailed: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onPlayClicked: (() -> Unit)? = null,
        onReward: ((Map<String, Any?>) -> Unit)? = null,
    ) {
        // One id per call is captured by every callback below, so all events of this ad share it.
        // This path never writes requestIds, so hasPlacement is unaffected by it.
        val requestId = generateId()
        val slot = AdSlot.REWARD_VIDEO
        val rewardVideoAd = ATRewardVideoAd(activity, placementId)
        rewardVideoAd.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                onLoaded?.invoke()
                logAdLoaded(requestId, placementId, slot)
                // The ad is shown immediately on load with the same activity that created it, so
                // the caller gets no chance to delay it.
                rewardVideoAd.show(activity)
            }

            override fun onRewardedVideoAdFailed(error: AdError?) {
                // On failure nothing is shown and nothing is retried. Only onFailed and the
                // failure log run.
                onFailed?.invoke()
                logAdLoadFailed(requestId, placementId, slot)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                onPlayStart?.invoke()
                logAdShow(
                    requestId,
                    placementId,
                    info.networkFirmId,
                    info.ecpm,
                    slot
                )
            }

            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) {
                onPlayEnd?.invoke()
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError, info: ATAdInfo) {
                onPlayFailed?.invoke()
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo) {
                onClosed?.invoke()
                logAdClose(
                    requestId,
                    placementId,
                    info.networkFirmId,
                    slot
                )
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
                onPlayClicked?.invoke()
                logAdClick(requestId, placementId, info.networkFirmId, slot)
            }

            // Builds the same payload as the auto-load path and hands it to this call's onReward.
            override fun onReward(info: ATAdInfo) {
                val map = mutableMapOf<String, Any?>()
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.ecpm
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.showId
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.encEcpmInfo
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = info.secretId
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ATSDKUtils.getUsdChangeToRmbRate()
                DebugLog.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map)
                onReward?.invoke(map)
            }
        })
        // The extra is set before load() so that it applies to this request.
        applyLocalExtra(placementId, rewardVideoAd)
        rewardVideoAd.load()
        logAdRequest(requestId, placementId, slot)
    }

    /**
     * Puts AdSdkManager.getAdId() under a decoded key. With an ad instance (the load path), the
     * map is set on that instance. With no instance (the addPlacement path), it is set per
     * placement on ATRewardVideoAutoAd.
     */
    private fun applyLocalExtra(placementId: String, ad: ATRewardVideoAd? = null) {
        val localSettings = mutableMapOf<String, Any?>()
        localSettings[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AdSdkManager.getAdId()
        if (ad != null) ad.setLocalExtra(localSettings)
        else ATRewardVideoAutoAd.setLocalExtra(
            placementId,
            localSettings
        )
    }

    fun hasPlacement(placementId: String): Boolean {
        // Returns true only between addPlacement and removePlacement for that id.
        return requestIds.containsKey(placementId)
    }
}
