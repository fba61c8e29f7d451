// Stand-in for Glide's request listener (see com/bumptech/glide/Glide.kt): returning true consumes the result.
package request

import engine.LoadException
import load.DataOrigin
import target.LoadTarget

interface LoadListener<T> {
    fun onResourceReady(resource: T?, model: Any?, target: LoadTarget<T>?, dataSource: DataOrigin?, isFirstResource: Boolean): Boolean
    fun onLoadFailed(exception: LoadException?, model: Any?, target: LoadTarget<T>?, isFirstResource: Boolean): Boolean
}
