package app.align

import android.content.Context
import android.view.View

/**
 * A wrapper View that holds a single child view and aligns it according to the given placement.
 */
class CenterLayout(view: View, context: Context, placement: Placement = Placement.CENTER) :
    CenterLayoutBase(view, context) {
    init {
        inCenter = placement
    }
}
