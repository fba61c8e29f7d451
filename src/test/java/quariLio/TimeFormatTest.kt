package quariLio

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeFormatTest {
    @Test
    fun splitsMillisIntoPaddedHoursMinutesAndSeconds() {
        val millis = 3 * MILLIS_PER_HOUR + 7 * MILLIS_PER_MINUTE + 42 * MILLIS_PER_SECOND
        assertEquals("03", formatHours(millis, "0"))
        assertEquals("07", formatMinutes(millis, "0"))
        assertEquals("42", formatSeconds(millis, "0"))
        assertEquals("00", formatMinutes(3 * MILLIS_PER_HOUR, "0"))
        assertEquals("12", formatHours(12 * MILLIS_PER_HOUR + 30 * MILLIS_PER_MINUTE))
    }
}
