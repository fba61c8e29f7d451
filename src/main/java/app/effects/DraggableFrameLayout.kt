/*
 * Lets the user drag the layout's single child inside its bounds by changing the child's
 * translation, then glides it to the nearer left or right edge when released. onLayout takes the
 * child and installs a touch listener on it. Move events add the pointer deltas to the translation
 * through clampX and clampY. Up events either click the child or start the Scroller, and
 * computeScroll copies its offsets back frame by frame. lastX, lastY and lastTouchTime carry touch
 * state from one event to the next.
 */
package app.effects

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class DraggableFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Only computes the snap positions; computeScroll writes them to the child.
     */
    private val scroller = Scroller(context)
    private var targetChild: View? = null
    /**
     * Throws until the first onLayout has set targetChild, so every helper below relies on layout
     * having run.
     */
    private val targetView get() = targetChild!!

    private var lastX = 0f
    private var lastY = 0f
    private var lastTouchTime: Long = 0L

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // More or fewer than one child makes layout throw IllegalArgumentException.
        require(childCount == 1) { StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        targetChild = getChildAt(0)
        targetView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    // Raw screen coordinates are used because moving the child would shift its own
                    // local coordinates under the finger.
                    lastX = event.rawX
                    lastY = event.rawY
                    // A new touch halts a running snap so the drag starts from wherever the child
                    // is now.
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentX = event.rawX
                    val currentY = event.rawY
                    val deltaX = currentX - lastX
                    val deltaY = currentY - lastY
                    // Example: translationX 10 plus a delta of 5 gives 15, then it is kept within
                    // [-left, width - childWidth - left].
                    val newX = clampX(targetView.translationX + deltaX)
                    val newY = clampY(targetView.translationY + deltaY)

                    targetView.translationX = newX
                    targetView.translationY = newY

                    // Deltas are measured per event, so the anchor moves forward after each one.
                    lastX = currentX
                    lastY = currentY
                }
                MotionEvent.ACTION_UP -> {
                    // A short touch counts as a click
                    if (System.currentTimeMillis() - lastTouchTime < 100) {
                        targetView.performClick()
                    } else {
                        snapToEdge()
                    }
                }
            }
            // Consuming ACTION_DOWN is what lets the child receive the MOVE and UP events that
            // follow.
            true
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // Returns true while the glide runs; postInvalidate triggers another computeScroll, so
        // this repeats until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            targetView.translationX = scroller.currX.toFloat()
            targetView.translationY = scroller.currY.toFloat()
            postInvalidate()
        }
    }

    private fun snapToEdge() {
        val startX = targetView.translationX.toInt()
        val startY = targetView.translationY.toInt()
        // Child centre in parent coordinates, with the current translation included.
        val centerX = targetView.left + startX + targetView.width / 2

        // startScroll expects a distance, so the target translation minus the current one.
        // Example: parent width 1000, child left 100, width 200, translation 50 gives a centre of
        // 250, below 500, so the target is -100 and dx is -150.
        val endX = ((if (centerX < width / 2) {
            getTranslationXLeft()
        } else {
            getTranslationXRight()
        }) - targetView.translationX).toInt()

        // dy is 0, so only X animates, over 1000 ms.
        scroller.startScroll(startX, startY, endX, 0, 1000)
        postInvalidate()
    }

    private fun clampX(x: Float): Float {
        return min(max(getTranslationXLeft(), x), getTranslationXRight())
    }

    private fun getTranslationXLeft(): Float {
        // Translation that puts the child's left edge on the parent's left edge.
        return 0 - (targetView.left).toFloat()
    }

    private fun getTranslationXRight(): Float {
        // Translation that puts the child's right edge on the parent's right edge.
        return (width - targetView.width - targetView.left).toFloat()
    }

    private fun clampY(y: Float): Float {
        // Same limits on the vertical axis, for the top and bottom edges.
        val topLimit = 0 - (targetView.top).toFloat()
        val bottomLimit = (height - targetView.height - targetView.top).toFloat()
        return min(max(topLimit, y), bottomLimit)
    }
}
