/*
 * Draws ProgressRingView into a fresh bitmap with native graphics at mdpi. It then samples single
 * pixels to see how far the yellow arc reaches around the ring.
 */
package app.effects

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "mdpi")
class ProgressRingViewTest {
    @Test
    fun progressRingDrawsItsArcClockwiseFromTwelve() {
        val ring = ProgressRingView(Robolectric.buildActivity(Activity::class.java).get())
        // The view is never attached to a window, so it is measured and laid out at 100 by 100 by
        // hand.
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        ring.layout(0, 0, 100, 100)
        fun pixel(x: Int, y: Int) = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            .also { ring.draw(Canvas(it)) }.getPixel(x, y)
        val yellow = 0xFFFFCC00.toInt()
        // 25 covers twelve to three o'clock, so the pixel up and to the right is yellow while the
        // one down and to the left is not.
        ring.setProgress(25f)
        assertEquals(yellow, pixel(84, 16)) // at 1:30
        assertNotEquals(yellow, pixel(16, 84)) // at 7:30
        // With false, no frames are needed. The very next draw already reaches 7:30, so 1f here
        // fills the ring at least that far.
        ring.setProgressAnimated(1f, false)
        assertEquals(yellow, pixel(16, 84))
    }
}
