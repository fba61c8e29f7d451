package app.extras

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class ExtraActivity : Activity() {
    val name by createExtraWithDefault("name", "none")
    val link: String? by createLazyExtra("link")
}

@RunWith(RobolectricTestRunner::class)
class ExtrasTest {
    @Test
    fun extrasComeFromTheIntentOrFallBackToTheirDefault() {
        val activity = Robolectric.buildActivity(ExtraActivity::class.java, Intent().putExtra("link", "u")).create().get()
        assertEquals("none", activity.name)
        assertEquals("u", activity.link)
    }
}
