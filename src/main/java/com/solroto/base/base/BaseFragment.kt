/*
 * Gives fragments a shared base with three parts: layout inflation from a subclass-given id, an
 * immersion bar borrowed from the activity when it is an ImmersionOwner, and visibility tracking
 * through a lazily built FragmentVisibilityDelegate. Hidden changes, pause, resume and
 * user-visible hints are forwarded to that delegate, which reports back through
 * onVisibilityChanged. Becoming visible reapplies immersion, but setupImmersion is empty here, so
 * a subclass has to override it for any bar changes to happen.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.AdapterFactory
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionOwner
import navigation.ImmersionProvider
import app.visibility.FragmentVisibilityDelegate
import app.visibility.VisibilityCallback

abstract class BaseFragment : Fragment(), ImmersionProvider, AdapterFactory,
    ImmersionOwner,
    VisibilityCallback {

    abstract fun getLayoutId(): Int

    open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateLayout(layoutInflater, viewGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImmersion(getImmersionBar())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getVisibilityHelper().onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Pause passes false for both arguments, whereas resume leaves the decision to the
        // delegate.
        getVisibilityHelper().updateVisibility(false, false)
    }

    override fun onResume() {
        super.onResume()
        getVisibilityHelper().onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint is forwarded as the delegate's resumed flag, not through setUserVisible.
        getVisibilityHelper().setResumed(isVisibleToUser)
    }

    override fun setUserVisible(visible: Boolean) {
        getVisibilityHelper().setUserVisible(visible)
    }

    @JvmField
    val helperLazy: Lazy<FragmentVisibilityDelegate> = lazy { FragmentVisibilityDelegate(this, this) }
    fun getVisibilityHelper(): FragmentVisibilityDelegate {
        return helperLazy.value
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Only a change to visible reapplies immersion. Becoming invisible leaves the bar
        // unchanged.
        if (visible) setupImmersion(getImmersionBar())
    }

    override fun setupImmersion(bar: ImmersionBar?) {}

    override fun getImmersionBar(): ImmersionBar? {
        // Returns null when the fragment is detached or its activity is not an ImmersionOwner, and
        // setupImmersion then receives null.
        return (activity as? ImmersionOwner)?.getImmersionBar()
    }

    inline fun <reified T> getParentOrActivity(): T? {
        // Checks the parent fragment first, then the activity. requireActivity throws if the
        // fragment is detached.
        return parentFragment as? T ?: requireActivity() as? T
    }

    @Throws(Exception::class)
    inline fun <reified T> getParentOrThrow(): T {
        // Throws an Exception naming this class and T's class when neither the parent nor the
        // activity is a T.
        return parentFragment as? T
            ?: requireActivity() as? T
            ?: throw Exception(this::class.java.toString() + StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }
}
