/*
 * Builds Glide requests for image views. It loads a URL with an optional placeholder, error image
 * and fade-in, or plays a GIF resource with a loop count and an end callback. A null resource id
 * skips the matching builder step, so callers that pass nothing get a plain request.
 * createTransition picks the transition for each call, and a null crossFade counts as no fade.
 */
package com.obrato.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.ViewPropertyTransition

// The fade animates the view's alpha from 0 to 1; the view shows the loaded drawable itself
fun createTransition(crossFade: Boolean?): GenericTransitionOptions<Drawable> =
    if (crossFade == true) GenericTransitionOptions.with(ViewPropertyTransition.Animator { view ->
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }) else GenericTransitionOptions.withNoTransition()

fun ImageView.playGif(resId: Int, loopCount: Int = GifDrawable.LOOP_FOREVER, onEnd: (() -> Unit)? = null) {
    Glide.with(this).asGif().load(resId).listener(object : RequestListener<GifDrawable> {
        override fun onResourceReady(drawable: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // The loop count applies only when a drawable was delivered, and onEnd runs when that
            // animation ends.
            drawable?.setLoopCount(loopCount)
            drawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    onEnd?.invoke()
                }
            })
            // Returning false lets Glide go on to set the drawable on the view itself. Returning
            // true would mean the listener handled it.
            return false
        }

        // Returning false leaves the failure to Glide's normal error handling.
        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean) = false
    }).into(this)
}

@JvmField
val defaultResId: Int? = null

/**
 * Returning the builder unchanged on null keeps the chain in loadImage working when no resource is
 * given.
 */
fun <T> RequestBuilder<T>.withPlaceholder(resId: Int?): RequestBuilder<T> =
    if (resId != null) placeholder(resId) else this

fun <T> RequestBuilder<T>.withError(resId: Int?): RequestBuilder<T> =
    if (resId != null) error(resId) else this

fun ImageView.loadImage(
    url: String?, // Use String? for nullable URL
    @DrawableRes errorResId: Int? = defaultResId,
    @DrawableRes placeholderResId: Int? = defaultResId,
    crossFade: Boolean? = false
) {
    Glide.with(this)
        .load(url) // Load image into a RequestBuilder
        .withError(errorResId)
        .withPlaceholder(placeholderResId)
        .transition(createTransition(crossFade))
        .into(this)// Start the request into this view
}
