// Stand-in for Glide's RequestBuilder (com.bumptech.glide): the served 4.12.0 has none of the obfuscated members
// the code calls. Loads a drawable resource, a GIF resource or an image URL into an ImageView.
package com.bumptech.glide

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.gif.GifDrawable
import engine.LoadException
import load.DataOrigin
import request.LoadListener
import transition.ImageTransition
import java.net.URL

class RequestBuilder<T> internal constructor(private val gif: Boolean) {

    internal var url: String? = null
    private var resId = 0
    private var placeholderId = 0
    private var errorId = 0
    private var listener: LoadListener<T>? = null
    private var transition: ImageTransition? = null

    /** loads the drawable (or GIF) resource [resId] */
    fun Ll(resId: Int): RequestBuilder<T> = apply { this.resId = resId }

    /** listener told of the result */
    fun 丨LiLii丨丨(listener: LoadListener<T>): RequestBuilder<T> = apply { this.listener = listener }

    /** placeholder shown while loading */
    fun lL1丨i丨丨丨(resId: Int): RequestBuilder<T> = apply { placeholderId = resId }

    /** image shown when the load fails */
    fun llI丨(resId: Int): RequestBuilder<T> = apply { errorId = resId }

    /** how the loaded image appears */
    fun ilII丨lil丨(transition: ImageTransition): RequestBuilder<T> = apply { this.transition = transition }

    fun into(view: ImageView) {
        if (placeholderId != 0) view.setImageResource(placeholderId)
        if (resId != 0) {
            deliver(view, resId, DataOrigin.LOCAL) { decodeResource(view) }
        } else {
            // an image URL is read off the main thread
            val url = url
            Thread {
                val result = runCatching {
                    URL(url).openStream().use { BitmapDrawable(view.resources, BitmapFactory.decodeStream(it)!!) }
                }
                view.post { deliver(view, url, DataOrigin.REMOTE) { result.getOrThrow() } }
            }.start()
        }
    }

    // GIFs decode with ImageDecoder (Android 9 and later)
    private fun decodeResource(view: ImageView): Drawable =
        if (gif) GifDrawable(ImageDecoder.decodeDrawable(ImageDecoder.createSource(view.resources, resId)) as AnimatedImageDrawable)
        else ContextCompat.getDrawable(view.context, resId)!!

    @Suppress("UNCHECKED_CAST")
    private fun deliver(view: ImageView, model: Any?, origin: DataOrigin, load: () -> Drawable) {
        val drawable = try {
            load()
        } catch (e: Exception) {
            if (listener?.onLoadFailed(LoadException(e.message, e), model, null, true) != true && errorId != 0) {
                view.setImageResource(errorId)
            }
            return
        }
        if (listener?.onResourceReady(drawable as T, model, null, origin, true) == true) return
        view.setImageDrawable(drawable)
        transition?.show(view)
        (drawable as? GifDrawable)?.start()
    }
}
