/*
 * Draws a rounded track with a filled bar for progress 0 to MAX, running left to right or bottom
 * to top, and turns drags into progress steps. onSizeChanged sets the corner radius to half the
 * cross-axis size and rescales the filled length. updateProgress recomputes the length from the
 * current size and redraws. Drags go through moveProgress, which tells the listener true;
 * setProgress tells it false. Style attributes are read once, in the constructor.
 */
package com.obrato.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * 滑动指标的view
 */
class SlideProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val MAX = 100
    }

    /**
     * 进度条背景色
     */
    var progressBackgroundColor = 0x66000000
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 进度条进度色
     */
    var progressColor = 0xFFFFC690.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 当前进度
     */
    private var progress = 0

    /**
     * 滑动距离，进度指标的大小
     */
    private var progressLength = 0F

    /**
     * 进度条的方向。    0: 水平左 -> 右     1：竖直 下 -> 上
     */
    var orientation = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 是否可用
     */
    var enable = true

    /**
     * 该view的圆角半径
     */
    private var radius = 0F

    /**
     * 记录滑动手势数据
     */
    private var lastX = 0F

    /**
     * 记录滑动手势数据
     */
    private var lastY = 0F

    /**
     * 画笔
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * 画背景板的矩形
     */
    private val backgroundRect = RectF()

    /**
     * 画进度指标的矩形
     */
    private val progressRect = RectF()

    /**
     * 画进度指标尾部的矩形
     */
    private val endCapRect = RectF()

    private val path = Path()

    /**
     * Receives the new progress and whether a drag caused it.
     */
    private var progressListener: ((Int, Boolean) -> Unit)? = null

    init {

        // Falls back to the same colours, orientation and enable values that the fields start
        // with.
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ActionCallback,
                defStyleAttr,
                0
        )
        progressBackgroundColor = array.getColor(R.styleable.ActionCallback_progress_bg, 0x66000000)
        progressColor = array.getColor(R.styleable.ActionCallback_progress_color, 0xFFFFC690.toInt())
        orientation = array.getInt(R.styleable.ActionCallback_orientation, 0)
        enable = array.getBoolean(R.styleable.ActionCallback_enable, true)

        array.recycle()

        paint.style = Paint.Style.FILL
    }

    private fun updateProgress(value: Int) {
        progress = value

        // For example, progress 40 on a horizontal view 300 px wide gives a length of 120 px.
        progressLength = if (orientation == 0) {
            progress / MAX.toFloat() * width
        } else {
            progress / MAX.toFloat() * height
        }
        invalidate()
    }

    fun moveProgress(position: Float) {
        // Maps a drag delta in px to a step with the delta's sign: within ±1 px 0, up to 2 px 1,
        // beyond 2 px 2. For example, dx = 5 gives +2. At exactly 1 or -1 the first branch, 0,
        // wins.
        val p = when {
            position in -1F..1F -> 0
            position in 1F..2F -> 1
            position > 2F -> 2
            position in -2F..-1F -> -1
            else -> -2
        }

        if (p == 0) return
        // A step that would leave 0..MAX is dropped whole, not clamped: at 99, +2 is ignored.
        if (progress + p !in 0..MAX) return

        updateProgress(progress + p)

        progressListener?.invoke(progress, true)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = progressBackgroundColor

        backgroundRect.set(0F, 0F, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, radius, radius, paint)

        paint.color = progressColor
        if (orientation == 0) {
            //进度指标小于圆角直径的时候，画弓形
            if (progressLength < radius * 2F) {
                path.reset()

                // x is the cosine of the half-angle that the chord at progressLength subtends.
                // With radius 20 and length 5, x = 0.75, and the chord's half-height dy is about
                // 13.2.
                val x = (radius - progressLength) / radius
                val y = sqrt(1 - x * x)

                val dy = y * radius
                path.moveTo(progressLength, radius - dy)
                path.lineTo(progressLength, radius + dy)

                // The arc sweeps 2·angle centred on 180°, the circle's left side, and close()
                // joins it to the chord. For x = 0.75, angle is about 41.4°.
                val angle = Math.toDegrees(acos(x).toDouble()).toFloat()

                endCapRect.set(0F, 0F, radius * 2F, radius * 2F)
                path.addArc(endCapRect, 180 - angle, angle * 2)

                path.close()
                canvas.drawPath(path, paint)
            } else {
                // Once the length reaches the diameter, a rounded rectangle gives the bar round
                // ends.
                progressRect.set(0F, 0F, progressLength, height.toFloat())
                canvas.drawRoundRect(progressRect, radius, radius, paint)
            }
        } else {
            //进度指标小于圆角直径的时候，画弓形
            if (progressLength < radius * 2F) {
                path.reset()

                val x = (radius - progressLength) / radius
                val y = sqrt(1 - x * x)

                val dy = y * radius
                // The same segment turned to the bottom: the chord lies at height -
                // progressLength, and the arc centres on 90°, the circle's lowest point, because y
                // grows downward.
                path.moveTo(radius - dy, height - progressLength)
                path.lineTo(radius + dy, height - progressLength)

                val angle = Math.toDegrees(acos(x).toDouble()).toFloat()

                endCapRect.set(0F, height - radius * 2F, radius * 2F, height.toFloat())
                path.addArc(endCapRect, 90 - angle, angle * 2)

                path.close()
                canvas.drawPath(path, paint)
            } else {
                progressRect.set(0F, height - progressLength, width.toFloat(), height.toFloat())
                canvas.drawRoundRect(progressRect, radius, radius, paint)
            }
        }
    }

    /**
     * Half the cross-axis size as radius makes the ends half circles. The length is rescaled
     * because the size changed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (orientation == 0) {
            radius = h / 2F
            progressLength = progress / MAX.toFloat() * w
        } else {
            radius = w / 2F
            progressLength = progress / MAX.toFloat() * h
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, the view still consumes touches but progress does not move.
        if (!enable) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each move event measures from the previous event, so the two-step cap applies
                // per event.
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y

                val dx = x - lastX
                val dy = y - lastY

                lastX = x
                lastY = y

                // Vertical progress grows upward, so a finger moving up (negative dy) raises it.
                if (orientation == 0) {
                    moveProgress(dx)
                } else {
                    moveProgress(-dy)
                }
            }
        }
        return true
    }

    fun setProgress(value: Int) {
        updateProgress(value)
        progressListener?.invoke(progress, false)
    }

    fun getProgress(): Int = progress

    fun setProgressListener(listener: (Int, Boolean) -> Unit) {
        this.progressListener = listener
    }

}
