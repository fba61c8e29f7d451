package ad.interstitial

import ad.facade.AdSdkManager
import analytics.generateId
import analytics.logEvent
import analytics.logEventWithoutCount
import analytics.logEventWithZero
import analytics.logEventWithValue
import analytics.logIntEvent
import analytics.logCount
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
    // Placement id -> log id generated when the placement was added
    private val placementNames = mutableMapOf<String, String>()

    private val autoLoadListener = object : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(placementID: String) {
            val name = placementNames[placementID] ?: ""
            logEvent(name, placementID, AdSlot.REWARD_VIDEO)
        }

        override fun onRewardVideoAutoLoadFail(placementID: String, error: AdError) {
            val name = placementNames[placementID] ?: ""
            logEventWithZero(name, placementID, AdSlot.REWARD_VIDEO)
        }
    }

    fun addPlacement(placementId: String) {
        placementNames[placementId] = generateId()
        val name = placementNames[placementId]!!
        logEventWithoutCount(name, placementId, AdSlot.REWARD_VIDEO)
        applyLocalExtra(placementId)
        ATRewardVideoAutoAd.addPlacementId(placementId)
    }

    fun removePlacement(placementId: String) {
        ATRewardVideoAutoAd.removePlacementId(placementId)
        placementNames.remove(placementId)
    }

    fun isReady(placementId: String): Boolean {
        return ATRewardVideoAutoAd.isAdReady(placementId)
    }

    fun init(context: Context) {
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
        ATRewardVideoAutoAd.show(activity, placementId, object : ATRewardVideoAutoEventListener() {
            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                onPlayStart?.invoke()
                val name = placementNames[info.topOnPlacementId] ?: ""
                logEventWithValue(
                    name,
                    info.topOnPlacementId,
                    info.networkFirmId,
                    info.ecpm,
                    AdSlot.REWARD_VIDEO
                )
            }

            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
                onPlayEnd?.invoke()
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
                onPlayFailed?.invoke()
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo) {
                onClosed?.invoke()
                val name = placementNames[info.topOnPlacementId] ?: ""
                logCount(
                    name,
                    info.topOnPlacementId,
                    info.networkFirmId,
                    AdSlot.REWARD_VIDEO
                )
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
                onPlayClicked?.invoke()
                val name = placementNames[info.topOnPlacementId] ?: ""
                logIntEvent(
                    name,
                    info.topOnPlacementId,
                    info.networkFirmId,
                    AdSlot.REWARD_VIDEO
                )
            }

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
        val log_id = generateId()
        val slot = AdSlot.REWARD_VIDEO
        val adsAd = ATRewardVideoAd(activity, placementId)
        adsAd.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                onLoaded?.invoke()
                logEvent(log_id, placementId, slot)
                adsAd.show(activity)
            }

            override fun onRewardedVideoAdFailed(error: AdError?) {
                onFailed?.invoke()
                logEventWithZero(log_id, placementId, slot)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                onPlayStart?.invoke()
                logEventWithValue(
                    log_id,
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
                logCount(
                    log_id,
                    placementId,
                    info.networkFirmId,
                    slot
                )
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
                onPlayClicked?.invoke()
                logIntEvent(log_id, placementId, info.networkFirmId, slot)
            }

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
        applyLocalExtra(placementId, adsAd)
        adsAd.load()
        logEventWithoutCount(log_id, placementId, slot)
    }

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
        return placementNames.containsKey(placementId)
    }
}
