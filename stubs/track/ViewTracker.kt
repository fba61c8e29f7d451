// Stand-in for the view-analytics SDK `track` (not available here): calls succeed and record nothing.
package track

import android.view.View

class TrackBuilder private constructor() {
    fun setTag(tag: String) {}

    fun recycle() {}

    companion object {
        fun obtain(): TrackBuilder = TrackBuilder()
    }
}

object ViewTracker {
    fun track(view: View, builder: TrackBuilder) {}

    fun trackClick(view: View, label: String) {}
}
