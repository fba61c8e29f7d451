package com.obrato.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtTop() =
    !canScrollVertically(-1) // True when scrolling by a negative value is no longer possible

fun RecyclerView.isAtBottom() =
    !canScrollVertically(1) // True when scrolling by a positive value is no longer possible

fun RecyclerView.scrollToPositionWithSnap(
    position: Int,  // Target position
    snapPreference: Int = LinearSmoothScroller.SNAP_TO_START,
    onStopCallback : (() -> Unit)? = null
) {
    val scroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference() = snapPreference
        override fun onStop() {
            super.onStop()
            onStopCallback?.invoke()
        }

        override fun getVerticalSnapPreference() = snapPreference
    }.apply {
        targetPosition = position
    }
    layoutManager?.startSmoothScroll(scroller)
}
