/*
 * A blank View whose width follows the normal measure spec and whose height comes from a dimension
 * resource instead of the height spec.
 */
package app.effects

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatusBarSpacerView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) : View(context, attrs, defStyleAttr,defStyleRes)  {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getStatusBarHeight(getContext())
        setMeasuredDimension(width, height)
    }

    fun getStatusBarHeight(context: Context) : Int {
        // The resource is found by name through getIdentifier with decoded strings, then read as
        // whole pixels by getDimensionPixelSize.
        val resourceId = context.resources.getIdentifier(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return context.resources.getDimensionPixelSize(resourceId)
    }
}
