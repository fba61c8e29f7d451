package app.textutil

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun lengthLimitCountsCjkCharactersWithTheirWeight() {
        val editText = EditText(context)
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
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }
}
