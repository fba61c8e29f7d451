/*
 * A base dialog fragment that puts the action loading overlay in its host activity's content view,
 * not inside the dialog.
 */
package com.solroto.base.loading

import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMDialogFragment
import app.loading.ActionCallback

abstract class LoadingDialogFragment<VM : LoadingViewModel, B : ViewBinding> : VMDialogFragment<VM, B>(), ActionCallback {

    override fun startLoading() {
        FragmentActionLoading.show(requireActivity().supportFragmentManager, android.R.id.content)
    }

    override fun initViews() {
        // Registers this dialog as the view model's loading callback, so startLoading and
        // endLoading follow the action.
        viewModel.enableActionLoading(this, this)
    }

    override fun endLoading() {
        FragmentActionLoading.hide(requireActivity().supportFragmentManager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Make sure no action loading outlives the dialog.
        kotlin.runCatching {
            endLoading()
        }.onFailure {
            // A failure is only printed, so dismissal goes on even when requireActivity throws
            // because the fragment is detached.
            it.printStackTrace()
        }
    }
}
