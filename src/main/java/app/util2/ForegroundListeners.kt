/*
 * Thin facade over AppState and ActivityTracker for registering state listeners and reading the
 * flag, the application and the top activity.
 */
package app.util2

import android.app.Activity
import android.app.Application
import activity.monitor.ActivityListener
import activity.monitor.ActivityTracker

object ForegroundListeners {
    fun removeListener(listener: ActivityListener) { AppState.listeners.remove(listener); }
    /**
     * With enableFirst the listener gets the current state before joining the list; duplicates are
     * not checked, so adding twice means two callbacks.
     */
    fun addListener(enableFirst:Boolean, listener: ActivityListener) { if(enableFirst) listener.onStateChanged(AppState.enabled); AppState.listeners.add(listener);}

    /**
     * Throws if AppState.application was never assigned, since it is lateinit.
     */
    fun getApplication():Application { return AppState.application }

    val currentActivity: Activity?
        get() = ActivityTracker.getTopActivity()

    val isAppEnabled: Boolean
        get() = AppState.enabled
}
