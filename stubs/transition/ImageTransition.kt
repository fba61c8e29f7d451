// Stand-in for Glide's transitions (see com/bumptech/glide/Glide.kt): how a loaded image replaces the current one.
package transition

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView

abstract class ImageTransition {
    abstract fun show(view: ImageView, drawable: Drawable)
}

class InstantTransition : ImageTransition() {
    override fun show(view: ImageView, drawable: Drawable) = view.setImageDrawable(drawable)
}

class CrossFadeTransition : ImageTransition() {
    override fun show(view: ImageView, drawable: Drawable) {
        val fade = TransitionDrawable(arrayOf(view.drawable ?: ColorDrawable(0), drawable))
        fade.isCrossFadeEnabled = true
        view.setImageDrawable(fade)
        fade.startTransition(300)
    }
}
