/*
 * Singleton holding an enabled flag whose every assignment, changed or not, notifies all
 * registered listeners.
 */
package app.util2

import android.app.Application
import activity.monitor.ActivityListener

object AppState {
    var enabled = false
        set(value) {
            // Stored before notifying, so listeners that read enabled see the new value.
            field = value;
            for (l in listeners)
                l.onStateChanged(value);
        }

    val listeners: MutableList<ActivityListener> = ArrayList<ActivityListener>();
    lateinit var application: Application
}
