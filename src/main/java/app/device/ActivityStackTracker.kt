/*
 * Follows Activity lifecycle callbacks to keep a stack of live activities, top last, and to tell
 * listeners when the app enters or leaves the foreground and of every resume. Starts count up and
 * stops count down, except for the stop and start of a configuration change. Reaching zero started
 * activities marks the app as in the background, and the next resume marks it as in the foreground
 * again.
 */
package app.device

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

internal class ActivityStackTracker : Application.ActivityLifecycleCallbacks {

    val activityStack = LinkedList<Activity>()
    private val listeners = ArrayList<ActivityListener>()
    private var startedCount = 0
    // Goes negative while activities are recreated for a configuration change,
    // so their restart is not counted as a new start
    private var pendingConfigChanges = 0
    /**
     * Starts true, so the first resume after launch dispatches onForegroundChanged(true).
     */
    var inBackground = true
        private set

    /**
     * An activity already on the stack is moved to the end instead of added twice: [A, B] with A
     * gives [B, A].
     */
    private fun moveActivityToTop(activity: Activity) {
        if (activityStack.contains(activity)) {
            if (activityStack.last != activity) {
                activityStack.remove(activity)
                activityStack.addLast(activity)
            }
        } else {
            activityStack.addLast(activity)
        }
    }

    private fun dispatchForegroundChanged(inForeground: Boolean) {
        for (listener in listeners) {
            listener.onForegroundChanged(inForeground)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        moveActivityToTop(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        moveActivityToTop(activity)
        // The foreground change goes out before the per-activity onActivityResumed calls below.
        if (inBackground) {
            inBackground = false
            dispatchForegroundChanged(true)
        }
        for (listener in listeners) {
            listener.onActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        // A start while in the background leaves the order for the following resume to set.
        if (!inBackground) {
            moveActivityToTop(activity)
        }
        if (pendingConfigChanges < 0) {
            pendingConfigChanges++
        } else {
            startedCount++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: a rotation stops with isChangingConfigurations, taking pendingConfigChanges to
        // -1; the recreated activity's start brings it back to 0 and startedCount is never
        // touched.
        if (activity.isChangingConfigurations) {
            pendingConfigChanges--
        } else {
            startedCount--
            if (startedCount <= 0) {
                inBackground = true
                dispatchForegroundChanged(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the stack changes; counts and foreground state are left to the start and stop
        // callbacks.
        activityStack.remove(activity)
    }

    val topActivity: Activity?
        get() = activityStack.lastOrNull()

    fun addListener(listener: ActivityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }
}
