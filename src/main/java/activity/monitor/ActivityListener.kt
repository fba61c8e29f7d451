/*
 * Its argument is true when the app went to the background, false on return.
 */
package activity.monitor

interface ActivityListener {
    fun onStateChanged(enabled: Boolean)
}
