/*
 * Robolectric tests of CenterLayout and EmptyView on a 360×640 dp mdpi screen, where 1 dp is 1 px,
 * so the screen is 640 px tall. Each test measures and lays out the layout by hand, fires the
 * pre-draw pass, and reads the child's translationY as the centring offset.
 */
package app.align

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CenterLayoutTest {
    @Test
    fun loadingViewIsMovedToTheMiddleOnPreDraw() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CenterLayout(activity)
        activity.setContentView(layout)
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, 600, 1000)
        layout.viewTreeObserver.dispatchOnPreDraw()
        // In a fully shown 1000 px layout, the offset is half the leftover height.
        assertEquals((1000 - layout.child.height) / 2f, layout.child.translationY, 0.01f)
    }

    /**
     * The offset is applied during pre-draw, so it is read only after dispatchOnPreDraw.
     */
    private fun offsetAfterLayout(layout: CenterLayout, top: Int, height: Int): Float {
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, top, 300, top + height)
        layout.viewTreeObserver.dispatchOnPreDraw()
        return layout.child.translationY
    }

    @Test
    fun visibleCentresInTheShownPartCachedKeepsItsFirstOffsetScreenCentresOnTheDisplay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun wrap(placement: Placement) = CenterLayout(TextView(activity).apply { text = "x" }, activity, placement)
            .also { activity.setContentView(it) }
        // a 3000 px tall layout shows only the window's 640 px
        val visible = wrap(Placement.VISIBLE)
        // The child's height h is recovered from the tall case: an offset of (640 - h) / 2 gives h
        // = 640 - 2 × offset.
        val h = offsetAfterLayout(visible, 0, 3000).let { (640 - 2 * it).toInt() }
        // After shrinking to 200 px, VISIBLE recentres within the new height.
        assertEquals((200 - h) / 2f, offsetAfterLayout(visible, 0, 200), 0.01f)
        val cached = wrap(Placement.CACHED_VISIBLE)
        // CACHED_VISIBLE keeps the offset from its first layout, even at 200 px tall.
        assertEquals((640 - h) / 2f, offsetAfterLayout(cached, 0, 3000), 0.01f)
        assertEquals((640 - h) / 2f, offsetAfterLayout(cached, 0, 200), 0.01f)
        // SCREEN: middle of the 640 px display, less the layout's own top on screen
        assertEquals((640 - h) / 2f - 100, offsetAfterLayout(wrap(Placement.SCREEN), 100, 200), 0.01f)
    }

    @Test
    fun emptyViewShowsTheMessageAboveItsImage() {
        // The activity is built without setup(), since creating the view needs only a context.
        val context = Robolectric.buildActivity(Activity::class.java).get()
        val empty = EmptyView.createWithImage(context, "nothing yet", com.zennerel.force.R.drawable.ic_key_dot)
        assertEquals("nothing yet", empty.tvEmpty.text.toString())
        assertNotNull(empty.tvEmpty.compoundDrawables[1])
        assertEquals(Placement.TOP, empty.placement)
    }
}
