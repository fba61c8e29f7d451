/*
 * Routes a load request to one of three ways of running viewModel.load, chosen by the request's
 * two flags, and stores either the result or a failure built from the thrown error in
 * viewModel.data.
 */
package app.load

import app.errorview.LoadableViewModel
import kotlinx.coroutines.launch

fun <D> dispatch(loadRequest: LoadRequest, viewModel: LoadableViewModel<D>) {
    // With neither flag set, load runs in a plain coroutine; a request with both flags set matches
    // no branch, so nothing runs.
    if (!loadRequest.isDataLoading() && !loadRequest.isRefreshing()) {
        viewModel.viewModelScope().launch {
            viewModel.data.value = try {
                viewModel.load(loadRequest)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                DataResult.failureFrom(loadRequest, throwable)
            }
        }
    } else if (loadRequest.isDataLoading() && !loadRequest.isRefreshing()) {
        viewModel.withDataLoading(block = {
            viewModel.data.value = viewModel.load(loadRequest)
        }, onError = {
            it.printStackTrace()
            viewModel.data.value = DataResult.failureFrom(loadRequest, it)
        })
    } else if (!loadRequest.isDataLoading() && loadRequest.isRefreshing()) {
        viewModel.withRefreshLoading(block = {
            viewModel.data.value = viewModel.load(loadRequest)
        }, onError = {
            it.printStackTrace()
            viewModel.data.value = DataResult.failureFrom(loadRequest, it)
        })
    }
}
