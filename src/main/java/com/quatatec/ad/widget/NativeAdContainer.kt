/*
 * Shrinks its first child so that a layout measured at full screen width fits the container's
 * width. onMeasure measures the child, derives a scale from its width, then re-measures it at
 * screen width and sizes itself to the scaled result.
 */
package com.quatatec.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class NativeAdContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val screenWidth = resources.displayMetrics.widthPixels

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        child.measure(widthMeasureSpec, heightMeasureSpec)
        val childWidth = child.measuredWidth
        // On a 1080-pixel screen, a child measured 540 wide gives a scale of 0.5, so a child 400
        // high at full width yields a 540 by 200 container.
        val scale = 1.0f * childWidth / screenWidth

        if (scale != 1f) {
            child.pivotX = 0f
            child.pivotY = 0f
            child.scaleX = scale
            child.scaleY = scale

            child.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        setMeasuredDimension(childWidth, (child.measuredHeight * scale).roundToInt())
    }
}
