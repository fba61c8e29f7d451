/*
 * Checks that getItemView inflates a layout against its parent, so the view gets the parent's
 * FrameLayout params. It also checks that the view is left unattached for the caller to add.
 */
package app.holder

import android.widget.FrameLayout
import com.zennerel.force.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {
    @Test
    fun itemViewIsInflatedWithTheParentsParamsButNotAdded() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val item = parent.getItemView(R.layout.lv_item_history)
        assertNull(item.parent)
        assertTrue(item.layoutParams is FrameLayout.LayoutParams)
    }
}
