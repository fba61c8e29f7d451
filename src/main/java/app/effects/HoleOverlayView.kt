/*
 * Draws a translucent dark mask over its bounds with see-through cutouts, and routes taps inside
 * those cutouts to callbacks. onDraw paints the mask into an offscreen layer and then draws each
 * hole with a DST_OUT transfer mode, so the hole's drawn pixels erase the mask. Restoring the
 * layer composites the result. Holes are either fixed rounded rectangles or the shape of another
 * view. The add and clear methods change the shared list, schedule a redraw and return the overlay
 * for chaining.
 */
package app.effects

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import kotlin.math.abs

class HoleOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overlayColor: Int = 0xAA000000.toInt()
    private var backgroundColor: Int = overlayColor

    private val holes = mutableListOf<Hole>()

    /**
     * Hit tests receive raw screen coordinates from handleTouch, so a RectHole's rect is compared
     * in screen coordinates.
     */
    abstract class Hole(val onClick: (() -> Unit)? = null) {
        var downX = 0f
        var downY = 0f
        var downTime = 0L

        abstract fun contains(x: Float, y: Float): Boolean
        abstract fun draw(canvas: Canvas, paint: Paint)

        // Claims the gesture on ACTION_DOWN only when the point is inside the hole, and stores
        // that point. On ACTION_UP it fires onClick when the finger is less than touchSlop from
        // the stored point on both axes; e.g. slop 8 and a move of 3 by 5 counts as a tap.
        fun handleTouch(event: MotionEvent?, touchSlop: Int): Boolean {
            event ?: return false

            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (contains(event.rawX, event.rawY)) {
                        downX = event.rawX
                        downY = event.rawY
                        downTime = System.currentTimeMillis()
                        true
                    } else false
                }

                MotionEvent.ACTION_UP -> {
                    val deltaX = abs(event.rawX - downX)
                    val deltaY = abs(event.rawY - downY)
                    if (deltaX < touchSlop && deltaY < touchSlop) {
                        onClick?.invoke()
                        true
                    } else false
                }

                else -> false
            }
        }
    }

    class RectHole(
        val rect: RectF,
        val radius: Float,
        onClick: (() -> Unit)? = null
    ) : Hole(onClick) {
        override fun contains(x: Float, y: Float): Boolean = rect.contains(x, y)

        override fun draw(canvas: Canvas, paint: Paint) {
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    class ViewHole(
        val view: View,
        onClick: (() -> Unit)? = null
    ) : Hole(onClick) {
        private val location = IntArray(2)

        /**
         * Reads the view's screen position on every call, so the hit area follows the view when it
         * moves.
         */
        override fun contains(x: Float, y: Float): Boolean {
            view.getLocationOnScreen(location)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            return x >= left && x <= left + view.width && y >= top && y <= top + view.height
        }


        /**
         * Draws the view's current rendering as a bitmap at its screen position; under DST_OUT its
         * opaque pixels clear the mask in the view's shape.
         */
        override fun draw(canvas: Canvas, paint: Paint) {
            view.getLocationOnScreen(location)
            val left = location[0].toFloat()
            val top = location[1].toFloat()

            // 只捕获已经布局完成的 View
            if (ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) {
                    val bitmap = view.drawToBitmap()
                    canvas.drawBitmap(bitmap, left, top, paint)
            }
        }
    }

    fun addRectHole(
        rect: RectF,
        radius: Float,
        onClick: (() -> Unit)? = null
    ): HoleOverlayView {
        holes.add(RectHole(rect, radius, onClick))
        postInvalidate()
        return this
    }

    fun addViewHole(
        view: View,
        onClick: (() -> Unit)? = null
    ): HoleOverlayView {
        holes.add(ViewHole(view, onClick))
        postInvalidate()
        return this
    }

    fun clearHoles(): HoleOverlayView {
        holes.clear()
        postInvalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {

        // The offscreen layer limits DST_OUT to the mask; drawn straight to the canvas, the holes
        // would also erase whatever was drawn beneath this view.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 1. 绘制蒙版背景
        drawBackground(canvas)

        // 2. 绘制洞口
        drawHoles(canvas)

        // 3. 恢复图层
        canvas.restoreToCount(saveCount)
    }

    private fun drawBackground(canvas: Canvas) {
        paint.xfermode = null
        paint.color = backgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    private fun drawHoles(canvas: Canvas) {
        paint.color = Color.WHITE
        // DST_OUT keeps the destination only where the source is transparent, so the fill's
        // opacity, not its color, decides what is cut away.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        holes.forEach { hole ->
            hole.draw(canvas, paint)
        }

        // 有 ViewHole 时持续重绘
        if (holes.any { it is ViewHole }) {
            postInvalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // any stops at the first hole that handles the event. The view returns true regardless, so
        // it consumes every touch, and nothing under the overlay receives it.
        holes.any { hole ->
            hole.handleTouch(event, touchSlop)
        }
        return true
    }
}
