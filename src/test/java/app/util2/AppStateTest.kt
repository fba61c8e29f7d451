/*
 * Checks two helpers. The provider must give ForegroundListeners the application, and a registered
 * listener must then see foreground followed by background. FileUriHelper must put a content URI
 * under the caller's authority, a MIME type and only a read grant on an intent.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.obrato.util_kit.UtilsContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStateTest {
    @Test
    fun providerHoldsTheAppAndForegroundFollowsTheActivities() {
        // Robolectric does not install the manifest's providers itself: attach them as the system does
        val app = RuntimeEnvironment.getApplication()
        // Attaching this initializer sets up the process lifecycle owner. Without it, the process
        // lifecycle reports nothing to follow.
        ProcessLifecycleOwnerInitializer().attachInfo(app, ProviderInfo())
        UtilsContentProvider().attachInfo(app, ProviderInfo())
        assertSame(app, ForegroundListeners.getApplication())
        val seen = mutableListOf<Boolean>()
        // The expected list shows that true arrives first, when the activity comes up, and false
        // after it is paused.
        ForegroundListeners.addListener(false, object : activity.monitor.ActivityListener {
            override fun onStateChanged(enabled: Boolean) { seen += enabled }
        })
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        // The process lifecycle reports a pause only after a short delay, so the looper is idled
        // for a full second before the false arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun fileIntentCarriesAContentUriUnderTheCallersAuthorityWithReadGrant() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW)
        FileUriHelper.setFileIntentDataWithType(app, "com.zennerel.force.fileprovider", intent, File(app.filesDir, "a.txt"), "text/plain")
        // filesDir is mapped to the files segment of the given authority, followed by the file's
        // name.
        assertEquals("content://com.zennerel.force.fileprovider/files/a.txt", intent.data.toString())
        assertEquals("text/plain", intent.type)
        // The flags are exactly the read grant, with no write grant and no other flag.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags)
    }
}
