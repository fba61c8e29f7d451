package app.device

import android.app.Activity

/** Told by ActivityStackTracker when the app comes to or leaves the foreground, and of each resumed activity. */
interface ActivityListener {
    fun onForegroundChanged(inForeground: Boolean)
    fun onActivityResumed(activity: Activity)
}
