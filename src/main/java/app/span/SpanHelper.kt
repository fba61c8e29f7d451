/*
 * Marks the first occurrence of target in the text with a RangeSpan and returns the same
 * Spannable, which is unchanged when target is absent.
 */
package app.span

import android.text.Spannable

//每个span有一个位置,不支持重复值
fun applyRoundedSpan(
    sb: Spannable,
    target: String,
    color: Int,
    paddingPx: Int
): Spannable {
    val start: Int = sb.indexOf(target)
    if (start < 0) return sb
    val end: Int = start + target.length
    sb.setSpan(RangeSpan(start, end, color, paddingPx), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return sb
}
