/*
 * Runs a replaceable block for its view, but only while that view is attached to a window.
 */
package app.view

import android.view.View

class DebounceTask(
    val view: View,
    var block: (view: View) -> Unit
) : Runnable {
    override fun run() {
        if (view.isAttachedToWindow) block(view)
    }
}
