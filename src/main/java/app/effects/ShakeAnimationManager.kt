/*
 * Starts and stops a looping wobble on views and keeps one animator per view, stored under its
 * hashCode. startShake first stops any earlier shake, pivots on the view's centre and animates
 * through keyframes that shrink in size, repeating forever. stopShake cancels the animator and
 * sets rotation back to 0.
 */
package app.effects

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object ShakeAnimationManager {
    private val animators = mutableMapOf<Int, ObjectAnimator>()

    fun startShake(view: View): ObjectAnimator {
        stopShake(view)
        // Measuring with UNSPECIFIED gives a size for the pivot even before the view has been laid
        // out.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.pivotX = view.measuredWidth / 2f
        view.pivotY = view.measuredHeight / 2f
        // Keyframes swing ±10, then ±6, then ±3, and end at 0, so each 1200 ms cycle restarts
        // smoothly.
        val anim = ObjectAnimator.ofFloat(
                view,
                StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0f,
                10f,
                -10f,
                6f,
                -6f,
                3f,
                -3f,
                0f
        ).apply {
            duration = 1200
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
        animators[view.hashCode()] = anim
        return anim
    }

    fun stopShake(view: View) {
        val existing = animators[view.hashCode()]
        existing?.cancel()
        animators.remove(view.hashCode())
        // Runs even when no animator was stored, so the view always ends upright.
        view.rotation = 0f
    }
}
