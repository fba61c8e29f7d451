/*
 * Checks that showToast shows nothing for an empty message. For any other message it shows a
 * centred toast whose custom view carries the text in its msg TextView.
 */
package app.util

import android.view.Gravity
import android.widget.TextView
import com.zennerel.force.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {
    @Test
    fun showToastShowsTheCentreToastAndSkipsAnEmptyMessage() {
        val context = RuntimeEnvironment.getApplication()
        // ShadowToast records every toast that is shown, so null means no toast was made at all.
        context.showToast("")
        assertNull(ShadowToast.getLatestToast())
        context.showToast("saved")
        val toast = ShadowToast.getLatestToast()
        assertEquals("saved", toast.view!!.findViewById<TextView>(R.id.msg).text.toString())
        assertEquals(Gravity.CENTER, toast.gravity)
    }
}
