/*
 * Switches among three sibling views, with both animated paths timed by the platform long
 * animation duration. crossFade fades one view out while another fades in, slideSwap adds a 40dp
 * vertical slide, and showOnly changes visibility with no animation. Each animated path hides the
 * third view at once and resets the outgoing view's alpha at the end.
 */
package app.errorview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.display.DisplayUtils

object ViewTransitioner {
    const val DEBUG = false

    /**
     * Hides [viewB], then cross-fades from [viewA] to [viewC].
     * [viewC] is shown and fades in, [viewA] fades out and is hidden at the end.
     */
    fun crossFade(viewA: View, viewB: View, viewC: View) {
        viewB.visibility = View.GONE

        // With only an end value, this animator starts from viewC's current alpha, so a fade is
        // seen only if that alpha is below 1f.
        val fadeIn = ObjectAnimator.ofFloat(viewC, View.ALPHA, 1f)
        val fadeOut = ObjectAnimator.ofFloat(viewA, View.ALPHA, 0f)

        val animSet = android.animation.AnimatorSet().apply {
            playTogether(fadeIn, fadeOut)
            duration = viewB.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    viewC.visibility = View.VISIBLE
                }

                // Alpha is reset after hiding, so viewA is opaque again the next time it is shown.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewA.visibility = View.GONE
                    viewA.alpha = 1f
                }
            })
        }

        animSet.start()
    }

    /**
     * Slide-swaps between [fromView] and [toView] (vertical translate).
     * [hideView] is immediately hidden before the transition.
     */
    fun slideSwap(fromView: View, toView: View, hideView: View) {
        // If toView is already visible, the other two views are hidden at once and no slide is
        // replayed.
        if (toView.visibility == View.VISIBLE) {
            fromView.visibility = View.GONE
            hideView.visibility = View.GONE
            return
        }

        hideView.visibility = View.GONE
        // The 40dp offset in pixels: toView rises from +offset to 0 while fromView moves from 0 to
        // -offset, so both views travel upward.
        val translation = DisplayUtils.dpToPxInt(40).toFloat()

        val fadeInTo = ObjectAnimator.ofFloat(toView, View.ALPHA, 0f, 1f)
        val slideInTo = ObjectAnimator.ofFloat(toView, View.TRANSLATION_Y, translation, 0f)

        val fadeOutFrom = ObjectAnimator.ofFloat(fromView, View.ALPHA, 1f, 0f)
        val slideOutFrom = ObjectAnimator.ofFloat(fromView, View.TRANSLATION_Y, 0f, -translation)

        val animSet = android.animation.AnimatorSet().apply {
            playTogether(fadeInTo, slideInTo, fadeOutFrom, slideOutFrom)
            duration = toView.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    toView.apply {
                        translationY = 0f
                        visibility = View.VISIBLE
                    }
                    fromView.translationY = 0f
                }

                // Both views end at translationY 0 and fromView ends at alpha 1f, so either view
                // can take part in a later swap.
                override fun onAnimationEnd(animation: Animator) {
                    toView.translationY = 0f
                    fromView.apply {
                        visibility = View.GONE
                        alpha = 1f
                        translationY = 0f
                    }
                }
            })
        }

        animSet.start()
    }

    /**
     * Instantly show [viewA], hide [viewB] and [viewC].
     */
    fun showOnly(viewA: View, viewB: View, viewC: View) {
        // This does not cancel an animation already started by the other methods, so that
        // animation's end listener may still change these views afterwards.
        viewA.visibility = View.VISIBLE
        viewB.visibility = View.GONE
        viewC.visibility = View.GONE
    }
}
