/*
 * Exercises the helpers that read device and app facts. PackageUtils is checked against the test
 * manifest, and DeviceInfo against Robolectric's plain build values. Two activity lifecycle
 * trackers are driven by real activity controllers, and the worker behind executeAsync is checked
 * for surviving a failing task. SecuritySdkTest in the same file runs SecuritySdk.checkAll and the
 * callback-based check. It runs them first on a device with no findings, then with shadows that
 * make the root and hook checks report codes.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.os.Build
import activity.monitor.PackageUtils
import app.analytics.DeviceInfo
import com.quatatec.security.SecuritySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import security.detect.HookCheck
import security.detect.RootCheck
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Device and app info as the tracking code reads it: the app's package, the ROM, the activity stack. */
@RunWith(RobolectricTestRunner::class)
class DeviceAndAppInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun packageUtilsReadsTheManifestAndFallsBackForAnUnknownPackage() {
        assertEquals("1.0", PackageUtils.getVersionName(app))
        assertEquals(1L, PackageUtils.getVersionCode(app))
        // The unit-test build is not marked debuggable, so isDebuggable reads false.
        assertFalse(PackageUtils.isDebuggable(app))
        assertEquals("遥控器", PackageUtils.getAppLabel(app))
        assertNotNull(PackageUtils.getAppIcon(app))
        // For a package that is not installed, the helpers fall back to an empty version name and
        // code 0 instead of throwing.
        assertEquals("", PackageUtils.getVersionName(app, "no.such.app"))
        assertEquals(0L, PackageUtils.getVersionCode(app, "no.such.app"))
    }

    @Test
    fun onAPlainRomTheModelIsTheBuildsAndThereIsNoOsName() {
        assertEquals(Build.MODEL, DeviceInfo.getModel())
        // On the plain ROM Robolectric reports, there is no OS name, so the expected value is the
        // empty string.
        assertEquals("", DeviceInfo.getOsName())
        val description = DeviceInfo.getDescription()
        // The description is wrapped in brackets and starts with the brand. Somewhere inside, it
        // puts the SDK level straight before the model with no separator: for example, SDK 33 and
        // model robolectric give 33robolectric.
        assertTrue(description, description.startsWith("[${Build.BRAND}") && description.endsWith("]"))
        assertTrue(description, description.contains("${Build.VERSION.SDK_INT}${Build.MODEL}"))
    }

    @Test
    fun activityTrackerFollowsTheStackAndTheForeground() {
        // This has to run before any activity is built, or the tracker misses their first
        // lifecycle events.
        AppLifecycleUtils.registerCallbacks(app)
        val tracker = AppLifecycleUtils.tracker
        // One list takes both kinds of event, so the assertions also check their relative order:
        // foreground changes appear as Booleans and resumes appear as the activity.
        val seen = mutableListOf<Any>()
        tracker.addListener(object : ActivityListener {
            override fun onForegroundChanged(inForeground: Boolean) { seen += inForeground }
            override fun onActivityResumed(activity: Activity) { seen += activity }
        })
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        val (a, b) = first.get() to second.get()
        // The activity resumed last is the top one.
        assertSame(b, tracker.topActivity)
        first.pause().stop()
        // Destroying the second activity takes it off the stack, so the first one, which was only
        // stopped, is top again.
        second.pause().stop().destroy()
        assertSame(a, tracker.topActivity)
        // The first start brings the app to the foreground (true), then each activity resumes in
        // turn. Once both are stopped, no activity is started and the app goes to the background
        // (false).
        assertEquals(listOf(true, a, b, false), seen)
        assertTrue(tracker.inBackground)
        // a recreation for a configuration change is no new start
        first.start().resume()
        // recreate destroys the activity and builds a new instance. The tracker reports no
        // background and foreground pair in between; it only reports the new instance's resume and
        // makes it top.
        first.recreate()
        assertFalse(tracker.inBackground)
        assertSame(first.get(), tracker.topActivity)
        assertEquals(listOf(true, a, b, false, true, a, first.get()), seen)
    }

    @Test
    fun theMonitorsTrackerTellsItsListenersBackgroundThenForeground() {
        // This tracker comes from the monitor package and is registered by hand. Its listener gets
        // only onStateChanged, where true means the app went to the background. It reports nothing
        // on the first start, so only the leave and the return show up.
        val tracker = activity.monitor.ActivityLifecycleTracker()
        app.registerActivityLifecycleCallbacks(tracker)
        val seen = mutableListOf<Boolean>()
        tracker.addListener(object : activity.monitor.ActivityListener {
            override fun onStateChanged(enabled: Boolean) { seen += enabled }
        })
        val screen = Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        assertTrue(tracker.background)
        screen.start().resume()
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun aFailingBackgroundTaskDoesNotEndTheWorker() {
        // The capacity of 2 leaves one slot for each task's thread. Each poll waits up to 10
        // seconds, so a stuck worker fails the test with null instead of hanging it.
        val threads = ArrayBlockingQueue<Thread>(2)
        executeAsync { threads.put(Thread.currentThread()); throw IllegalStateException("task failed") }
        executeAsync { threads.put(Thread.currentThread()) }
        // Both tasks report the same thread, so the exception thrown by the first task left that
        // thread free to run the second.
        assertSame(threads.poll(10, TimeUnit.SECONDS), threads.poll(10, TimeUnit.SECONDS))
    }
}

/** SecuritySdk on the security stand-in, which finds nothing unless a test's device shadow reports a finding. */
@RunWith(RobolectricTestRunner::class)
class SecuritySdkTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Collects every code passed to the first callback. The Boolean from the second callback, true
     * when nothing was found, ends the wait, which gives up after 10 seconds. The list is
     * copy-on-write because the callbacks may arrive on another thread.
     */
    private fun checkAsync(): Pair<List<Int>, Boolean> {
        val found = CopyOnWriteArrayList<Int>()
        val done = ArrayBlockingQueue<Boolean>(1)
        SecuritySdk.check(context, { found += it }, { done.put(it) })
        val clean = done.poll(10, TimeUnit.SECONDS)!!
        return found to clean
    }

    @Test
    fun aCleanDeviceReportsNoCodeAndCompletesClean() {
        // With no findings, checkAll gives the empty string.
        assertEquals("", SecuritySdk.checkAll(context))
        assertEquals(emptyList<Int>() to true, checkAsync())
    }

    /**
     * The two shadows replace the check methods of RootCheck and HookCheck. security.detect is not
     * an Android SDK package, so it has to be listed in instrumentedPackages for Robolectric to
     * apply the shadows.
     */
    @Test
    @Config(shadows = [RootedDevice::class, FridaDevice::class], instrumentedPackages = ["security.detect"])
    fun findingsAreCodesAboveAThousand() {
        // checkAll writes each finding as its code less 1000, joined with a slash, so 1003 and
        // 1012 give 3/12. The async check passes the raw codes and completes with false.
        assertEquals("3/12", SecuritySdk.checkAll(context))
        assertEquals(listOf(1003, 1012) to false, checkAsync())
    }

    @Implements(value = RootCheck::class, isInAndroidSdk = false)
    class RootedDevice {
        @Implementation
        fun checkRoot(context: Context): Int = 1003
    }

    @Implements(value = HookCheck::class, isInAndroidSdk = false)
    class FridaDevice {
        @Implementation
        fun checkFrida(): Int = 1012
    }
}
