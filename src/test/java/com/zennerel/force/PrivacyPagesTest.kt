/*
 * Calls the privacy module's public entry points on an app started with consent already stored,
 * and checks what the screens they open show and do. The settings test registers a delegate around
 * the registry's current service that also records the ad containers attached to it, so the
 * screen's ad slot can be identified. The web page test uses the WebView shadow's history and
 * counters to check back navigation and teardown. After each entry point is called, a "#" command
 * does nothing itself, but its settle step opens the activity the call started.
 */
package com.zennerel.force

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.adapter2.AppConfigImpl
import app.ad.AdEventCallback
import app.sdk.SdkRegistry
import com.ixnovik.privacy.PrivacyDialogHelper
import com.ixnovik.privacy.R
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.obrato.widget.SettingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.mmkv.MmkvSettings

/** The privacy module's public calls, made on the started app (consent already given). */
@RunWith(RobolectricTestRunner::class)
class PrivacyPagesTest {
    private val app = AppLauncher()

    @Before
    fun start() {
        // With consent stored, opening the app shows no consent dialog.
        MmkvSettings.privacyAgreed = true
        app.open()
    }

    private fun title() = (app.find("title") as TextView).text.toString()

    /**
     * The y coordinate of the view within its window.
     */
    private fun windowTop(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /**
     * Depth-first search from the top window's decor view; returns the first WebView found, or
     * null if there is none.
     */
    private fun webView(v: View = app.top.window.decorView): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun privacySettingsScreenBindsItsRowsAndOpensItsPages() {
        val containers = ArrayList<ViewGroup>()
        val service = SdkRegistry.getService()
        // Every AdEventCallback member forwards to the existing service except attachAdContainer,
        // which also records the container; the application is passed to init again.
        SdkRegistry.init(object : AdEventCallback by service {
            override fun attachAdContainer(adContainer: ViewGroup) { containers += adContainer }
        }, RuntimeEnvironment.getApplication())
        PrivacyDialogHelper.openPrivacySettings(app.top)
        app.command("#")
        val settings = app.top as PrivacySettingsActivity
        // single() requires exactly one container to have been attached, and it must be the
        // settings screen's adContainer.
        assertSame(app.find("adContainer"), containers.single())
        // the first row sits right below the 44dp title bar
        assertEquals(windowTop(app.find("back")) + app.find("back").height, windowTop(app.find("pushItem")))
        val push = app.find("pushItem") as SettingItem
        val was = MmkvSettings.personalizedRecommendEnabled
        // Clicking the row's switch must flip the stored setting in either direction, so the test
        // starts from whatever value is stored.
        push.switch.performClick()
        assertEquals(!was, MmkvSettings.personalizedRecommendEnabled)
        assertEquals("1.0", (app.find("versionItem") as SettingItem).rightText.toString())
        val channel = app.find("channelItem") as SettingItem
        assertFalse(channel.isShown)
        // A long press on the version row reveals the hidden channel row, which shows the
        // service's channel.
        app.find("versionItem").performLongClick()
        assertTrue(channel.isShown)
        assertEquals(service.getChannel(), channel.rightText.toString())
        // Each row opens the web page screen with the mapped string as its title, and back returns
        // to the same settings instance.
        val pages = mapOf("serviceItem" to R.string.privacyTitle, "privacyItem" to R.string.confirmText, "feedbackItem" to R.string.cancelText)
        for ((row, page) in pages) {
            app.command("click $row")
            assertTrue(app.top is PrivacyWebViewActivity)
            assertEquals(settings.getString(page), title())
            app.command("back")
            assertSame(settings, app.top)
        }
        // Here "back" is the title bar button's id name, not the back key, and clicking it
        // finishes the settings screen.
        app.command("click back")
        assertTrue(settings.isFinishing)
    }

    @Test
    fun webPagesShowTheirTitleGoBackInTheirHistoryAndDestroyTheirWebView() {
        AppConfigImpl().openWebPage(app.top, "标题", "https://example.org/")
        app.command("#")
        assertEquals("标题", title())
        app.command("back")
        PrivacyDialogHelper.openPersonalInfoList(app.top)
        app.command("#")
        val page = app.top as PrivacyWebViewActivity
        assertEquals(page.getString(R.string.userProtocolText), title())
        val web = webView()!!
        // the url and title extras share one hidden key: the page loads its title
        assertEquals(title(), shadowOf(web).lastLoadedUrl)
        // Two history entries give the WebView somewhere to go back to.
        shadowOf(web).pushEntryToHistory(title()) // the page, then a link followed in it
        shadowOf(web).pushEntryToHistory("https://example.org/next")
        // With history present, the first back key goes back inside the WebView and keeps the page
        // open; the second back key finishes the page and destroys its WebView.
        app.command("back")
        assertSame(page, app.top)
        assertEquals(1, shadowOf(web).goBackInvocations)
        app.command("back")
        assertTrue(page.isDestroyed)
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
