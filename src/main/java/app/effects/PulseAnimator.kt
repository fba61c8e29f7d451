/*
 * Runs an endless scale pulse on a View and lets it be stopped again. pulse defers the start with
 * view.post; startPulseAnimation plays matching scaleX and scaleY animators together and records
 * the set under the view's hashCode, which cancelPulse uses to cancel it and put the scale back to
 * 1.
 */
package app.effects

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object PulseAnimator {

    // 给View设置标记，避免对同一个View重复启动动画
    private val animators = mutableMapOf<Int, Animator>()

    /**
     * 使用属性动画实现无限呼吸效果
     */
    private fun startPulseAnimation(
        view: View,
        midScale: Float,
        endScale: Float,
        duration: Long,
        repeatMode:Int

    ) {


        // Cancelling first also resets scale to 1, so a repeated pulse replaces the old set
        // instead of running two sets on the same properties.
        cancelPulse(view)

        // X轴缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            1f, midScale,endScale
        ).apply {
            this.duration = duration
            this.repeatMode = repeatMode
            this.repeatCount = ValueAnimator.INFINITE
            this.interpolator =     AccelerateDecelerateInterpolator()
        }

        // Y轴缩放动画
        val scaleYAnimator = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            1f, midScale,endScale
        ).apply {
            this.duration = duration
            this.repeatMode =repeatMode
            this.repeatCount = ValueAnimator.INFINITE
            this.interpolator =     AccelerateDecelerateInterpolator()
        }

        // 组合动画
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
        }

        animatorSet.start()

        // 保存动画实例用于取消
        animators[view.hashCode()] = animatorSet
    }

    /**
     * 取消动画
     */
    fun cancelPulse(view: View) {
        val viewHash = view.hashCode()

        // 取消属性动画
        animators[viewHash]?.cancel()

        // 移除动画记录
        animators.remove(viewHash)

        // 重置View状态
        view.scaleX = 1f
        view.scaleY = 1f


    }

    /**
     * With the defaults the three keyframes 1, 1, 1.08 are evenly spaced, so over 1000 ms the view
     * stays at scale 1 for about the first half and grows to 1.08 in the second; REVERSE then
     * plays it back down.
     */
    fun pulse(
        view: View,
        duration: Long = 1000,
        midScale: Float = 1f,
        endScale: Float = 1.08f,
        reverseMode: Int = ValueAnimator.REVERSE
    ) {
        // 确保动画基于View加载完成后的状态启动
        view.post(object : Runnable {
            override fun run() {
                startPulseAnimation(
                    view = view,
                    midScale = midScale,
                    endScale = endScale,
                    duration = duration,
                    repeatMode = reverseMode,

                    )
            }
        })
    }

}
