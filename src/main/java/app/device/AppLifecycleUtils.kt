package app.device

import android.app.Application

/** Keeps the app's activity stack and foreground state (ActivityTracker2) from ApiClient.init on. */
object AppLifecycleUtils {
    internal val tracker = ActivityTracker2()

    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(tracker)
    }
}
