package com.zennerel.force

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import ad.force.ForceAdManager
import app.config.AppEnvironment
import com.ixnovik.privacy.ui.FeedbackActivity
import com.obrato.common_app.BaseApp
import java.lang.ref.WeakReference

/** The app's config and the main activity, for the screens and the ad code. */
object AppHolder {
    private lateinit var config: AppEnvironment
    private var mainActivity: WeakReference<AppCompatActivity>? = null

    // Read before the consent too (settings, toasts): the running application.
    val application: Application
        get() = BaseApp.instance()

    fun init(app: Application, config: AppEnvironment) {
        this.config = config
        config.init(app)
    }

    // The ad preloads, once the SDKs have started.
    fun postInit(app: Application) {
        ForceAdManager.preloadReward()
        ForceAdManager.preloadFullInterstitial()
        ForceAdManager.preloadInterstitial()
    }

    fun attachActivity(activity: AppCompatActivity) {
        mainActivity = WeakReference(activity)
    }

    fun getConfig(): Config = Config(config)

    fun strings(): Strings = Strings

    /** The pages the "me" tab opens, on the config's hooks. */
    class Config(private val env: AppEnvironment) {
        val channel: String
            get() = env.channel

        fun openService(context: Context) = env.openService(context)

        fun openPrivacyPolicy(context: Context) = env.openPrivacyPolicy(context)

        fun openFeedback(context: Context) = context.startActivity(Intent(context, FeedbackActivity::class.java))

    }

    object Strings {
        fun getString(@StringRes id: Int): String = application.getString(id)

        fun getSlotId(@StringRes id: Int): String = getString(id)
    }
}
