package app.align

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.obrato.vm_action.R

class CenterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CenterLayoutBase(inflate2(context), context, attrs, defStyleAttr){

    companion object Factory{

        private fun inflate2(context: Context): View {
            return LayoutInflater
                .from(context)
                .inflate(R.layout.center_layout_child, null, false)
        }
    }
}
