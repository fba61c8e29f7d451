// Stand-in for Glide (com.github.bumptech.glide): the served artifact lacks the renamed members this
// project calls. It loads a resource id or a URL into an ImageView off the main thread, with placeholder,
// error image, listener and transition.
package com.bumptech.glide

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.gif.GifDrawable
import engine.LoadException
import load.DataOrigin
import request.LoadListener
import target.LoadTarget
import transition.ImageTransition
import transition.InstantTransition
import java.net.URL

object Glide {
    @JvmStatic
    fun with(view: View) = RequestManager(view.context)
}

class RequestManager(private val context: Context) {
    /** asGif() */
    fun lL1丨i丨丨丨(): RequestBuilder<GifDrawable> = RequestBuilder(context) { GifDrawable(it) }

    fun load(url: String?): RequestBuilder<Drawable> = RequestBuilder<Drawable>(context) { it }.apply { model = url }
}

class RequestBuilder<T>(private val context: Context, private val wrap: (Drawable) -> T) {
    internal var model: Any? = null
    private var placeholder = 0
    private var error = 0
    private var listener: LoadListener<T>? = null
    private var transition: ImageTransition = InstantTransition()

    /** load(resId) */
    fun Ll(resId: Int) = apply { model = resId }

    /** listener(listener) */
    fun 丨LiLii丨丨(listener: LoadListener<T>) = apply { this.listener = listener }

    /** placeholder(resId) */
    fun lL1丨i丨丨丨(resId: Int) = apply { placeholder = resId }

    /** error(resId) */
    fun llI丨(resId: Int) = apply { error = resId }

    /** transition(transition) */
    fun ilII丨lil丨(transition: ImageTransition) = apply { this.transition = transition }

    fun into(view: ImageView) {
        if (placeholder != 0) view.setImageResource(placeholder)
        val model = model
        val target = LoadTarget<T>(view)
        val origin = if (model is String && model.startsWith("http")) DataOrigin.REMOTE else DataOrigin.LOCAL
        Thread {
            val result = runCatching { decode(model) }
            Handler(Looper.getMainLooper()).post {
                result.onSuccess { drawable ->
                    val resource = wrap(drawable)
                    if (listener?.onResourceReady(resource, model, target, origin, true) != true) {
                        val shown = resource as? Drawable ?: drawable
                        transition.show(view, shown)
                        (shown as? Animatable)?.start()
                    }
                }.onFailure {
                    if (listener?.onLoadFailed(LoadException(it), model, target, true) != true && error != 0)
                        view.setImageResource(error)
                }
            }
        }.start()
    }

    private fun decode(model: Any?): Drawable = when (model) {
        is Int -> runCatching { ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.resources, model)) }
            .getOrNull() ?: ContextCompat.getDrawable(context, model)
        is String -> URL(model).openStream().use { Drawable.createFromStream(it, model) }
        else -> null
    } ?: throw IllegalArgumentException("cannot load $model")
}
