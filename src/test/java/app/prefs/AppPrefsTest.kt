/*
 * Checks that AppPrefs properties keep what is written to them and that cheatReportTime lands in
 * mmkv under that key name. Also checks where isSameDay puts the line between two timestamps.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {
    @Test
    fun keepsItsValuesAndTellsTheSameDay() {
        // On fresh storage, isFirstOpen is true.
        assertTrue(AppPrefs.isFirstOpen)
        AppPrefs.isFirstOpen = false
        AppPrefs.channel = "store"
        AppPrefs.cheatReportTime = 42L
        assertFalse(AppPrefs.isFirstOpen)
        assertEquals("store", AppPrefs.channel)
        assertEquals(42L, AppPrefs.mmkv.getLong("cheatReportTime", 0L))
        // Calendar months count from 0, and the time here is 8:00. So 15 hours later is 23:00 the
        // same day, while 16 hours and 1 ms later is just past midnight the next day.
        val morning = Calendar.getInstance().apply { set(2024, 4, 2, 8, 0) }.timeInMillis
        assertTrue(AppPrefs.isSameDay(morning, morning + 15 * 3600_000L))
        assertFalse(AppPrefs.isSameDay(morning, morning + 16 * 3600_000L + 1))
    }
}
