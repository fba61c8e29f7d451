/*
 * Runs a reward ad sequence when a config flag allows it, and may then chain a second ad.
 * checkAndShow and unlockAndShow differ only in which ConfigManager flag they test and in the log
 * line before the sequence. showBanner passes the banner placement to ForceAdManager.
 */
package ad.force

import android.app.Activity
import android.view.ViewGroup
import analytics.RateChecker
import cn.solroto.config.ConfigManager
import com.zennerel.force.AppHolder
import com.zennerel.force.R
import app.util.LazyLogger

object RewardAdController {
    private suspend fun showAdSequence(activity: Activity) {
        val placementId = AppHolder.strings().getString(R.string.placement_reward)
        ForceAdManager.loadAd(activity, placementId)
        val rewardConfig = ConfigManager.getIntRewardConfig()
        // Once the reward load returns, showNextRate decides whether a follow-up ad runs. If it
        // does, fullIntRate chooses between the full-screen placement through loadAd and the
        // shared interstitial slot through showAd.
        if (RateChecker.check(rewardConfig.showNextRate)) {
            if (RateChecker.check(rewardConfig.fullIntRate)) {
                ForceAdManager.loadAd(activity, AppHolder.strings().getString(R.string.placement_full_interstitial))
            } else {
                ForceAdManager.showAd(activity, AppHolder.strings().getSlotId(R.string.placement_interstitial))
            }
        }
    }

    suspend fun checkAndShow(activity: Activity) {
        if (ConfigManager.isAdEnabled(activity)) {
            showAdSequence(activity)
        }
    }

    suspend fun unlockAndShow(activity: Activity) {
        if (ConfigManager.isUnlockAdEnabled(activity)) {
            LazyLogger.log("看个广告解锁功能吧！")
            showAdSequence(activity)
        }
    }

    fun showBanner(adContainer: ViewGroup) {
        ForceAdManager.showBanner(AppHolder.strings().getString(R.string.placement_banner), adContainer)
    }
}
