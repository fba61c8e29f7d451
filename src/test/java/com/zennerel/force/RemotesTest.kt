/*
 * Drives the whole app through AppLauncher text commands. Each test clears consent, opens the app,
 * accepts with yesButton, picks a bottom tab, then taps views by their text or id. It checks the
 * top activity's bindings, toasts, the vibrator and the ForceRepository store. RemotesTest runs
 * with ShadowConsumerIrManager, so the app finds an IR emitter; NoEmitterTest runs without it. The
 * helpers share one AppLauncher per test instance. Steps inside a test depend on each other: which
 * screen a tap lands on and which rows the store holds follow from the earlier taps.
 */
package com.zennerel.force

import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.EventReporter
import app.textutil.lastClickTimes
import brands.BrandCatalog
import com.ixnovik.privacy.ui.FeedbackActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.zennerel.force.ui.brand.BrandSelectActivity
import com.zennerel.force.ui.brand.HardwareDescActivity
import com.zennerel.force.ui.ctrs.DsCtrActivity
import com.zennerel.force.ui.ctrs.FsCtrActivity
import com.zennerel.force.ui.ctrs.JdhCtrActivity
import com.zennerel.force.ui.ctrs.KtCtrActivity
import com.zennerel.force.ui.history.HistoryActivity
import com.zennerel.force.ui.my.MeFragment
import force.cache.ForceCacheSettings
import force.cache.ForceRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import settings.mmkv.MmkvSettings

