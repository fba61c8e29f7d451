/*
 * Turns process lifecycle events into a boolean callback: ON_RESUME reports true (foreground) and
 * ON_PAUSE reports false, in the order the lifecycle dispatches them.
 */
package com.obrato.util_kit.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationObserver(val callback: (Boolean) -> Unit) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        callback.invoke(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        callback.invoke(false)
    }
}
