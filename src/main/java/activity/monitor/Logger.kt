package activity.monitor

import android.util.Log

/** The activity tracker's debug log. */
object Logger {
    fun log(msg: String) {
        Log.d("ActivityTracker", msg)
    }
}
