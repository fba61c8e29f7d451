/*
 * Switches which tagged fragment is visible in one container, keeping the listed fragments alive
 * and toggling them with show and hide inside a single transaction. Fragments missing from the
 * manager are built through the factory on first use. currentTag records the last tag committed by
 * switchTo and is cleared by the removal methods. Every mutating method returns early once the
 * manager has saved its state.
 */
package app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import strings.StringDecoder

class FragmentSwitcher(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val factory: (String) -> Fragment = DEFAULT_FACTORY
) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var currentTag: String? = null
        private set

    fun getCurrentFragment(): Fragment? {
        return fragmentManager.findFragmentByTag(currentTag)
    }

    fun switchTo(
        tag: String,
        allTags: List<String>,
        args: Bundle? = null
    ) {
        // Tags outside allTags are logged and ignored, so the factory is only ever asked for
        // listed tags.
        if (!allTags.contains(tag)) {
            Log.d(
                TAG,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (fragmentManager.isStateSaved) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        // Reselecting the current tag is a no-op, so no transaction is begun.
        if (currentTag == tag) return

        val transaction = fragmentManager.beginTransaction()

        var targetFragment = fragmentManager.findFragmentByTag(tag)

        // A newly created fragment is added in this same transaction, so it is not yet returned by
        // getFragments below and keeps its default visibility.
        if (targetFragment == null) {
            targetFragment = factory(tag)
            transaction.add(containerId, targetFragment, tag)
        }

        args?.let { targetFragment.arguments = it }

        val activeFragments = fragmentManager.getFragments()

        // The target is shown and resumed; other managed fragments are hidden and capped at STARTED.
        for (fragment in activeFragments) {
            val fragTag = fragment.getTag()

            if (TextUtils.equals(fragTag, tag)) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                transaction.show(fragment)
            } else if (allTags.contains(fragTag)) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                transaction.hide(fragment)
            }
        }

        // The commit is scheduled asynchronously, so currentTag is updated before the fragments
        // actually change.
        transaction.commitAllowingStateLoss()
        currentTag = tag
    }

    fun removeFragment(tag: String) {
        if (fragmentManager.isStateSaved) return

        val frag = fragmentManager.findFragmentByTag(tag) ?: return

        fragmentManager.beginTransaction()
            .remove(frag)
            .commitAllowingStateLoss()
        if (currentTag == tag) currentTag = null
    }

    fun removeTags(tags: List<String>) {
        if (fragmentManager.isStateSaved) return

        val transaction = fragmentManager.beginTransaction()
        val activeFragments = fragmentManager.fragments

        for (fragment in activeFragments) {
            if (tags.contains(fragment.tag)) {
                transaction.remove(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        // Cleared unconditionally, even when the current tag was not among the removed ones.
        currentTag = null
    }
}
