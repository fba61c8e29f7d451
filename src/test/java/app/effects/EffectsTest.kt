/*
 * Drives the effects package's custom views and helpers inside a real activity. The screen is
 * mdpi, 360 by 640 dp, so one dp is one pixel. Time moves only when a test idles the main looper,
 * and idle steps it 16 ms at a time so choreographer frames and animators advance as they would on
 * a device. touch builds single-pointer events stamped with the current uptime and dispatches them
 * straight to a view. show makes a view the content and lets layout settle before the test uses
 * it.
 */
package app.effects

import android.app.Activity
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zennerel.force.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class EffectsTest {
    init { // frames every 16 ms of the looper's clock, as on a 60 Hz screen
        // A paused choreographer fires a frame only when the looper's clock reaches the frame
        // delay, so frame timing follows idle and not real time.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(millis: Long) { // frame by frame
        var left = millis
        // The step minOf(16, left) is also what gets taken off left. So 1000 ms runs as 62 full
        // frames plus a last step of 8 ms.
        while (left > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16, left).also { left -= it }))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun show(view: View): View {
        activity.setContentView(view)
        idle(100)
        return view
    }

    @Test
    fun danmakuAddsACommentPerIntervalPausesAndRemovesItAtTheEnd() {
        val danmaku = show(DanmakuView(activity)) as DanmakuView
        val shown = mutableListOf<Int>()
        // commentDiff is the gap between new comments and commentDuration is how long each one
        // stays, both in ms. getView is asked once per comment, with indices counting up from 0.
        danmaku.start(object : DanmakuView.ViewProvider {
            override fun getView(index: Int): View = TextView(activity).apply { text = "c$index"; shown += index }
        }, commentDiff = 1000, commentDuration = 3000)
        idle(1000)
        assertEquals(1, danmaku.childCount)
        val first = danmaku.getChildAt(0)
        danmaku.pause()
        // While paused, 4000 ms is longer than a comment's whole life. Even so, no new comment is
        // requested and the first one stays attached.
        idle(4000)
        assertEquals(listOf(0), shown)
        assertSame(danmaku, first.parent)
        danmaku.resume()
        // After resuming, 3500 ms lets the first comment use up its remaining time and brings
        // three more comments, with indices 1, 2 and 3.
        idle(3500)
        assertNull(first.parent)
        assertEquals(listOf(0, 1, 2, 3), shown) // the comments wait while paused
        // clearComments detaches every comment at once.
        danmaku.clearComments()
        assertEquals(0, danmaku.childCount)
    }

    @Test
    fun draggedChildStaysInsideSnapsToTheNearerEdgeAndAShortTouchClicks() {
        val layout = DraggableFrameLayout(activity)
        val child = View(activity)
        // The child is 100 by 100 inside a 300 by 600 layout, so its translation can range from 0
        // to 200 across and from 0 to 500 down.
        layout.addView(child, FrameLayout.LayoutParams(100, 100))
        show(FrameLayout(activity).apply { addView(layout, FrameLayout.LayoutParams(300, 600)) })
        var clicks = 0
        child.setOnClickListener { clicks++ }
        // A down and an up at the same point, with no move between them, counts as a click.
        touch(child, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(child, MotionEvent.ACTION_UP, 50f, 50f)
        assertEquals(1, clicks)

        touch(child, MotionEvent.ACTION_DOWN, 50f, 50f)
        // Each move adds its offset from the previous event and then clamps. Here -150 across and
        // +850 down give 0 and 500. The next move's +120 across then gives 120, rather than the
        // clamped sum of all offsets.
        touch(child, MotionEvent.ACTION_MOVE, -100f, 900f)
        assertEquals(0f, child.translationX)
        assertEquals(500f, child.translationY)
        touch(child, MotionEvent.ACTION_MOVE, 20f, 900f)
        assertEquals(120f, child.translationX)
        Thread.sleep(120) // the layout tells a drag from a click by the wall clock
        touch(child, MotionEvent.ACTION_UP, 20f, 900f)
        // After the up, the child moves to the nearer side over frames. Calling computeScroll by
        // hand applies the position that move has reached.
        idle(1100)
        layout.computeScroll()
        assertEquals(200f, child.translationX) // centre 170 > 150: right edge
        // The drag's up came after more than the click time, so it is not a click and the count
        // stays at 1.
        assertEquals(1, clicks)

        touch(child, MotionEvent.ACTION_DOWN, 0f, 0f)
        // Starting from a translation of 200, a move of -120 leaves it at 80.
        touch(child, MotionEvent.ACTION_MOVE, -120f, 0f)
        Thread.sleep(120)
        touch(child, MotionEvent.ACTION_UP, -120f, 0f)
        idle(1100)
        layout.computeScroll()
        assertEquals(0f, child.translationX) // centre 130 < 150: left edge
    }

    @Test
    fun aTapInAHoleCallsItsCallbackAndTheOverlayEatsEveryTouch() {
        val overlay = show(HoleOverlayView(activity)) as HoleOverlayView
        var hits = 0
        // The hole covers 100 to 200 on both axes, with a corner radius of 8. Its callback runs
        // for a tap inside it.
        overlay.addRectHole(RectF(100f, 100f, 200f, 200f), 8f) { hits++ }
        touch(overlay, MotionEvent.ACTION_DOWN, 150f, 150f)
        touch(overlay, MotionEvent.ACTION_UP, 150f, 150f)
        assertEquals(1, hits)
        // A tap outside every hole calls no callback.
        touch(overlay, MotionEvent.ACTION_DOWN, 300f, 400f)
        touch(overlay, MotionEvent.ACTION_UP, 300f, 400f)
        assertEquals(1, hits)
        // onTouchEvent returns true even outside a hole, so no touch reaches the views beneath the
        // overlay.
        assertTrue(overlay.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 400f, 0)))
    }

    @Test
    fun pulseBreathesUntilCancelled() {
        val view = show(View(activity))
        // pulse keeps scaling the view, so after 800 ms it is larger than 1 on both axes.
        PulseAnimator.pulse(view)
        idle(800)
        assertTrue(view.scaleX > 1f && view.scaleY > 1f)
        // cancelPulse stops the animation, and the view settles back at scale 1.
        PulseAnimator.cancelPulse(view)
        idle(800)
        assertEquals(1f, view.scaleX)
    }

    @Test
    fun shadowCacheGivesTheSameBitmapForTheSameParamsAndKeepsTheLastFour() {
        // The cache is shared between tests, so it is emptied first to keep the eviction count
        // below exact.
        ShadowBitmapCache.clearCache()
        // The parameter sets differ in a single field, so each i makes its own cache key.
        fun params(i: Int) = ShadowBitmapCache.ShadowParams(40, 40, 20, 20 + i, 0x55000000, 4, 6)
        val first = ShadowBitmapCache.getShadow(params(1))
        val second = ShadowBitmapCache.getShadow(params(2))
        // Equal parameters return the very same Bitmap object, so the cache compares ShadowParams
        // by value.
        assertSame(first, ShadowBitmapCache.getShadow(params(1)))
        (3..5).forEach { ShadowBitmapCache.getShadow(params(it)) } // 1 was used after 2: 2 goes
        assertSame(first, ShadowBitmapCache.getShadow(params(1)))
        // Adding 3, 4 and 5 after 1 and 2 makes five keys against a limit of four. Key 2 was
        // evicted, so asking for it again builds a new bitmap.
        assertNotSame(second, ShadowBitmapCache.getShadow(params(2)))
    }

    @Test
    fun tipShowsOnceAboveTheTextViewWithThatIdAndText() {
        val target = TextView(activity).apply { id = R.id.msg; text = "Go" }
        show(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(activity), ViewGroup.LayoutParams(10, 200))
            addView(target)
        })
        // This tip's text does not match the TextView's text, so it is not shown.
        TipOverlay("other", R.id.msg, "Stop", R.layout.view_center_toast).showTip(activity)
        val tip = TipOverlay("tip", R.id.msg, "Go", R.layout.view_center_toast)
        tip.showTip(activity)
        // Showing the same tip a second time does not add a second view.
        tip.showTip(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Tips are found by walking the content tree and keeping the views that have a tag. The
        // tag is the tip's name.
        val tips = tip.collectChildren(content).filter { it.tag != null }
        assertEquals(listOf("tip"), tips.map { it.tag })
        val location = IntArray(2).also { target.getLocationOnScreen(it) }
        val params = tips[0].layoutParams as FrameLayout.LayoutParams
        // The tip sits right above its target: its top margin plus its own height equals the
        // target's top on screen.
        assertEquals(location[1], params.topMargin + tips[0].measuredHeight)
        tip.removeTip(activity)
        // removeTip detaches the view carrying this tip's tag.
        assertTrue(tip.collectChildren(content).none { it.tag == "tip" })
    }

    @Test
    fun withdrawViewShowsTheBalance() {
        val view = WithdrawBalanceView(activity)
        view.balance = "12.50"
        // The balance setter writes the text view, and the getter returns the same string.
        assertEquals("12.50", view.tvBalance.text.toString())
        assertEquals("12.50", view.balance)
    }
}
