// Stand-in for Glide's target (see com/bumptech/glide/Glide.kt): the view a request loads into.
package target

import android.widget.ImageView

class LoadTarget<T>(val view: ImageView)
