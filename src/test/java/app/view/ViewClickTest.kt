/*
 * Checks the throttle and debounce click wrappers against the main looper's clock. Also checks two
 * ConstraintLayout.LayoutParams helpers, which pin a child to its parent's bottom right corner or
 * centre it.
 */
package app.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewClickTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun throttleRunsTheFirstClickAndDropsOthersWithinTheWait() {
        val view = View(activity)
        var clicks = 0
        // The first click runs and later ones are dropped until the wait has passed. A click 50 ms
        // later falls inside the wait, and one 250 ms after the first falls outside it.
        view.setThrottleClick { clicks++ }
        idle(1000) // a device has been up for a while
        view.performClick()
        idle(50)
        view.performClick()
        assertEquals(1, clicks)
        idle(200)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun debounceRunsOnceTheWaitAfterTheLastClick() {
        val view = View(activity)
        activity.setContentView(view)
        var clicks = 0
        view.setDebounceClick { clicks++ }
        // Each click restarts the wait. Gaps of 150 ms keep the block from running, and it runs
        // once 210 ms after the last click.
        repeat(3) { view.performClick(); idle(150) }
        assertEquals(0, clicks)
        idle(60)
        assertEquals(1, clicks)
    }

    @Test
    fun constraintHelpersPlaceAChildAgainstItsParent() {
        val parent = ConstraintLayout(activity)
        val corner = View(activity)
        val centred = View(activity)
        parent.addView(corner, ConstraintLayout.LayoutParams(100, 100).apply { constrainRightBottomToParent() })
        parent.addView(centred, ConstraintLayout.LayoutParams(100, 100).apply { constrainToParent() })
        activity.setContentView(parent, FrameLayout.LayoutParams(300, 300))
        idle(100)
        // In a 300 by 300 parent, a 100 by 100 child pinned to the right and bottom has left and
        // top at 200. A centred child has them at 100.
        assertEquals(200, corner.left)
        assertEquals(200, corner.top)
        assertEquals(100, centred.left)
        assertEquals(100, centred.top)
    }
}
