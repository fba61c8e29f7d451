package app.align

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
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
        assertEquals((1000 - layout.child.height) / 2f, layout.child.translationY, 0.01f)
    }
}
