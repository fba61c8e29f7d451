// Stand-in for Glide's transition options (under the names the code imports; Glide itself is a stand-in, see
// com.bumptech.glide): how a loaded image appears in its view.
package transition

import android.widget.ImageView

abstract class ImageTransition {
    internal abstract fun show(view: ImageView)
}

/** fades the image in */
class CrossFadeTransition : ImageTransition() {
    override fun show(view: ImageView) {
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }
}

/** shows the image at once */
class InstantTransition : ImageTransition() {
    override fun show(view: ImageView) {}
}
