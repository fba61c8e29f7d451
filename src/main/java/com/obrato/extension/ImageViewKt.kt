package com.obrato.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import engine.LoadException
import load.DataOrigin
import request.LoadListener
import target.LoadTarget
import transition.CrossFadeTransition
import transition.ImageTransition
import transition.InstantTransition

fun createTransition(crossFade: Boolean?): ImageTransition =
    if (crossFade == true) CrossFadeTransition() else InstantTransition()

fun ImageView.playGif(resId: Int, loopCount: Int = -1, onEnd: (() -> Unit)? = null) {
    Glide.with(this).lL1丨i丨丨丨().Ll(resId).丨LiLii丨丨(object : LoadListener<GifDrawable> {
        override fun onResourceReady(drawable: GifDrawable?, model: Any?, target: LoadTarget<GifDrawable>?, dataSource: DataOrigin?, isFirstResource: Boolean): Boolean {
            drawable?.setLoopCount(loopCount)
            drawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    onEnd?.invoke()
                }
            })
            return false
        }

        override fun onLoadFailed(exception: LoadException?, model: Any?, target: LoadTarget<GifDrawable>?, isFirstResource: Boolean) = false
    }).into(this)
}

@JvmField
val defaultResId: Int? = null

fun <T> RequestBuilder<T>.withPlaceholder(resId: Int?): RequestBuilder<T> =
    if (resId != null) lL1丨i丨丨丨(resId) as RequestBuilder<T> else this

fun <T> RequestBuilder<T>.withError(resId: Int?): RequestBuilder<T> =
    if (resId != null) llI丨(resId) as RequestBuilder<T> else this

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
        .ilII丨lil丨(createTransition(crossFade))
        .into(this)// Start the request into this view
}
