/*
 * A base view model that holds the action loading state in one LiveData, created on first use.
 */
package com.solroto.base.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solroto.base.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.loading.ActionLoadingOwner
import app.loading.LoadingState

abstract class LoadingViewModel : BaseViewModel(), ActionLoadingOwner {
    private val actionLoadingLazy = lazy { MutableLiveData<LoadingState>() }
    override val actionLoading: MutableLiveData<LoadingState>
        get() = actionLoadingLazy.value

    /**
     * Exposes the AndroidX viewModelScope, which is cancelled when the view model is cleared.
     */
    override fun viewModelScope(): CoroutineScope {
        return viewModelScope
    }
}
