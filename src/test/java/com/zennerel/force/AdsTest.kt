/*
 * Exercises the ads, analytics and native ad container on an app started with consent, through two
 * shadows that record what reaches the event reporter's report call and Umeng's onEvent. Before
 * each test, consent is reset, the report list is emptied and the ad placement is cleared, because
 * the settings store, the shadows' lists and the SDK manager object all outlive a single test.
 * Time is driven by idling the main looper in fractions of a second, so banner callbacks, fragment
 * refreshes and timeouts run only at those points. Umeng's list is never cleared, so its test
 * reads only the last entry.
 */
package com.zennerel.force

import LanvaVio.EventReporter
import ad.facade.AdCallbackManager
import ad.facade.AdSdkManager
import ad.facade.AdSlotHost
import ad.facade.AnyThinkAdProvider
import ad.facade.HomeAdFragmentLoader
import ad.interstitial.BannerAd
import analytics.AdSlot
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ad.AdLoader
import app.adapter2.AdEventAdapter
import cn.solroto.api.model.TrackEventParam
import com.anythink.banner.api.ATBannerView
import com.obrato.statistics.UmengTracker
import com.umeng.analytics.MobclickAgent
import com.quatatec.ad.widget.HomeAdFragment
import com.quatatec.ad.widget.NativeAdContainer
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import settings.mmkv.MmkvSettings

