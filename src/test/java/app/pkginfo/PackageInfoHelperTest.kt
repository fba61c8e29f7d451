/*
 * Reads the version name and code, the label and the icon of the app under test through
 * PackageInfoHelper, and checks them against the manifest and the app_name string. It also checks
 * that a package that is not installed gives an empty version name.
 */
package app.pkginfo

import com.zennerel.force.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackageInfoHelperTest {
    @Test
    fun readsTheManifestsVersionLabelAndIcon() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("1.0", PackageInfoHelper.getVersionName(context))
        assertEquals(1L, PackageInfoHelper.getVersionCode(context))
        assertEquals(context.getString(R.string.app_name), PackageInfoHelper.getAppLabel(context))
        assertNotNull(PackageInfoHelper.getAppIcon(context))
        assertEquals("", PackageInfoHelper.getVersionName(context, "no.such.app"))
    }
}
