/*
 * Runs an endless three-second shake on a view, taking a float property from 0 to -strength, back
 * to 0, to +strength and back to 0. It keeps one animator per view, so a new shake or cancelShake
 * stops the earlier one.
 */
package app.effects

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator

object ViewShaker {
    private val animators = mutableMapOf<Int, ObjectAnimator>()

    fun shake(
        view: View,
        strength: Float,
        fraction: Float
    ) {
        // 先取消可能存在的动画
        cancelShake(view)

        val viewId = view.hashCode()
        val animator = ObjectAnimator.ofFloat(
            view,
            StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f, -strength, 0f, +strength, 0f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 3000
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // fraction picks the starting point in the cycle; with linear timing, 0.25 starts
                // at -strength. On releases without this call the shake starts at 0.
                setCurrentFraction(fraction)
            }
            start()
        }
        animators[viewId] = animator
    }

    fun cancelShake(view: View) {
        val viewId = view.hashCode()
        animators[viewId]?.cancel()
        animators.remove(viewId)
    }
}
