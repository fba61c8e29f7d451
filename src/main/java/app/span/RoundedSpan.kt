/*
 * Draws a span's text over a filled rounded rectangle whose width is the measured text plus
 * padding on each side. getSize measures the text and stores that width in a field that draw later
 * reads, so getSize must run before draw for the same range.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

open class RoundedSpan(
    private val color: Int,
    private val radius: Int,
    private val padding: Int = 0
) : ReplacementSpan() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        color = this@RoundedSpan.color
    }

    private var measuredWidth = 0f

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val xLeft = x + padding
        // Example: x=10, padding=4 and measured width 50 give a rectangle from 10 to 68, with the
        // text starting at 14.
        val xRight = xLeft + measuredWidth + padding
        canvas.drawRoundRect(
            xLeft - padding,
            top.toFloat(),
            xRight,
            bottom.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            this.paint
        )
        canvas.drawText(text.toString(), start, end, xLeft, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        if (text == null) return 0
        measuredWidth = paint.measureText(text.toString(), start, end)
        return (measuredWidth + padding * 2).toInt()
    }
}
