/*
 * A base fragment that registers itself in initView as its view model's loading callback.
 */
package com.solroto.base.loading

import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMFragment
import app.loading.ActionCallback

abstract class LoadingFragment<VM : LoadingViewModel, B : ViewBinding> : VMFragment<VM, B>(),ActionCallback{

    override fun startLoading() {
        // The overlay goes through the activity's fragment manager, so it covers the whole content
        // view rather than only this fragment.
        FragmentActionLoading.show(requireActivity().supportFragmentManager, android.R.id.content)
    }

    override fun initView() {
        viewModel.enableActionLoading(this, this)
    }

    override fun endLoading() {
        FragmentActionLoading.hide(requireActivity().supportFragmentManager)
    }
}
