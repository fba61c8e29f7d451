// Stand-in for Glide's GifDrawable (see com/bumptech/glide/Glide.kt): wraps the decoded drawable and,
// when it is an animated image, sets its loop count and reports its end.
package com.bumptech.glide.load.resource.gif

import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class GifDrawable(drawable: Drawable) : DrawableWrapper(drawable), Animatable {
    private val animated get() = drawable as? AnimatedImageDrawable

    /** -1 loops forever, 0 keeps the image's own count, n plays n times. */
    fun setLoopCount(loopCount: Int) {
        if (loopCount != 0) animated?.repeatCount = if (loopCount < 0) AnimatedImageDrawable.REPEAT_INFINITE else loopCount - 1
    }

    fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        animated?.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) = callback.onAnimationStart(this@GifDrawable)
            override fun onAnimationEnd(drawable: Drawable?) = callback.onAnimationEnd(this@GifDrawable)
        })
    }

    override fun start() { animated?.start() }
    override fun stop() { animated?.stop() }
    override fun isRunning() = animated?.isRunning == true
}
