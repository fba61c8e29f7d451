/*
 * Gives dialog fragments a view model of type VM plus LiveData observers tied to the fragment's
 * view lifecycle. The view model comes from the store that resolveViewModelStore returns, by
 * default the fragment's own, and is created on the first read of viewModel. initViews runs once
 * the base onViewCreated has finished. observeResult splits a DataResult into success and failure
 * callbacks.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import app.load.DataResult
import app.reflect.ViewBindingHelper
import com.solroto.base.binding.BindingDialogFragment
import kotlin.reflect.KClass

abstract class VMDialogFragment<VM : BaseViewModel, B : ViewBinding> : BindingDialogFragment<B>() {

    private val viewModelLazy: Lazy<VM> = createViewModelLazy()

    abstract fun initViews()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            viewModelClass = getViewModelClass(),
            storeProducer = { resolveViewModelStore() },
            factoryProducer = { defaultViewModelProviderFactory }
        )
    }

    /**
     * An override can return the host activity's store to share one view model instance with other
     * screens; it is called only on the first viewModel read.
     */
    open fun resolveViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    protected val viewModel: VM get() = viewModelLazy.value

    open fun getViewModelClass(): KClass<VM> {
        return ViewBindingHelper.getViewModelClass(this)
    }

    protected fun <T> observeData(data: MutableLiveData<T>, onData: (T) -> Unit) {
        val function: (T) -> Unit = { onData(it) }
        // Using viewLifecycleOwner removes the observer when the view is destroyed; reading it
        // before the view exists or after it is gone throws IllegalStateException.
        data.observe(viewLifecycleOwner) { data ->
            dispatchResult(function, data)
        }
    }

    protected fun <T> observeResult(
        data: MutableLiveData<DataResult<T>>,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        val function = { result: DataResult<T> ->
            if (result.isSuccess) {
                onSuccess(result.data as T)
            }
            if (result.isFailure) {
                // Success and failure are checked separately, and a failure without an error
                // throws here.
                onFailure(result.error!!)
            }
        }
        data.observe(viewLifecycleOwner) { dispatchValue(function, it) }
    }

    companion object {
        private fun <T> dispatchValue(function: (DataResult<T>) -> Unit, obj: DataResult<T>) {
            function.invoke(obj)
        }

        private fun <T> dispatchResult(function: (T) -> Unit, obj: T) {
            function.invoke(obj)
        }
    }
}
