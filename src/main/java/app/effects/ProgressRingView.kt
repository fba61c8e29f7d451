/*
 * Draws a ring made of a translucent track and a yellow arc whose sweep shows progress, starting
 * at 12 o'clock and going clockwise. progress stores the sweep in degrees; each setter converts
 * its input to degrees and asks for a redraw. onMeasure makes the view square, and onSizeChanged
 * insets the drawing bounds by half the stroke width.
 */
package app.effects

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressRingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 4 dp in pixels; at density 2.0 this is 8 px.
     */
    private val strokeWidth = dpToPx(4).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    // 颜色
    private val trackColor = 0x99333333.toInt()       // 背景圈
    private val progressColor = 0xFFFFCC00.toInt()    // 前景圈

    // 绘制边界
    private val bounds = RectF()

    // 控制绘制
    private var progress = 0f     // 当前扫过角度
    private val maxSweep = 360f   // 完整一圈
    private val startAngle = 270f // 从顶部开始（12点钟方向）

    // 外部调用接口
    fun setProgress(value: Float) {
        // Takes a percentage: 25 becomes 90 degrees, and values outside 0 to 100 are clamped.
        val clamped = value.coerceIn(0f, 100f)
        progress = maxSweep * (clamped / 100)
        postInvalidate()
    }

    // 动画版本（value 取值 0~1）
    fun setProgressAnimated(value: Float, animate: Boolean) {
        // Takes a fraction instead: 0.25 also becomes 90 degrees.
        val clamped = value.coerceIn(0f, 1f)
        val target = maxSweep * clamped
        if (animate) {
            // Starts from the current sweep, so the arc moves on from where it is, using the
            // animator's default duration.
            val animator = ValueAnimator.ofFloat(progress, target)
            animator.addUpdateListener {
                progress = it.animatedValue as Float
                postInvalidate()
            }
            animator.start()
        } else {
            progress = target
            postInvalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val offset = strokeWidth / 2
        // A stroke is centred on the shape's edge, so insetting by half of it keeps the whole ring
        // inside the view. With an 8 px stroke, the inset is 4 px.
        bounds.set(offset, offset, w - offset, h - offset)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height follows the width spec's size, whatever height was asked for.
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size) // 正方形
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?: return
        paint.apply {
            strokeWidth = this@ProgressRingView.strokeWidth
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }

        // 背景圈
        drawTrack(canvas)

        // 前景圈
        paint.style = Paint.Style.STROKE
        drawArc(canvas, progressColor, progress)
    }

    private fun drawTrack(canvas: Canvas) {
        paint.color = trackColor
        canvas.drawOval(bounds, paint)
    }

    private fun drawArc(canvas: Canvas, color: Int, sweep: Float) {
        paint.color = color
        // useCenter is false, so only the arc is drawn, with no lines to the centre.
        canvas.drawArc(bounds, startAngle, sweep, false, paint)
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero, so fractional pixels are dropped.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
