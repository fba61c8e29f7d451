// Stand-in for Glide (com.bumptech.glide): the served 4.12.0 has none of the obfuscated members the code calls
// and takes its own listener and transition types. Starts a request for a view.
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.resource.gif.GifDrawable

object Glide {
    @JvmStatic
    fun with(view: View) = RequestManager()
}

class RequestManager internal constructor() {

    /** asGif: the request decodes an animated GIF */
    fun lL1丨i丨丨丨(): RequestBuilder<GifDrawable> = RequestBuilder(gif = true)

    /** loads the image at [url] */
    fun load(url: String?): RequestBuilder<Drawable> = RequestBuilder<Drawable>(gif = false).also { it.url = url }
}
