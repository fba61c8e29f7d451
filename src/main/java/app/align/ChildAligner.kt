/*
 * Computes a vertical offset for a CenterLayoutBase's child from the parent's placement and
 * applies it as the child's translationY. One Rect and one location array are reused across calls.
 * The CACHED_VISIBLE offset is computed once and reused while cachedOffset stays non-null.
 */
package app.align

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.display.DisplayUtils

class ChildAligner(val context: Context){

    var enabled = false
    var cachedOffset: Float? = null

    private val visibleRect = Rect()

    private val location = IntArray(2)

    fun align(parent: CenterLayoutBase){

        // Detached or hidden parents keep their current translationY, because their size and
        // position are not meaningful then.
        if (parent.isAttachedToWindow == false)
            return;

        if(parent.visibility != View.VISIBLE)
            return;

        val view = parent.child
        val offset: Float = when (parent.placement){
            Placement.CENTER -> (parent.height - view.height) / 2f
            Placement.VISIBLE -> centerInVisibleRect(parent, view)
            Placement.CACHED_VISIBLE -> {
                if (cachedOffset == null)
                    cachedOffset = centerInVisibleRect(parent, view)
                cachedOffset!!
            }
            Placement.SCREEN -> centerOnScreen(parent, view)
        }
        view.translationY = offset
    }

    fun centerOnScreen(parent: CenterLayoutBase, view: View): Float{

        parent.getLocationOnScreen(location)

        val height = DisplayUtils.getScreenHeight(context);

        // Example: screen height 2000, child 200 and parent top at 300 on screen give 900 - 300 =
        // 600.
        return ((height - view.height) / 2f) - location[1];

    }

    fun centerInVisibleRect(parent: CenterLayoutBase, view: View): Float{
        parent.getGlobalVisibleRect(visibleRect)

        val visibleHeight = visibleRect.height()
        // A child taller than the visible area gets 0 rather than a negative offset, so it stays
        // top-aligned.
        return if(visibleHeight > view.height){
            (visibleHeight - view.height) / 2f
        }else
            0f
    }
}
