/*
 * Listens for global layout changes on the host view and detects the soft keyboard by how much
 * shorter the visible window frame is than the root view. When the keyboard appears, it animates a
 * vertical scroll of the host by an amount derived from where the anchor view sits. attach must be
 * called to set the anchor and start listening; detach removes the listener and drops the anchor.
 * The shown or hidden state changes only when the height difference crosses 300, and resetScroll
 * animates back from the last computed keyboardHeight.
 */
package app.keyboard

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import span.touch.StringCrypt

/** Scrolls the host view up while the soft keyboard is shown so the anchor view stays visible. */
open class KeyboardScrollHelper(
    val hostView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    open var keyboardShown = false
    /**
     * Holds the offset from the last scrollUpForKeyboard call; resetScroll starts its animation
     * from this value.
     */
    open var keyboardHeight = 0
    open var anchorView: View? = null

    fun attach(anchor: View) {
        anchorView = anchor
        hostView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        hostView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        anchorView = null
    }

    override fun onGlobalLayout() {
        val r = Rect().apply { hostView.getWindowVisibleDisplayFrame(this) }
        // Example: a root height of 2000 and a visible frame 1200 tall give 800, which is above
        // 300, so the keyboard counts as shown.
        val heightDiff = hostView.rootView.height - (r.bottom - r.top)
        when {
            // State changes only on a crossing of 300, so repeated layouts while already shown or
            // already hidden trigger nothing.
            !keyboardShown && heightDiff > 300 -> {
                keyboardShown = true
                scrollUpForKeyboard(heightDiff)
            }
            keyboardShown && heightDiff < 300 -> {
                keyboardShown = false
                resetScroll()
            }
        }
    }

    open fun scrollUpForKeyboard(heightDiff: Int) {
        val ctx: Context = hostView.context
        val anchorRect = Rect()
        anchorView?.getGlobalVisibleRect(anchorRect)
        val systemHeight = Resources.getSystem().displayMetrics.heightPixels
        // Example: screen 2000 and anchor bottom 1500 give belowKeyboard 500. With heightDiff 800
        // that leaves 300, and a status bar of 60 and nav bar of 0 give a scroll of 240.
        val belowKeyboard = systemHeight - anchorRect.bottom
        val visibleAboveKeyboard = heightDiff - belowKeyboard
        keyboardHeight = visibleAboveKeyboard - getStatusBarHeight(ctx) - getNavBarHeight(ctx)

        // For a zero or negative result, no scroll animation runs.
        if (keyboardHeight > 0) {
            ValueAnimator.ofInt(0, keyboardHeight).apply {
                duration = 200
                // An animated value that is not an Int falls back to scrolling to 0.
                addUpdateListener { anim -> hostView.scrollTo(0, anim.animatedValue as? Int ?: 0) }
                start()
            }
        }
    }

    // Real display height minus the usable height reported by the system.
    fun getNavBarHeight(ctx: Context): Int {
        val metrics = Resources.getSystem().displayMetrics
        val deviceH = metrics.heightPixels
        val realSize = Point().apply {
            val wm = ctx.getSystemService(StringCrypt.decrypt(byteArrayOf(), byteArrayOf())) as WindowManager
            val display = wm.defaultDisplay
            display.getRealSize(this)
        }
        // The result is clamped so that a real size smaller than the reported height yields 0.
        val navH = realSize.y - deviceH
        return if (navH < 0) 0 else navH
    }

    fun getStatusBarHeight(ctx: Context): Int {
        val res: Resources = ctx.resources
        val statusBarId = res.getIdentifier(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
        )
        // getIdentifier returns 0 when no such resource exists, so the height is then 0.
        return if (statusBarId > 0) res.getDimensionPixelSize(statusBarId) else 0
    }

    open fun resetScroll() {
        ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 200
            addUpdateListener { anim -> hostView.scrollTo(0, anim.animatedValue as? Int ?: 0) }
            start()
        }
    }
}
