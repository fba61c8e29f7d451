/*
 * Draws a gauge-style arc: a full 220° track and a progress arc on top, whose length follows a
 * value clamped to 0–100. Colors are read from XML attributes at construction. onMeasure makes the
 * view square, and onSizeChanged fits the arc rectangle to the view. setProgress turns the
 * percentage into an angle and requests a redraw, and onDraw paints both arcs with one shared
 * Paint whose color is reset for each arc.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    View(context, attrs, defStyleAttr, defStyleRes) {
    private val strokeWidth = 24F
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var trackColor = 0x66FFFFFF
    private var progressColor = 0xFFFFFFFF.toInt()
    private val arcRect = RectF()
    private val sweepAngle = 220F
    /**
     * 180 + (180 − 220) / 2 = 160°, so the arc runs clockwise from 160° to 380°; it is centred on
     * the top and leaves a 140° gap at the bottom.
     */
    private val startAngle = 180 + (180 - sweepAngle) / 2
    private var progressAngle = 0F

    init {
        loadAttributes(attrs, context, defStyleAttr)
    }

    //加载设置、参数等到视图中
    private fun loadAttributes(attrs: AttributeSet?, context: Context, defStyleAttr: Int) {
        // When attrs is null, the colors set in the field initializers stay in effect.
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView, defStyleAttr, -1)
            this.trackColor = array.getColor(R.styleable.ArcProgressView_track_color, 0x66FFFFFF)
            this.progressColor = array.getColor(R.styleable.ArcProgressView_progress_color, 0xFFFFFFFF.toInt())
            array.recycle()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas ?: return
        // 设置画笔
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // 绘制底部的背景圆弧
        drawArc(canvas, trackColor, sweepAngle)
        // 绘制上方的高亮圆弧
        drawArc(canvas, progressColor, progressAngle)
    }

    /**
     * 绘制圆弧的方法
     * @param canvas Canvas
     * @param color Int
     * @param sweepAngle Float
     */
    private fun drawArc(canvas: Canvas, color: Int, sweepAngle: Float) {
        paint.color = color
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint)
    }

    // 布局进行测量的回调，可以在这里确定视图宽高
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 这里我们让高度等于宽度，创建一个正方形的视图
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    //视图大小改变时的调用
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //设置弧形的绘制区域
        val d = strokeWidth / 2
        arcRect.set(d, d, width - d, height - d)
    }

    /**
     * 提供的方法，用于设置当前进度以及刷新视图，progress范围是是0-100
     * @param progress Int  百分之多少
     */
    fun setProgress(progress: Int) {
        var p = progress
        if (p < 0) p = 0 else if (p > 100) p = 100
        // For example, 50 gives 0.5 × 220 = 110°; postInvalidate also works when called off the UI
        // thread.
        progressAngle = (p.toFloat() / 100) * sweepAngle
        postInvalidate()
    }
}
