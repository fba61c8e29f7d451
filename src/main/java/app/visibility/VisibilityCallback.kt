package app.visibility

/** Told when a fragment becomes visible or hidden to the user. */
interface VisibilityCallback {
    fun onVisibilityChanged(visible: Boolean)

    fun setUserVisible(visible: Boolean)

    /** A parent fragment's visibility decides its children's. */
    fun onParentVisibilityChanged(visible: Boolean) {
        setUserVisible(visible)
    }
}
