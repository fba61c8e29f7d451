// Stand-in for Glide's request listener (under the name the code imports; Glide itself is a stand-in, see
// com.bumptech.glide). Returning true means the listener showed the result itself.
package request

import engine.LoadException
import load.DataOrigin
import target.LoadTarget

interface LoadListener<T> {
    fun onResourceReady(resource: T?, model: Any?, target: LoadTarget<T>?, dataSource: DataOrigin?, isFirstResource: Boolean): Boolean

    fun onLoadFailed(exception: LoadException?, model: Any?, target: LoadTarget<T>?, isFirstResource: Boolean): Boolean
}
