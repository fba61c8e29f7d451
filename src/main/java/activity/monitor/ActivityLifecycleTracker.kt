/*
 * Follows Activity lifecycle callbacks to keep a list of live activities and a background flag,
 * logging each callback on the way. activities is kept in the order each activity was last
 * created, resumed or started while in the foreground, with the top at the end; destroy removes an
 * activity. startedCount rises on starts and falls on stops, while configChangeCount absorbs the
 * stop and start of a configuration change. When startedCount reaches zero or below, background
 * turns true and listeners are told; the next resume turns it false and tells them again.
 */
package activity.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    /**
     * Starts false, so the first resume after launch sends no notification; only a return from the
     * background does.
     */
    var background = false
        private set

    private var configChangeCount = 0

    val activities = LinkedList<Activity>()

    private val listeners = mutableListOf<ActivityListener>()

    val topActivity: Activity? get() = activities.lastOrNull()

    /**
     * Keeps each activity once and moves an existing one to the end: [A, B, C] with A becomes [B,
     * C, A]; an activity already last is left where it is.
     */
    fun addActivity(activity: Activity) {
        if (activities.contains(activity)) {
            if (activities.last != activity) {
                activities.remove(activity)
                activities.addLast(activity)
            }
        } else {
            activities.addLast(activity)
        }
    }

    fun notifyBackgroundChanged(background: Boolean) {
        // Logs a hidden-string prefix with the new state, then tells listeners in the order they
        // were added.
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + background)
        for (listener in listeners) {
            listener.onStateChanged(background)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        // While in the background a start leaves the order alone; the activity's resume moves it
        // to the top.
        if (!background) {
            addActivity(activity)
        }
        // A start that follows a stop caused by a configuration change only balances that stop
        if (configChangeCount < 0) {
            ++configChangeCount
        } else {
            ++startedCount
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        addActivity(activity)
        if (background) {
            background = false
            notifyBackgroundChanged(false)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        // A configuration-change stop leaves startedCount alone, so a rotated activity never sends
        // the app to the background.
        if (activity.isChangingConfigurations) {
            --configChangeCount
        } else {
            --startedCount
            // Example: two started activities give 2; stopping one leaves 1 and the app stays in
            // the foreground; stopping the other reaches 0 and sets background.
            if (startedCount <= 0) {
                background = true
                notifyBackgroundChanged(true)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        // Only the list changes here; a destroyed activity never touches the counts.
        activities.remove(activity)
    }

    fun addListener(listener: ActivityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }
}
