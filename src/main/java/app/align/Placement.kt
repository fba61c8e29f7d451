/*
 * TOP, BOTTOM and LEFT are the same constants as VISIBLE, CACHED_VISIBLE and SCREEN.
 */
package app.align

enum class Placement {
    CENTER, VISIBLE, CACHED_VISIBLE, SCREEN;

    companion object {
        @JvmField val TOP = VISIBLE
        @JvmField val BOTTOM = CACHED_VISIBLE
        @JvmField val LEFT = SCREEN
    }
}
