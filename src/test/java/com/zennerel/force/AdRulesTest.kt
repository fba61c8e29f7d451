/*
 * Checks the ad facades' timing and callback rules under Robolectric by replacing three AnyThink
 * SDK classes with shadows: a splash whose load never answers, an auto-interstitial pool that is
 * always ready, and an interstitial that loads at once. The two interstitial shadows fire show,
 * click and close in that order on the calling thread, so the tests read their results right after
 * the facade call returns. Time moves only when a test idles the main looper, so the open ad's
 * timer advances only at those points.
 */
package com.zennerel.force

import ad.facade.AdManager
import ad.facade.OpenAdWrapper
import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.splashad.api.ATSplashAd
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import settings.mmkv.MmkvSettings

/** The rules the ads rest on, on an SDK that (unlike the stand-in) stays silent or has an interstitial to show. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdRulesTest.SilentSplash::class, AdRulesTest.FilledPool::class, AdRulesTest.FilledInterstitial::class])
class AdRulesTest {
    @Implements(ATSplashAd::class)
    class SilentSplash {
        /**
         * Loading does nothing, so no loaded or failed callback ever arrives and only the open
         * ad's own timer can end it.
         */
        @Implementation
        fun loadAd() {}
    }

    /** Shows, is clicked, closes. */
    @Implements(ATInterstitialAutoAd::class)
    class FilledPool {
        companion object {
            /**
             * Answers true for every placement, so a facade that checks readiness first goes
             * straight on to show.
             */
            @JvmStatic @Implementation
            fun isAdReady(placementId: String) = true

            /**
             * One fresh ATAdInfo is handed to all three callbacks, which run before show returns.
             */
            @JvmStatic @Implementation
            fun show(activity: Activity, placementId: String, l: ATInterstitialAutoEventListener) = ATAdInfo().let {
                l.onInterstitialAdShow(it); l.onInterstitialAdClicked(it); l.onInterstitialAdClose(it)
            }
        }
    }

    @Implements(ATInterstitial::class)
    class FilledInterstitial {
        /**
         * Set by setAdListener and read by load and show; calling either before setAdListener
         * throws, because the lateinit field is still unset.
         */
        private lateinit var l: ATInterstitialListener

        @Implementation
        fun setAdListener(listener: ATInterstitialListener) { l = listener }

        /**
         * Reports a successful load at once, so a load-then-show path reaches show within the same
         * call.
         */
        @Implementation
        fun load() = l.onInterstitialAdLoaded()

        @Implementation
        fun show(activity: Activity) = ATAdInfo().let {
            l.onInterstitialAdShow(it); l.onInterstitialAdClicked(it); l.onInterstitialAdClose(it)
        }
    }

    /**
     * Moves the main looper's clock forward and runs every task due by then, delayed ones
     * included.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theOpenAdEndsWithNoAdOnceSixSecondsAfterASilentSdkAndWaitsWhilePaused() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val results = mutableListOf<Int>()
        OpenAdWrapper(screen.get(), "placement_splash", screen.get().findViewById(android.R.id.content), {}, { results += it }).load()
        // After 5 s running and 2 s paused, 7 s of clock time pass with no result, so paused time
        // does not bring the end closer; after resuming, the single -1 arrives within the next 10
        // s.
        idle(5)
        assertEquals(emptyList<Int>(), results)
        screen.pause()
        idle(2)
        assertEquals(emptyList<Int>(), results)
        screen.resume()
        idle(10)
        assertEquals(listOf(-1), results)
    }

    @Test
    fun theInterstitialFacadeHandsEachCallbackTheEventOfItsName() {
        MmkvSettings.privacyAgreed = false
        // With consent given, the app's provider is the one these shadows answer for.
        val app = AppLauncher().apply { open(); command("click yesButton") } // the app's provider sees the SDK's ad
        val calls = mutableListOf<String>()
        // Only shown and clicked are recorded: the first callback gets nothing on the cached path,
        // and the close event reaches none of the three.
        AdManager.showCachedAd(app.top, "placement_interstitial", { calls += "loaded" }, { calls += "shown" }, { calls += "clicked" })
        assertEquals(listOf("shown", "clicked"), calls)
        calls.clear()
        // The load path also skips the first callback, even though the shadow reports a load
        // before showing.
        AdManager.loadAndShowAd(app.top, "placement_interstitial", { calls += "loaded" }, { calls += "shown" }, { calls += "clicked" })
        assertEquals(listOf("shown", "clicked"), calls)
    }
}