/** The remotes, each from the app's start: launcher, consent, tab, taps, the activities the app starts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowConsumerIrManager::class])
class RemotesTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh launcher;
     * static stores such as MmkvSettings are not reset this way.
     */
    private val app = AppLauncher()

    /**
     * The order matters: consent is cleared so that the consent screen appears, yesButton
     * dismisses it, and only then is the tab reachable by its text.
     */
    private fun open(tab: String) {
        MmkvSettings.privacyAgreed = false // the consent store outlives a test's application
        app.open()
        app.command("click yesButton")
        app.command("click $tab")
    }

    /** A tap after the keys' 500 ms guard has passed: the guards read the wall clock, which the host does not advance. */
    private fun click(what: String) {
        (Class.forName("app.util.ClickDelayGuardKt").getDeclaredField("clickTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Two separate guard maps are cleared before every tap: the private clickTimes field
        // reached by reflection and this one. Because of that, repeat(n) { click(x) } delivers n
        // taps instead of one.
        lastClickTimes.clear()
        app.command("click $what")
    }

    /**
     * The cast is checked because T is reified, so landing on the wrong screen fails with
     * ClassCastException.
     */
    private inline fun <reified T> top(): T = app.top as T

    private fun text(view: View) = (view as TextView).text.toString()

    /**
     * The toast must carry a custom view containing toast_text; the !! fails the test if the
     * latest toast has no view.
     */
    private fun toast() = text(ShadowToast.getLatestToast().view!!.findViewById(com.obrato.widget.R.id.toast_text))

    /** The history store writes on an IO thread: let it finish, then the main thread. */
    private fun settleIo() = repeat(60) { Thread.sleep(20); app.command("") }

    /** The switch asks "是否有反应？" first; its cancel button (tv_cancel) turns the remote on. */
    private fun switchOn(switch: String) {
        click(switch)
        // The prompt is read through app.window() rather than an activity binding.
        assertEquals("是否有反应？", text(app.window().findViewById(R.id.ilII1I)))
        click("lL丨I丨lLI")
    }

    @Test
    fun homeCardsOpenTheBrandSelectionOfTheirType() {
        open("首页")
        // Each pair is a home card's text and the title BrandSelectActivity must show for it.
        for ((card, title) in listOf("空调" to "选择空调品牌", "电视" to "选择电视品牌", "机顶盒" to "选择机顶盒品牌", "风扇" to "选择风扇品牌")) {
            click(card)
            assertEquals(title, text(top<BrandSelectActivity>().binding.titleTv))
            // Leaves the brand list after each check, so that the next card is tapped from the
            // home tab.
            click("丨i")
        }
    }

    @Test
    fun brandSelectionListsBrandsFollowsTheLetterBarAndOpensTheRemote() {
        open("首页")
        click("电视")
        val brands = top<BrandSelectActivity>().binding
        // The two adapters must hold exactly the hot list and the full TV list of the catalog.
        assertEquals(BrandCatalog.hotTvBrands.size, brands.recyclerViewHot.adapter!!.itemCount)
        assertEquals(BrandCatalog.tvBrands.size, brands.recyclerView.adapter!!.itemCount)
        val first = brands.recyclerView.getChildAt(0)
        assertEquals(BrandCatalog.tvBrands[0].nameWord, text(first.findViewById(R.id.word_tv)))
        // The letter label shows on the first row and must not be shown on the second.
        assertFalse(brands.recyclerView.getChildAt(1).findViewById<View>(R.id.word_tv).isShown)

        val sidebar = brands.sidebar
        // A down event at x 1 and y height−1 hits the sidebar's bottom pixel, which is its last
        // letter.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, sidebar.height - 1f, 0))
        app.command("")
        // last is the start of the final letter group. For example, if the last three brands share
        // a letter at positions 40 to 42, last is 40, and the list must have scrolled so that
        // position 40 or later is visible.
        val last = BrandCatalog.tvBrands.indexOfFirst { it.nameWord == BrandCatalog.tvBrands.last().nameWord }
        assertTrue((brands.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= last)

        click(BrandCatalog.hotTvBrands[0].name)
        // The remote's title is the brand name followed by the device suffix.
        assertEquals(BrandCatalog.hotTvBrands[0].name + "电视", text(top<DsCtrActivity>().binding.tvName))
    }

    @Test
    fun airConditionerKeysCycleAndStopAtTheirLimits() {
        open("首页")
        click("空调")
        click(BrandCatalog.hotAcBrands[0].name)
        val kt = top<KtCtrActivity>().binding
        // All AC keys below are tapped only after the power switch is on.
        switchOn("I1L")
        click("iLlI丨1丨丨")
        assertEquals("上下不摆动", text(kt.bdTv))
        repeat(2) { click("i丨l") }
        assertEquals("风速低", text(kt.levelTv))
        click("l丨Ii丨")
        assertEquals("制冷", text(kt.modeTv))
        // Ten up taps must end at 35 with the high-limit toast, so the value stops there instead
        // of passing it.
        repeat(10) { click("I1ll1i") }
        assertEquals("35", text(kt.tempTv))
        assertEquals("温度过高", toast())
        // From 35, 25 steps reach 10, and the extra tap is refused with the low-limit toast.
        repeat(26) { click("LLLI") }
        assertEquals("10", text(kt.tempTv))
        assertEquals("温度过低", toast())
        repeat(3) { click("iII") }
        // Three timer taps read 1.5h.
        assertEquals("1.5h", text(kt.timerTv))
        repeat(8) { click("iII") }
        // Eight more taps bring the label back to the off text, so the timer cycles.
        assertEquals("定时关", text(kt.timerTv))
    }

    @Test
    fun tvAndFanRemotesWaitForTheSwitchThenTakeKeys() {
        open("首页")
        click("机顶盒")
        click(BrandCatalog.hotTvBrands[0].name)
        assertEquals(BrandCatalog.hotTvBrands[0].name + "机顶盒", text(top<DsCtrActivity>().binding.tvName))
        click("丨l丨Lili")
        // Before the switch is on, a key only warns and vibrates for 50 ms.
        assertEquals("请先打开开关", toast())
        assertEquals(50L, shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java)).milliseconds)
        switchOn("丨iiLIL1")
        // The count is reset here, so the zero checks below cover only taps made after switch-on.
        ShadowToast.reset()
        click("丨l丨Lili")
        assertEquals(0, ShadowToast.shownToastCount())

        // Two taps lead back to the home tab.
        click("丨i")
        click("丨i")
        click("风扇")
        click(BrandCatalog.hotFanBrands[0].name)
        assertEquals(BrandCatalog.hotFanBrands[0].name + "风扇", text(top<FsCtrActivity>().binding.tvName))
        switchOn("I1L")
        click("llIiil1L1")
        // Still zero since the reset at 141: neither the fan's switch-on nor its key showed a
        // toast.
        assertEquals(0, ShadowToast.shownToastCount())

        // Builds JdhCtrActivity directly through create, start and resume; the test passes only if
        // this does not throw.
        Robolectric.buildActivity(JdhCtrActivity::class.java).setup()
    }

    @Test
    fun firstPowerOnSavesTheRemoteOnceByType() {
        open("首页")
        click("空调")
        val brand = BrandCatalog.hotAcBrands[0].name
        click(brand)
        // The row count before powering on, so the check below measures only what this test adds.
        val saved = runBlocking { ForceRepository.query("kt") }.size
        switchOn("I1L")
        // On, off and on again: the second power-on must not add another row.
        click("I1L")
        switchOn("I1L")
        settleIo()
        val kt = runBlocking { ForceRepository.query("kt") }
        assertEquals(saved + 1, kt.size)
        // The newly saved row is expected at index 0 of the query result.
        assertEquals(brand, kt[0].name)
        // The remote is stored under "kt" only and never under "ds".
        assertTrue(kt.all { it.type == "kt" } && runBlocking { ForceRepository.query("ds") }.none { it.name == brand })
    }

    @Test
    fun historyTabListsSavedRemotesAndReopensThemWithoutSavingAgain() {
        val brand = BrandCatalog.hotAcBrands[0].name
        // Inserted before the app opens, so the AC history already has a row.
        runBlocking { ForceRepository.insert(brand, "kt") }
        open("历史记录")
        click("空调")
        settleIo()
        val history = top<HistoryActivity>()
        assertEquals("空调历史记录", text(app.window().findViewById(com.obrato.widget.R.id.title)))
        assertEquals(brand + "空调", text(history.binding.recyclerView.getChildAt(0).findViewById(R.id.name_tv)))

        val saved = runBlocking { ForceRepository.query("kt") }.size
        click(brand + "空调")
        // Opening a saved remote passes from = "his", which the count check below relies on.
        assertEquals("his", top<KtCtrActivity>().intent.getStringExtra("from"))
        switchOn("I1L")
        settleIo()
        // Powering on a reopened remote leaves the row count unchanged.
        assertEquals(saved, runBlocking { ForceRepository.query("kt") }.size)

        app.command("back")
        app.command("back")
        click("电视")
        settleIo()
        // The TV history must be empty at this point, so no "ds" row may exist yet.
        assertTrue(top<HistoryActivity>().binding.emptyLl.isShown)
        click("i1LII")
        // The empty page's button opens brand selection for deviceType "ds".
        assertEquals("ds", top<BrandSelectActivity>().intent.getStringExtra("deviceType"))
        click(BrandCatalog.hotTvBrands[0].name)
        switchOn("丨iiLIL1")
        settleIo()
        app.command("back")
        app.command("back")
        settleIo()
        // After the TV remote is saved and the test returns twice, the same history page must show
        // its list instead of the empty view.
        assertTrue(top<HistoryActivity>().binding.recyclerView.isShown)
    }

    @Test
    fun meTabTogglesPersistAndRowsOpenTheirPages() {
        val events = ArrayList<String>()
        // Replaces the global reporter so that trackEvent names are collected; parameterised
        // events are dropped.
        EventReporter.reporter = object : EventReporter {
            override fun trackEvent(eventName: String) { events += eventName }
            override fun trackEventWithParams(eventName: String, params: Map<String, String>) {}
        }
        open("我的")
        // Opening the tab must report exactly one event.
        assertEquals(listOf("my_page"), events)
        // single() fails unless exactly one MeFragment is attached.
        val me = top<FragmentActivity>().supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().binding
        click("sound_rl")
        click("vibrate_rl")
        // One tap each turns both settings off, so both are expected to start on.
        assertFalse(ForceCacheSettings.clickSound || ForceCacheSettings.clickVibrate)
        assertEquals(R.mipmap.ic_switch_off, shadowOf(me.soundIv.drawable).createdFromResId)
        assertEquals(R.mipmap.ic_switch_off, shadowOf(me.vibrateIv.drawable).createdFromResId)
        click("sound_rl")
        click("vibrate_rl")
        assertTrue(ForceCacheSettings.clickSound && ForceCacheSettings.clickVibrate)
        assertEquals(R.mipmap.ic_switch_on, shadowOf(me.soundIv.drawable).createdFromResId)
        // The channel row must show the channel from AppHolder's config.
        assertEquals(AppHolder.getConfig().channel, me.settings.binding.itemChannel.rightText.toString())

        val pages = listOf("item_service" to PrivacyWebViewActivity::class.java, "item_privacy" to PrivacyWebViewActivity::class.java, "item_feedback" to FeedbackActivity::class.java)
        for ((row, page) in pages) {
            click(row)
            // The row name is the failure message, so a failing assert names the row that opened
            // the wrong page.
            assertEquals(row, page, app.top.javaClass)
            app.command("back")
        }
    }
}

/** The remotes on a device with no IR emitter (the host's own). */
@RunWith(RobolectricTestRunner::class)
class NoEmitterTest {
    @Test
    fun keysOfferTheHardwarePageWhenThereIsNoEmitter() {
        // No shadow is configured here, so the host's lack of an IR emitter is what the app sees.
        val app = AppLauncher()
        MmkvSettings.privacyAgreed = false
        app.open()
        app.command("click yesButton")
        app.command("click 空调")
        app.command("click " + BrandCatalog.hotAcBrands[0].name)
        app.command("click I1L")
        // Tapping the power key shows the no-emitter text instead of turning the remote on.
        assertTrue((app.window().findViewById<TextView>(R.id.ilII1I)).text.startsWith("未检测到红外组件"))
        app.command("click Ll1丨")
        // The prompt's button leads to the hardware description page.
        assertTrue(app.top is HardwareDescActivity)
    }
}
