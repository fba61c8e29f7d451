// Stand-in for Glide's GifDrawable (com.bumptech.glide.load.resource.gif): the served 4.12.0 one comes with
// a request API the code cannot call. An animated GIF, with a loop count and an end-of-animation callback.
package com.bumptech.glide.load.resource.gif

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class GifDrawable internal constructor(private val animation: AnimatedImageDrawable) : DrawableWrapper(animation) {

    /** plays the GIF [loopCount] times; a negative count loops for ever */
    fun setLoopCount(loopCount: Int) {
        animation.repeatCount = if (loopCount < 0) AnimatedImageDrawable.REPEAT_INFINITE else maxOf(loopCount - 1, 0)
    }

    fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        animation.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) = callback.onAnimationStart(this@GifDrawable)
            override fun onAnimationEnd(drawable: Drawable?) = callback.onAnimationEnd(this@GifDrawable)
        })
    }

    internal fun start() = animation.start()
}
