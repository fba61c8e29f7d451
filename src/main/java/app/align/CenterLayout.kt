package app.align

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.obrato.vm_action.R

class CenterLayout : CenterLayoutBase {

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(inflateLoadingView(context), context, attrs, defStyleAttr)

    /**
     * A wrapper View that holds a single child view and aligns it according to the given placement.
     */
    constructor(view: View, context: Context, placement: Placement = Placement.CENTER) :
        super(view, context) {
        this.placement = placement
    }

    companion object Factory{

        private fun inflateLoadingView(context: Context): View {
            return LayoutInflater
                .from(context)
                .inflate(R.layout.vm_data_loading, null, false)
        }
    }
}
