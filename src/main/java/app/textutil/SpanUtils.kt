/*
 * Attaches color, size and click spans to a Spannable, either at the first occurrence of a target
 * string or at an explicit index range. The text-based helpers find the match with indexOf and
 * pass start and start plus length to setSpan or setClickableSpan. The TextView helpers wrap plain
 * text in a SpannableString, add a ClickableSpan and hand it to showLinkText. Every span uses
 * SPAN_INCLUSIVE_EXCLUSIVE.
 */
package app.textutil

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

fun setColorForText(
    spannable: Spannable, 
    targetText: String, 
    color: Int
) = spannable.apply {
    // Only the first match is styled; if targetText is absent, start is -1 and the range handed to
    // setSpan falls outside the text.
    val start = indexOf(targetText)
    setSpan(ForegroundColorSpan(color), start, start + targetText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun setClickableSpanForText(
    spannable: Spannable, 
    targetText: String, 
    color: Int,
    underline: Boolean = false,
    sizeMultiplier: Float = 1f,
    onClick: () -> Unit
) {
    val start = spannable.indexOf(targetText)
    setClickableSpan(spannable, start, start + targetText.length, color, underline, sizeMultiplier, onClick)
}

fun applySpanToText(
    spannable: Spannable,
    targetText: String,
    span: Any
): Spannable {
    // The range's endInclusive serves as the exclusive span end: for "ab cd" and "cd", start 3
    // gives 3..5, so the span covers indices 3 and 4.
    val range = findTextRange(spannable, targetText)
    spannable.setSpan(span, range.start, range.endInclusive, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}

fun setClickableTextSegment(
    textView: TextView,
    fullText: String,
    targetSegment: String,
    color: Int,
    underline: Boolean = false,
    sizeMultiplier: Float = 1f,
    onClick: () -> Unit
) {
    val start = fullText.indexOf(targetSegment)
    setClickableTextRange(textView, fullText, start, start + targetSegment.length, color, underline, sizeMultiplier, onClick)
}

// The range's last value is the exclusive end index of the match
fun findTextRange(source: CharSequence, searchText: String): IntRange {
    val start = source.indexOf(searchText)
    return start..(start + searchText.length)
}

fun scaleText(
    spannable: Spannable,
    targetText: String,
    scaleMultiplier: Float
): Spannable {
    val start = spannable.indexOf(targetText)
    spannable.setSpan(RelativeSizeSpan(scaleMultiplier), start, start + targetText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}

fun setClickableTextRange(
    textView: TextView,
    fullText: String,
    start: Int,
    end: Int,
    color: Int,
    underline: Boolean = false,
    sizeMultiplier: Float = 1f,
    onClick: () -> Unit
) {
    val spannable = SpannableString.valueOf(fullText)
    setClickableSpan(spannable, start, end, color, underline, sizeMultiplier, onClick)
    showLinkText(textView, spannable)
}

fun setClickableSpan(
    spannable: Spannable,
    start: Int,
    end: Int,
    color: Int,
    underline: Boolean = false,
    sizeMultiplier: Float = 1f,
    onClick: () -> Unit
) {
    // Color, underline and size are applied only when the span is drawn; sizeMultiplier scales the
    // paint's current text size, so the default 1f leaves it unchanged.
    val span = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
            ds.textSize *= sizeMultiplier
        }

        override fun onClick(widget: View) {
            onClick()
        }
    }
    spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun showLinkText(textView: TextView, spannable: Spannable) {
    // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the spans render but
    // never respond.
    textView.movementMethod = LinkMovementMethod.getInstance()
    // The transparent highlight hides the selection color shown while a link is pressed.
    textView.highlightColor = textView.resources.getColor(android.R.color.transparent)
    textView.text = spannable
}
