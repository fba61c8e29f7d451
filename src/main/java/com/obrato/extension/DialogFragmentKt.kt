/*
 * Suspends a coroutine until this dialog fragment is detached from the given fragment manager. A
 * lifecycle callback watches detach events, resumes the coroutine for this fragment, and
 * unregisters itself.
 */
package com.obrato.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun DialogFragment.awaitFragmentDetached(manager: FragmentManager) = suspendCancellableCoroutine<Unit> {
    val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fragmentManager: FragmentManager, fragment: Fragment) {
            if (fragment == this@awaitFragmentDetached) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                it.resume(Unit)
            }
        }
    }
    // Passing false reports only fragments added directly to this manager, not those nested as
    // child fragments.
    manager.registerFragmentLifecycleCallbacks(callbacks, false)
    // If the coroutine is cancelled before the detach, the callback is removed so it does not stay
    // registered.
    it.invokeOnCancellation { manager.unregisterFragmentLifecycleCallbacks(callbacks) }
}
