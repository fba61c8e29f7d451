package activity.monitor

import android.util.Log

/** Debug log of the activity trackers. */
object Logger {
    fun log(message: String) {
        Log.d("ActivityTracker", message)
    }
}
