/*
 * Hosts one child view in a RelativeLayout, pinned to the top and centred horizontally, and takes
 * the full size its parent offers. A pre-draw listener hands the layout to a ChildAligner before
 * every draw, so alignment runs again on each frame. The placement field starts as CENTER.
 */
package app.align

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

abstract class CenterLayoutBase @JvmOverloads constructor(
    val child: View, context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    var placement: Placement
    private val layoutHelper: ChildAligner

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass call still measures the child. The reported size is then replaced with
        // the raw spec sizes, so the view claims whatever size the spec carries, even in
        // UNSPECIFIED mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        var finalHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(finalWidth, finalHeight)
    }

    private fun addCenteredChild() {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(ALIGN_PARENT_TOP)
        layoutParams.addRule(CENTER_HORIZONTAL)
        addView(child, layoutParams)
    }

    override fun isFocused(): Boolean {
        return false
    }



    /**
     * Returning true lets the pending draw go ahead once alignment has run.
     */
    private fun performLayout(layout: CenterLayoutBase): Boolean {
        layoutHelper.align(layout)
        return true
    }

    /**
     * Order matters here: layoutHelper must be set before the pre-draw listener is registered,
     * because the listener uses it, and the child is added exactly once.
     */
    init {
        placement = Placement.CENTER
        layoutHelper =
            ChildAligner(context)
        addCenteredChild()
        viewTreeObserver.addOnPreDrawListener { performLayout(this) }
    }
}
