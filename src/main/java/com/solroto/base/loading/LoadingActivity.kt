/*
 * A base activity that shows a loading overlay over its content view while its view model runs an
 * action. initViews registers the activity as that callback.
 */
package com.solroto.base.loading

import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMActivity
import app.loading.ActionCallback

abstract class LoadingActivity<VM : LoadingViewModel, B : ViewBinding> : VMActivity<VM, B>(), ActionCallback {
    override fun startLoading() {
        FragmentActionLoading.show(supportFragmentManager, android.R.id.content)
    }

    override fun initViews() {
        resolveViewModel().enableActionLoading(this, this)
    }

    override fun endLoading() {
        FragmentActionLoading.hide(supportFragmentManager)
    }
}
