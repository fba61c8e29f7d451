/*
 * Checks DisplayUtils' dp-to-pixel conversions and screen height on an xhdpi screen of 360 by 640
 * dp. Also checks that MainThreadExecutor.runOnMain, called from a background thread, hands its
 * block to the main looper instead of running it in place.
 */
package app.display

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DisplayUtilsTest {
    @Test
    fun dpRoundUpToWholePixels() {
        // xhdpi scales by 2. So 16 dp is 32 px, and 1.1 dp is 2.2 px, which rounds up to 3. A
        // screen 640 dp tall is 1280 px.
        assertEquals(32, DisplayUtils.dpToPxInt(16))
        assertEquals(3, DisplayUtils.dpToPx(1.1))
        assertEquals(1280, DisplayUtils.getScreenHeight(org.robolectric.RuntimeEnvironment.getApplication()))
    }

    @Test
    fun runOnMainRunsABackgroundCallersBlockOnTheMainThread() {
        var ranOn: Thread? = null
        Thread { MainThreadExecutor.runOnMain { ranOn = Thread.currentThread() } }.apply { start(); join() }
        // The block stays queued until the test idles the paused main looper.
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
