/*
 * Shows and hides a loading overlay fragment inside a given container. Both show and hide look up
 * the single instance by its class-name tag, so repeated show calls reuse one fragment instead of
 * stacking copies. The layout to inflate travels through the fragment arguments: newInstance
 * writes it and onCreateView reads it back. Every transaction uses commitAllowingStateLoss, so it
 * doesn't throw after state is saved, but it may be lost if the activity is restored.
 */
package com.obrato.vm_action.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obrato.vm_action.R
import crypt.StringCrypt

class FragmentActionLoading : Fragment() {
    companion object {
        fun getTag(): String {
            return FragmentActionLoading::class.java.simpleName
        }

        fun newInstance(layoutId:Int): FragmentActionLoading {
            val fragment = FragmentActionLoading()
            fragment.arguments = bundleOf(
                StringCrypt.decode(byteArrayOf(), byteArrayOf())
                    to layoutId
            )
            return fragment
        }

        // after the transactions already committed, so that an overlay that show is still adding is found too
        fun hide(fragmentManager: FragmentManager) = fragmentManager.beginTransaction().runOnCommit {
            val openedLoading = fragmentManager.findFragmentByTag(getTag())
            if (openedLoading != null) {
                fragmentManager.beginTransaction().remove(openedLoading)
                    .commitAllowingStateLoss()
            }
        }.commitAllowingStateLoss()

        /**
         * An existing tagged fragment, even a hidden one, is simply shown again, and its layout
         * does not change to the new layoutId.
         */
        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            layoutId:Int = R.layout.vm_action_loading
        ) {
            val openedLoading = fragmentManager.findFragmentByTag(getTag())
            if (openedLoading != null) {
                fragmentManager.beginTransaction().show(openedLoading)
                    .commitAllowingStateLoss()
            } else {
                val loading = newInstance(layoutId)
                fragmentManager.beginTransaction().add(containerId, loading, getTag()).show(loading)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws when the fragment wasn't built through newInstance. The view is
        // inflated unattached because the fragment manager adds it to the container itself.
        val layoutId = requireArguments().getInt(
            StringCrypt.decode(byteArrayOf(), byteArrayOf())
        )
        return inflater.inflate(layoutId, container, false)
    }

}
