/*
 * Checks the quariLio time helpers. formatHours, formatMinutes and formatSeconds split a
 * millisecond count into zero-padded parts. The date helpers format and parse, join a range, and
 * name weekdays using patterns and names the caller passes in.
 */
package quariLio

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeFormatTest {
    @Test
    fun splitsMillisIntoPaddedHoursMinutesAndSeconds() {
        // A span of 3 h 7 min 42 s; each formatter must pick out only its own part.
        val millis = 3 * MILLIS_PER_HOUR + 7 * MILLIS_PER_MINUTE + 42 * MILLIS_PER_SECOND
        assertEquals("03", formatHours(millis, "0"))
        assertEquals("07", formatMinutes(millis, "0"))
        assertEquals("42", formatSeconds(millis, "0"))
        // An exact number of hours leaves the minutes at "00".
        assertEquals("00", formatMinutes(3 * MILLIS_PER_HOUR, "0"))
        // With the default padding argument, the leftover 30 minutes do not change the hours part.
        assertEquals("12", formatHours(12 * MILLIS_PER_HOUR + 30 * MILLIS_PER_MINUTE))
    }

    @Test
    fun datesRangesAndWeekdaysUseTheCallersFormatsAndNames() {
        // Only fields down to seconds are set, so the current milliseconds remain; the parse check
        // therefore compares whole minutes.
        val millis = Calendar.getInstance().apply { set(2024, Calendar.MAY, 2, 8, 5, 0) }.timeInMillis
        assertEquals("2024-05-02 08:05", formatMillis(millis, "yyyy-MM-dd HH:mm"))
        assertEquals(millis / MILLIS_PER_MINUTE, parseDateMillis("2024-05-02 08:05", "yyyy-MM-dd HH:mm") / MILLIS_PER_MINUTE)
        // Unparseable text returns the caller's defaultValue.
        assertEquals(-1L, parseDateMillis("not a date", "yyyy-MM-dd", defaultValue = -1L))
        // 08:05 plus 90 minutes gives 09:35, joined with the given separator.
        assertEquals("08:05 - 09:35", TimeRange.formatRange(millis, millis + 90 * MILLIS_PER_MINUTE, "HH:mm", " - "))
        val names = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        // 2 May 2024 is a Thursday, which is index 4 in a list that starts on Sunday.
        assertEquals("Thu", weekdayName(millis, names))
        assertEquals("11", NumberWords.numberToWord(11))
    }
}
