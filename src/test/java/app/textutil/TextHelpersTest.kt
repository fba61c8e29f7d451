/*
 * Tests the text helpers. These cover length limits on an EditText and spans that colour, scale,
 * round or make clickable a target substring. They also cover click guards and small string, null
 * and default extensions, as well as Tasks, findActivity and isPackageInstalled.
 */
package app.textutil

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.span.RangeSpan
import app.span.applyRoundedSpan
import app.text.util.StringBuilderUtil
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun lengthLimitCountsCjkCharactersWithTheirWeight() {
        val editText = EditText(context)
        // The two CJK characters already weigh 2 each, reaching the limit of 4, so the trailing a
        // is cut off.
        EditTextWatchers.addLengthLimit(editText, 4, 2)
        editText.setText("中文a")
        assertEquals("中文", editText.text.toString())
    }

    @Test
    fun clickableSpanCoversTheTargetTextAndRunsItsAction() {
        var clicks = 0
        val text = SpannableString("read the terms now")
        setClickableSpanForText(text, "terms", 0xFF0000FF.toInt()) { clicks++ }
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // In "read the terms now", terms starts at index 9, and the span end of 14 is exclusive.
        assertEquals(9, text.getSpanStart(span))
        assertEquals(14, text.getSpanEnd(span))
        span.onClick(TextView(context))
        assertEquals(1, clicks)
    }

    @Test
    fun debouncedClickDropsASecondClickWithinTheInterval() {
        var clicks = 0
        val view = TextView(context)
        view.setOnDebouncedClickListener { clicks++ }
        // The two clicks come one straight after the other, inside the interval, so the second one
        // is dropped.
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun stringAndDefaultHelpersWithTheCallersSeparatorAndEllipsis() {
        assertEquals(Color.RED, parseColorOrDefault("#FF0000", Color.BLACK))
        // Text that does not parse as a colour falls back to the default instead of throwing.
        assertEquals(Color.BLACK, parseColorOrDefault("red-ish", Color.BLACK))
        assertEquals("abc", truncateText("abcdef", 3))
        // truncateWithEllipsis keeps 3 characters and adds the caller's ellipsis only when it cut
        // something. truncateText never adds one.
        assertEquals("abc…", "abcdef".truncateWithEllipsis(3, "…"))
        assertEquals("ab", "ab".truncateWithEllipsis(3, "…"))
        // Null and empty items are skipped before the join.
        assertEquals("a, c", joinNonEmpty(listOf("a", null, "", "c"), ", "))
        assertEquals("x", "".orIfEmpty { "x" })
        assertEquals(7, "x".toIntOrDefault(7))
        assertEquals("fallback", " ".orDefaultIfBlank("fallback"))
        assertEquals(0, (null as Int?).orZero())
        assertFalse((null as Boolean?).orFalse())
        assertEquals("", (null as String?).nullToEmpty())
        // The exception's message includes the caller's text.
        assertTrue(assertThrows(IllegalStateException::class.java) { requireNonNullOrThrow(null, "no id") }.message!!.contains("no id"))
        // Each argument, string or char, is appended in order, and the built string is returned.
        assertEquals("abcd", StringBuilderUtil.appendAndBuild(StringBuilder("a"), "b", 'c', 'd'))
    }

    @Test
    fun spanHelpersMarkTheTargetText() {
        val text = SpannableString("pay 9.99 now")
        setColorForText(text, "9.99", Color.RED)
        scaleText(text, "now", 1.5f)
        applyRoundedSpan(text, "pay", Color.YELLOW, 4)
        val color = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // In "pay 9.99 now", the colour span covers indices 4 to 7 and the scale span starts at 9.
        assertEquals(4 until 8, text.getSpanStart(color) until text.getSpanEnd(color))
        assertEquals(9, text.getSpanStart(text.getSpans(0, text.length, RelativeSizeSpan::class.java).single()))
        // If the target is missing, applyRoundedSpan returns the same text and adds no span.
        assertSame(text, applyRoundedSpan(text, "later", Color.YELLOW, 4))
        val rounded = text.getSpans(0, text.length, RangeSpan::class.java).single()
        assertEquals(0 until 3, rounded.start until rounded.end)
        // findTextRange returns start..start+length, which is 4..8 for the four characters of
        // 9.99.
        assertEquals(4..8, findTextRange(text, "9.99"))

        var clicks = 0
        val view = TextView(context)
        // The helper sets the text, spans terms from index 8, and installs LinkMovementMethod,
        // without which a ClickableSpan in a TextView gets no taps.
        setClickableTextSegment(view, "see the terms", "terms", Color.BLUE) { clicks++ }
        assertTrue(view.movementMethod is LinkMovementMethod)
        val spanned = view.text as android.text.Spanned
        val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        assertEquals(8, spanned.getSpanStart(link))
        link.onClick(view)
        assertEquals(1, clicks)
    }

    @Test
    fun textViewKeepsItsMaxLengthAndGivesTrimmedText() {
        val editText = EditText(context)
        TextViewUtils.setMaxLength(editText, 5)
        // The max length filter keeps the first 5 characters, counting the two leading spaces.
        // getTrimmedText then drops those spaces.
        editText.setText("  abcdefgh")
        assertEquals("  abc", editText.text.toString())
        assertEquals("abc", TextViewUtils.getTrimmedText(editText))
    }

    @Test
    fun tasksActivityLookupAndPackageCheck() {
        assertEquals(7, runBlocking { Tasks.runAtLeast(20) { 7 } })
        // runOrNull turns an exception thrown in the block into null. cast gives null when the
        // value is not of the requested type.
        assertNull(Tasks.runOrNull { error("boom") })
        assertNull(Tasks.cast<String>(1))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // findActivity unwraps nested ContextWrappers down to the activity. For the application,
        // which is not an activity, it gives null.
        assertSame(activity, findActivity(ContextWrapper(ContextWrapper(activity))))
        assertNull(findActivity(context))
        assertTrue(isPackageInstalled(context.packageManager, context.packageName))
        assertFalse(isPackageInstalled(context.packageManager, "no.such.app"))
    }
}
