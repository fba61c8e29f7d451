/*
 * Draws a drawable resource as an inline image 25 dp square and keeps it through a weak reference
 * until it is collected. getSize sets the line's font metrics and returns the width, and draw
 * paints the image centered vertically in the line.
 */
package emoji

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import androidx.appcompat.content.res.AppCompatResources

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

class EmojiSpan(val context: Context, val resId: Int) : DynamicDrawableSpan(ALIGN_BASELINE) {
    var drawableRef: WeakReference<Drawable>? = null

    override fun getDrawable(): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, resId)
        drawable?.setBounds(0, 0, dpToPx(25), dpToPx(25))
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = getCachedDrawable() ?: return 0
        val rect = drawable.bounds
        fm?.let {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.bottom - pfm.top
            val drHeight = rect.bottom - rect.top
            val centerY = fontHeight / 4
            val halfDrHeight = drHeight / 2
            // The drawable is centered on a point a quarter of the font height above the baseline:
            // font height 40 and drawable height 50 give ascent -35 and descent 15.
            val descent = halfDrHeight - centerY
            val ascent = -(halfDrHeight + centerY)
            it.ascent = ascent
            it.descent = descent
            it.top = ascent
            it.bottom = descent
        }
        // The width is the right bound, 25 dp in pixels.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = getCachedDrawable() ?: return
        canvas.save()
        // Baseline alignment centers the drawable vertically within the line
        val dy = if (mVerticalAlignment == ALIGN_BASELINE) {
            (bottom - top - drawable.bounds.bottom) / 2 + top
        } else {
            bottom - drawable.bounds.bottom
        }
        // With top 0, bottom 60 and a drawable 50 px high, dy is 5.
        canvas.translate(x, dy.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    fun getCachedDrawable(): Drawable? {
        val wr = drawableRef
        // Garbage collection can clear the referent, so a null result builds a new drawable and
        // wraps it again.
        var drawable = wr?.get()

        if (drawable != null) {
            return drawable
        } else {
            drawable = getDrawable()
            if (drawable != null) {
                drawableRef = WeakReference(drawable)
            }
            return drawable
        }
    }

    fun dpToPx(dp: Int): Int {
        // Uses the system display density, so a density of 2.0 turns 25 dp into 50 px.
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).roundToInt()
    }
}
