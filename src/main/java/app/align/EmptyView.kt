/*
 * Builds an empty-state view: a centred TextView that shows a message, with an optional image
 * above it, inside the CenterLayoutBase parent. The text view is made in the companion before the
 * instance exists, because the superclass constructor needs it, and it is reached again through
 * tvEmpty. The factory methods build the view and then apply a placement, a message and an image,
 * each only when it is supplied.
 */
package app.align

import StringCrypt.StringDecoder
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.display.DisplayUtils

class EmptyView(context: Context) :
    CenterLayoutBase(createChildView(context), context) {

    companion object {
        // Factory methods
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            placement: Placement? = null,
            message: String?  = null,
            image: Int? = null
        ): EmptyView = EmptyView(context).apply {
            // Each optional argument is applied only when it is non-null, so create(context) keeps
            // the default placement and the child's initial text.
            placement?.let { this.placement = it }
            message?.let { setEmptyViewContent(it) }
            image?.let { setEmptyViewImage(it) }
        }


        /**
         * The four wrappers differ only in the Placement they pass: TOP, BOTTOM, LEFT and CENTER
         * in turn.
         */
        @JvmStatic
        @JvmOverloads
        fun createWithImage(context: Context, message: String? = null, image: Int? = null): EmptyView
               = create(context, Placement.TOP, message, image)

        @JvmStatic
        @JvmOverloads
        fun createWithTitle(context: Context, message: String? = null, image: Int? = null): EmptyView
               = create(context, Placement.BOTTOM, message, image)

        @JvmStatic
        @JvmOverloads
        fun createWithMessage(context: Context, message: String? = null, image: Int? = null): EmptyView
               = create(context, Placement.LEFT, message, image)

        @JvmStatic
        @JvmOverloads
        fun createWithContent(context: Context, message: String? = null, image: Int? = null): EmptyView
               = create(context, Placement.CENTER, message, image)


        private fun createChildView(context: Context): View =
            TextView(context)
                .apply {
                    // Starts with no compound drawables; setEmptyViewImage later puts one on top,
                    // spaced 16dp from the text.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    compoundDrawablePadding =
                        DisplayUtils.dpToPxInt(16)
                    gravity = Gravity.CENTER
                }
    }

    /**
     * The cast holds because the constructor always passes the TextView built by createChildView.
     */
    val tvEmpty: TextView = child as TextView

    fun setEmptyViewContent(message: String?) {
        tvEmpty.text = message
    }

    fun setEmptyViewContent(stringRes: Int) {
        tvEmpty.text = resources.getString(stringRes)
    }

    /**
     * Only the top slot is set and the other three are cleared; passing 0 removes the image, since
     * 0 means no drawable for this call.
     */
    fun setEmptyViewImage(drawable: Int) {
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(
            0, drawable, 0, 0
        )
    }
}
