/*
 * Animates a progress bar from 0 up to a target value with ease-in-out timing after a start delay.
 * It does this through an ObjectAnimator on the property whose name StringCrypt decodes.
 */
package app.effects

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar

object ProgressAnimator {
    fun animateProgress(
        progressBar: ProgressBar,
        targetProgress: Int,
        delay: Long = 200,
        duration: Long = 1000
    ) {
        // The animation always starts at 0, not at the bar's current progress.
        ObjectAnimator.ofInt(
            progressBar,
            StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            targetProgress
        ).apply {
            startDelay = delay
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
