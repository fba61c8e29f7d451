// Stand-in for the remote review-mode switch that decides whether shortcut labels are masked: no remote
// config can be had here, so labels are never masked.
package app.analytics

object ActionCallback {
    fun shouldMaskLabels(): Boolean = false
}
