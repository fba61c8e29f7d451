package app.device

import android.app.Application

/** Keeps the app's activity stack and foreground state (ActivityStackTracker) from ApiClient.init on. */
object AppLifecycleUtils {
    internal val tracker = ActivityStackTracker()

    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(tracker)
    }
}
