/*
 * Provides TextView helpers for length limits, trimmed text and a line separator read once from a
 * system property.
 */
package app.textutil

import android.text.InputFilter
import android.widget.TextView
import app.strings.StringDecoder

object TextViewUtils {
    @JvmStatic
    fun setMaxLength(textView: TextView, maxLength: Int) {
        // Replaces every existing input filter with this single length filter.
        textView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    @JvmStatic
    fun appendLineSeparator(textView: TextView) {
        textView.append(getLineSeparator())
    }

    @JvmStatic
    fun getLineSeparator(): String {
        return lineSeparator
    }

    @JvmStatic
    fun getTrimmedText(textView: TextView): String {
        return textView.text.toString().trim()
    }

    @get:JvmName("lineSeparatorValue")
    private val lineSeparator: String by lazy {
        // Read once on first use, and falls back to "\n" when the property is unset.
        System.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "\n"
    }
}
