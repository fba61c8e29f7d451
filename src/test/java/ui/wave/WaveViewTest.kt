/*
 * Draws a WaveView laid out at 200×80 into a bitmap and reads the alpha of one pixel near the
 * bottom. The pixel must be transparent with no waves, filled with one wave line, and different
 * with two lines, so each line of the spec string adds a drawn wave.
 */
package ui.wave

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaveViewTest {
    @Test
    fun drawsOneWavePerLineOfTheCallersSpec() {
        val view = WaveView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 80)
        // ushr 24 keeps the top byte of the ARGB pixel, which is its alpha from 0 to 255.
        fun alphaAtBottom() = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }.getPixel(100, 75) ushr 24
        // With no waves set, nothing is drawn at that pixel.
        assertEquals(0, alphaAtBottom())
        view.setWaves("low\nhigh")
        val two = alphaAtBottom()
        view.setWaves("low")
        val one = alphaAtBottom()
        assertNotEquals(0, one)
        assertNotEquals(one, two) // the second wave is laid over the first
    }
}
