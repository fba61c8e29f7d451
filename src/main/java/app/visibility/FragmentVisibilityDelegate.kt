/*
 * Tracks a fragment's effective visibility from userVisible, isHidden, userVisibleHint and resume
 * state, invoking the callback only when the value changes. Forced changes also reach child
 * fragments that implement VisibilityCallback.
 */
package app.visibility

import androidx.fragment.app.Fragment

class FragmentVisibilityDelegate(val fragment: Fragment, val callback: VisibilityCallback) {
    var visible: Boolean = false
    @JvmField var userVisible: Boolean = true

    /**
     * Does nothing when the value is unchanged, so repeated lifecycle calls don't fire the
     * callback twice.
     */
    fun updateVisibility(newVisible: Boolean, force: Boolean) { if(visible != newVisible) { visible = newVisible; dispatchVisibility(force) } }

    /**
     * Uses the argument rather than the old value, so setUserVisible(false) always yields
     * invisible.
     */
    fun setUserVisible(visible:Boolean) { userVisible = visible; updateVisibility(visible && !fragment.isHidden && fragment.userVisibleHint, true) }

    /**
     * Only fragments without a parent update here; nested fragments ignore this call.
     */
    fun onResume() { if(fragment.parentFragment == null) updateVisibility(!fragment.isHidden && fragment.userVisibleHint, true) }
    fun setResumed(resumed:Boolean) { updateVisibility(userVisible && !fragment.isHidden && resumed, true) }

    fun onHiddenChanged(hidden:Boolean) { updateVisibility(userVisible && !hidden && fragment.userVisibleHint, true) }
    /**
     * Not forced, so child fragments are not told about this change.
     */
    fun hide() { updateVisibility(false, false) }

    fun dispatchVisibility(force:Boolean) {
        callback.onVisibilityChanged(visible)
        if(force && fragment.isAdded) {
            // Pass the new state on to child fragments that track their visibility too
            for(f in fragment.childFragmentManager.fragments) { if(f is VisibilityCallback) f.onParentVisibilityChanged(visible) }
        }
    }

}
