/*
 * Supplies a view model base that holds three LiveData streams: the load status, the refresh state
 * and the loaded result of type M. Every loading helper and load is routed to the default bodies
 * of the LoadableViewModel interface. Each override only forwards its arguments and returns
 * whatever that default returns.
 */
package com.solroto.base.stateful

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.errorview.LoadCallbacks
import app.errorview.LoadableViewModel
import app.errorview.LoadStatus
import app.errorview.RefreshState
import app.load.LoadConfig
import app.load.DataResult
import app.ui.RefreshCallback
import com.solroto.base.loading.LoadingViewModel
import kotlinx.coroutines.CoroutineScope

abstract class StatefulViewModel<M> : LoadingViewModel(), LoadableViewModel<M> {

    /**
     * Each stream is built lazily on first read and then reused, so every caller that observes or
     * posts through the property shares one instance.
     */
    override val dataLoading by lazy { MutableLiveData<LoadStatus>() }
    override val refreshLoading by lazy { MutableLiveData<RefreshState>() }
    override val data by lazy { MutableLiveData<DataResult<M>>() }

    // The loading helpers below use the default implementations of LoadableViewModel.
    override fun withDataLoading(block: suspend CoroutineScope.() -> Unit) {
        // Naming super<LoadableViewModel> picks the interface body over any member with the same
        // signature that comes through LoadingViewModel.
        super<LoadableViewModel>.withDataLoading(block)
    }

    override fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit) {
        super<LoadableViewModel>.withRefreshLoading(block)
    }

    override fun withDataLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        super<LoadableViewModel>.withDataLoading(block, onError)
    }

    override fun withRefreshLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        super<LoadableViewModel>.withRefreshLoading(block, onError)
    }

    override fun enableDataLoading(
        owner: LifecycleOwner,
        callbacks: LoadCallbacks?
    ) {
        super<LoadableViewModel>.enableDataLoading(owner, callbacks)
    }

    override fun enableRefreshLoading(
        owner: LifecycleOwner,
        callback: RefreshCallback?
    ) {
        super<LoadableViewModel>.enableRefreshLoading(owner, callback)
    }

    /**
     * Suspends until the interface default yields a DataResult for this config, then returns it
     * unchanged.
     */
    override suspend fun load(config: LoadConfig): DataResult<M> {
        return super<LoadableViewModel>.load(config)
    }
}
