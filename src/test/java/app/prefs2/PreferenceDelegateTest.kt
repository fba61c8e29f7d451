package app.prefs2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.mmkv.MmkvSettings

@RunWith(RobolectricTestRunner::class)
class PreferenceDelegateTest {
    @Test
    fun delegatedFlagIsStoredAndReadBack() {
        MmkvSettings.firstFlag = true
        assertEquals(true, MmkvSettings.firstFlag)
        MmkvSettings.firstFlag = false
        assertEquals(false, MmkvSettings.firstFlag)
    }
}
