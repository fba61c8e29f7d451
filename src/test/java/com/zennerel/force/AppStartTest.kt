/*
 * Drives the app's real start through the launcher, each time from a cleared consent, and checks
 * the consent dialogs, the SDK service registered on consent, consent remembered on a second
 * start, and the three tabs. Consent is given by clicking the dialog's yesButton, while two clicks
 * on noButton in a row close the app. Tab fragments are looked up by tag on the top activity's
 * fragment manager, which the getter reads again on each use, so it always follows the current top
 * screen.
 */
package com.zennerel.force

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adapter2.AdEventAdapter
import app.sdk.SdkRegistry
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.SecondDialogFragment
import com.obrato.common_app.ui.main.MainActivity
import com.obrato.tabbar.TabBar
import com.zennerel.force.ui.history.HistoryFragment
import com.zennerel.force.ui.home.HomeFragment
import com.zennerel.force.ui.my.MeFragment
import com.zennerel.phase.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.mmkv.MmkvSettings

/** The app as it starts: the manifest's application and launcher activity, driven like the start command. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = AppLauncher()
    /**
     * A getter rather than a stored value, so it follows whichever activity is on top at the time
     * of use.
     */
    private val fragments get() = (app.top as FragmentActivity).supportFragmentManager

    @Before
    fun firstStart() {
        MmkvSettings.privacyAgreed = false // the store outlives a test's application
        // A first start opens the main activity with the first consent dialog over it and no tab
        // fragments yet.
        app.open()
    }

    /**
     * The view is found by its id name, and the launcher then lets the app settle for a second.
     */
    private fun agree() = app.command("click yesButton")

    private fun tab(title: String) = app.command("click $title")

    @Test
    fun theManifestsAppStartsItsSdksOnConsent() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        assertTrue(app.top is MainActivity)
        agree()
        // Only after consent does the registry hand out the ad event adapter as its service.
        assertSame(AdEventAdapter, SdkRegistry.getService())
    }

    @Test
    fun firstStartAsksConsentThenShowsTheTabs() {
        assertTrue(fragments.findFragmentByTag(FirstDialogFragment::class.java.name)!!.isVisible)
        assertNull(fragments.findFragmentByTag("tab_home"))
        // The first refusal opens a second dialog, whose text must begin with the sentence checked
        // below.
        app.command("click noButton")
        assertTrue(fragments.findFragmentByTag(SecondDialogFragment::class.java.name)!!.isVisible)
        assertTrue((app.find("dialogContent") as TextView).text.startsWith("您的信任对我们非常重要"))
        agree()
        assertNull(app.dialog())
        assertTrue(fragments.findFragmentByTag("tab_home") is HomeFragment)
    }

    @Test
    fun disagreeingTwiceClosesTheApp() {
        val main = app.top
        app.command("click noButton")
        // The command returns false once the launcher has no activity left, which here means the
        // main activity finished after the second refusal.
        assertFalse(app.command("click noButton"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun consentIsRemembered() {
        agree()
        // A second launcher on the same application does not create the providers again, and the
        // stored consent skips both dialogs.
        val again = AppLauncher().apply { open() }
        assertNull(again.dialog())
        assertTrue((again.top as FragmentActivity).supportFragmentManager.findFragmentByTag("tab_home")!!.isVisible)
    }

    @Test
    fun tappingATabShowsItsFragmentAndTappingItAgainReselects() {
        agree()
        val bar = app.top.findViewById<TabBar>(com.obrato.app.R.id.tab_bar)
        assertEquals(listOf("首页", "历史记录", "我的"), (0 until 3).map { (bar.getChildAt(it) as TextView).text.toString() })
        tab("我的")
        assertTrue(fragments.findFragmentByTag("tab_me")!!.isVisible)
        // Switching tabs hides the old fragment but keeps it in the manager.
        assertTrue(fragments.findFragmentByTag("tab_home")!!.isHidden)
        var reselected: String? = null
        // Set after the tab is already selected, so only the repeated click below is recorded,
        // with the tab's tag as its argument.
        bar.onTabReSelectListener = { reselected = it }
        bar.getChildAt(2).performClick()
        assertEquals("tab_me", reselected)
    }

    @Test
    fun eachTabShowsItsContent() {
        agree()
        val home = fragments.findFragmentByTag("tab_home") as HomeFragment
        // isShown holds only when the view and every ancestor are visible and attached, so each
        // card row must really be on screen.
        assertTrue(listOf(home.binding.ktRl, home.binding.dsRl, home.binding.jdhRl, home.binding.fsRl).all { it.isShown })
        tab("历史记录")
        val history = fragments.findFragmentByTag("tab_tool") as HistoryFragment
        assertTrue(listOf(history.binding.ktRl, history.binding.dsRl, history.binding.jdhRl, history.binding.fsRl).all { it.isShown })
        tab("我的")
        val me = fragments.findFragmentByTag("tab_me") as MeFragment
        assertTrue(me.binding.settings.binding.itemPrivacy.isShown)
    }
}
