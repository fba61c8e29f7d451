package cn.solroto.config

import android.app.Activity
import activity.monitor.PackageUtils
import analytics.RateChecker
import cn.solroto.config.model.AppConfig

/** The app's remote config (its defaults until one is fetched) and the ad rates it sets per user class. */
object ConfigManager {
    var config = AppConfig()

    fun getIntRewardConfig(): AppConfig.IntRewardConfig = config.intRewardConfig

    private fun isReview(activity: Activity): Boolean =
        PackageUtils.getVersionName(activity) in config.review_versions

    /** Ad on entering a page. */
    fun isAdEnabled(activity: Activity): Boolean = with(config.intRewardConfig) {
        RateChecker.check(if (isReview(activity)) reviewPageShowRate else normalPageShowRate)
    }

    /** Ad before a function opens. */
    fun isUnlockAdEnabled(activity: Activity): Boolean = with(config.intRewardConfig) {
        RateChecker.check(if (isReview(activity)) reviewClickShowRate else normalClickShowRate)
    }
}
