/*
 * Fills a wedge shape: its right edge runs the full height of the view, and its left tip is a
 * quarter-circle bulge centred vertically. The colour comes from the view's styled attributes. The
 * path is rebuilt on every layout pass and size change, so onDraw only draws the cached path.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class ArcEdgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val path: Path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ArcEdgeView, defStyleAttr, 0).let {
            paint.style = Paint.Style.FILL
            // An unset fillColor falls back to 0, which is fully transparent.
            paint.color = it.getColor(R.styleable.ArcEdgeView_fillColor, 0)
            it.recycle()
        }
    }

    // Fills the view up to its right edge, with a rounded bulge on the left side.
    private fun updatePath() {
        // Integer division gives the circle's radius as a quarter of the width, so the circle
        // spans the left half of the view.
        val x = width / 4

        path.reset()
        path.moveTo(width.toFloat(), 0f)
        path.lineTo(width.toFloat(), height.toFloat())

        // w and h place the arc's 135° and 225° points on its circle, so the straight edges meet
        // the arc exactly. For example, with width 400 the radius is 100, which puts the endpoints
        // at x≈29.3 and y = height/2 ± 70.7.
        val w: Double = 1 - cos(PI / 4)
        val h: Double = sin(PI / 4)
        var x_ = (w * x).toFloat()
        var y_ = (h * x).toFloat()
        path.lineTo(x_, height / 2f + y_)
        x_ = x.toFloat()
        path.arcTo(0f, height / 2f - x_, 0f + x * 2, height / 2f + x_, 135f, 90f, false)

        x_ = (w * x).toFloat()
        y_ = (h * x).toFloat()
        path.lineTo(x_, height / 2f - y_)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updatePath()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

}
