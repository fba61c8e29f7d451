package ad.force

import android.app.Activity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardAdControllerTest {
    /** The home and history cards open their screen only once the gate returns. */
    @Test
    fun unlockGateLetsTheUserThroughWithTheDefaultConfig() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking { withTimeout(5_000) { RewardAdController.unlockAndShow(activity) } }
    }
}