/** The ads and analytics on their stand-ins (no fill), from the app's start or, where nothing in the app calls them, a caller's use. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [AdsTest.Queue::class, AdsTest.Umeng::class],
    instrumentedPackages = ["com.quatatec.ad.widget", "com.umeng.analytics"] // the fragment's refresh reads the host's clock
)
class AdsTest {
    /** The event queue up to its store (the store is the network issue's, stopped by a hidden string): what reaches it. */
    @Implements(EventReporter::class)
    class Queue {
        /**
         * Records the parameter in place of the real report.
         */
        @Implementation
        fun report(param: TrackEventParam) { reported += param }

        /**
         * Kept in the companion, so one list serves every instance and every test; it is emptied
         * in the setup.
         */
        companion object { val reported = mutableListOf<TrackEventParam>() }
    }

    /** The Umeng SDK's event call: what reaches it. */
    @Implements(value = MobclickAgent::class, isInAndroidSdk = false)
    class Umeng {
        companion object {
            /**
             * Collects each event's properties map; never cleared, so a test must read the most
             * recent entry.
             */
            val events = mutableListOf<Map<String, String>>()

            /**
             * Matches the three-argument overload that takes a String-to-String map, so by this
             * point every property value is already a string.
             */
            @JvmStatic
            @Implementation
            fun onEvent(context: Context, eventId: String, properties: Map<String, String>) { events += properties }
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own launcher.
     */
    private val app = AppLauncher()

    @Before
    fun startWithConsent() {
        MmkvSettings.privacyAgreed = false // the store outlives a test's application
        Queue.reported.clear()
        AdSdkManager.setAdPlacement(null) // a test sets it; the object outlives a test
        app.open()
        // The first start shows the consent dialog, and clicking its yes button starts the SDKs,
        // so each test begins on the main screen with them running.
        app.command("click yesButton")
    }

    /**
     * Seconds become whole milliseconds, so 0.1 idles 100 ms and 1.9 idles 1900 ms; anything below
     * a millisecond is dropped.
     */
    private fun idle(seconds: Double) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))

    @Test
    fun backOnTheMainScreenShowsTheExitDialog() {
        val main = app.top
        // The first back press on the main screen opens the exit dialog; the second back below
        // follows the "退出" choice, which sends the task to the back without finishing the
        // activity.
        app.command("back")
        assertTrue(app.dialog() is ui.exit.ExitDialog)
        val adArea = app.find("exitAdContainer") as ViewGroup
        assertFalse((adArea.getChildAt(0) as ViewGroup).getChildAt(0).isShown) // no fill: the ad area stays empty
        app.command("click 继续使用")
        assertNull(app.dialog())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        app.command("back")
        app.command("click 退出")
        assertNull(app.dialog())
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theAdSdkStartsOnConsentWithTheAppsProviderAndPlacement() {
        assertTrue(AdSdkManager.getAdProvider() is AnyThinkAdProvider)
        assertNull(AdSdkManager.getAdPlacement()) // the queue behind AdEventAdapter stops at a hidden string
        assertFalse(AdSdkManager.hasAdReady() || AdSdkManager.isSdkReady() || AdSdkManager.isAdLoaded() || AdSdkManager.isAdExpired())
        assertEquals("", AdSdkManager.getAdId())
        // Reads the application's private list of registered lifecycle callbacks by reflection, to
        // confirm the SDK manager's callbacks object was registered on it.
        val hooks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
        assertTrue((hooks.get(RuntimeEnvironment.getApplication()) as List<*>).contains(AdSdkManager.AdLifecycleCallbacks))
    }

    @Test
    fun aBannerRequestsEventsReachTheEventQueueUnderOneRequestId() {
        AdSdkManager.setAdPlacement(AdEventAdapter) // the app leaves it unset (see MyApp.initSdk)
        val box = FrameLayout(app.top)
        // With no ad held by the SDK, the slot host adds no view to the box.
        AdSlotHost("placement_banner", box).show()
        assertEquals(0, box.childCount) // the SDK holds no ad: no banner is asked for
        // Each call loads a new banner and then gives it 100 ms for its failure callback; by the
        // end a banner view sits first in the box.
        repeat(2) { BannerAd("placement_banner", box).loadBanner(300, 100); idle(0.1) }
        assertTrue(box.getChildAt(0) is ATBannerView)
        // The !! requires every reported event to carry extras.
        val events = Queue.reported.map { it.opt_extra!! }
        // Each load reports two events: a request with no value, then a failure with value 0.
        assertEquals(listOf(null, 0L, null, 0L), Queue.reported.map { it.opt_value }) // request, failed; twice
        assertTrue(Queue.reported.all { it.opt_label == "placement_banner" } && events.all { it.ad_type == AdSlot.BANNER.ordinal })
        // Events 0 and 1 come from the first load and share one request id; event 2 opens the
        // second load under a new one.
        assertEquals(events[0].request_id, events[1].request_id)
        assertNotEquals(events[0].request_id, events[2].request_id)
    }

    @Test
    fun aColdStartWithConsentEndsTheOpenAdWithNoAdAndTheTabsUsable() {
        // Drops the events from the setup's start, so only the second cold start's events remain.
        Queue.reported.clear()
        AdSdkManager.setAdPlacement(AdEventAdapter) // to see the open ad's no-fill event
        // A second launcher on the same application finds consent already stored, so it goes
        // straight to the main screen and the open ad runs.
        val again = AppLauncher().apply { open() }
        val content = again.top.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(1, content.childCount) // nothing over the main screen's layout
        // single() requires exactly one event, the open ad's no-fill.
        val noFill = Queue.reported.single().opt_extra!!
        assertEquals(AdSlot.SPLASH.ordinal, noFill.ad_type)
        again.command("click 历史记录")
        // The "历史记录" tab's fragment is tagged tab_tool.
        assertTrue((again.top as FragmentActivity).supportFragmentManager.findFragmentByTag("tab_tool")!!.isVisible)
    }

    @Test
    fun theHomeFeedAdFragmentChecksEveryTenSecondsAndRefreshesAfterAMinute() {
        // A plain activity, so only the loader's fragment is under test.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val box = FrameLayout(screen).apply { id = View.generateViewId() }
        screen.setContentView(box)
        idle(60.0) // the host's clock starts near 0, the fragment's first load waits for a minute since 0
        HomeAdFragmentLoader.showAdFragment(screen, box.id, "placement_banner")
        // 100 ms lets the fragment transaction commit and its first ad view be added.
        idle(0.1)
        val fragment = screen.supportFragmentManager.findFragmentById(box.id) as HomeAdFragment
        assertEquals("placement_banner", fragment.adPosition)
        val ad = fragment.binding.flAd1.getChildAt(0)
        assertFalse((ad as ViewGroup).getChildAt(0).isShown)
        // Ten seconds after the load the view is unchanged: the check runs, but it does not
        // replace the view before a minute has passed.
        idle(10.0)
        assertSame(ad, fragment.binding.flAd1.getChildAt(0))
        // Sixty seconds after the load in total, the ad view has been replaced.
        idle(50.0)
        assertNotEquals(ad, fragment.binding.flAd1.getChildAt(0))
        val last = fragment.binding.flAd1.getChildAt(0)
        // commitNow removes the fragment synchronously, before the next minute of idling.
        screen.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        idle(60.0)
        assertSame(last, fragment.binding.flAd1.getChildAt(0)) // a gone view is refreshed no more
    }

    @Test
    fun umengIsPreInitialisedAtStartAndTheOaidComesBackEmptyAfterTwoSeconds() {
        var oaid: String? = null
        // MainScope runs on the main looper, so the suspended call moves on only while the test
        // idles.
        MainScope().launch { oaid = UmengTracker.getOaid() }
        idle(1.9)
        // Still null at 1.9 s and "" at exactly 2.0 s: the OAID comes back empty after a
        // two-second wait.
        assertNull(oaid)
        idle(0.1)
        assertEquals("", oaid)
    }

    @Test
    fun anEventsPropertiesReachUmengAsTheirValues() {
        // The Int 2 reaches Umeng as "2", so every property value is turned into its string before
        // the call.
        UmengTracker.trackEvent("remote_used", mapOf("type" to "kt", "count" to 2))
        assertEquals(mapOf("type" to "kt", "count" to "2"), Umeng.events.last())
    }

    @Test
    fun theRewardVideoFacadeAndTheAdLoaderEndWithNoAd() {
        val failed = mutableListOf<String>()
        // Both facade calls fail before returning, in call order: the cached show reports its
        // failure without calling onShown, and load-and-show fails without a reward.
        AdCallbackManager.showCachedAd(app.top, "placement_reward", onShown = { failed += "shown" }, onFailed = { failed += "load" })
        AdCallbackManager.loadAndShowAd(app.top, "placement_reward", onRewarded = { failed += "rewarded" }, onFailed = { failed += "show" })
        assertEquals(listOf("load", "show"), failed)
        assertFalse(AdCallbackManager.isAdReady("placement_reward"))
        // With no fill, a second of idling leaves no dialog showing and no activity started.
        AdLoader.showAd(app.top, "placement_interstitial")
        idle(1.0)
        assertNull(app.dialog())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theNativeAdContainerScalesItsFirstChildToTheScreenWidth() {
        val container = NativeAdContainer(app.top)
        val screenWidth = app.top.resources.displayMetrics.widthPixels
        val child = View(app.top).apply { minimumHeight = 200 }
        container.addView(child)
        // Measured at exactly half the screen width, the container measures its child at the full
        // screen width and scales it by (W/2)/W = 0.5; the child's 200 px minimum height then
        // gives a container height of 200 × 0.5 = 100.
        container.measure(View.MeasureSpec.makeMeasureSpec(screenWidth / 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertEquals(0.5f, child.scaleX)
        assertEquals(screenWidth, child.measuredWidth)
        assertEquals(screenWidth / 2 to 100, container.measuredWidth to container.measuredHeight)
    }
}
