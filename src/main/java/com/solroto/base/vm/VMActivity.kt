/*
 * Gives activities a view model of type VM, taken from the activity's own ViewModelStore and
 * default factory, plus helpers that observe LiveData with the activity as lifecycle owner. The
 * lazy holder is built at construction, and the view model is created on the first read of
 * viewModel. initViews runs right after the base onCreate. observeResult splits a DataResult into
 * success and failure callbacks.
 */
package com.solroto.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.load.DataResult
import app.reflect.ViewBindingHelper
import com.solroto.base.binding.BindingActivity
import kotlin.reflect.KClass

abstract class VMActivity<VM : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {

    /**
     * Built while the activity is being constructed, so getViewModelClass runs before subclass
     * property initializers; the store and factory lambdas run only on first access.
     */
    private val viewModelLazy: Lazy<VM> = createViewModelLazy()

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    protected val viewModel: VM get() = resolveViewModel()

    /**
     * ViewModelLazy caches the instance after the first call, and the store keeps it across
     * configuration changes.
     */
    protected fun resolveViewModel(): VM {
        return viewModelLazy.value
    }

    private fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            viewModelClass = getViewModelClass(),
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory }
        )
    }

    open fun getViewModelClass(): KClass<VM> {
        return ViewBindingHelper.getViewModelClass(this)
    }

    protected fun <T> observeData(data: MutableLiveData<T>, onData: (T) -> Unit) {
        val function: (T) -> Unit = { onData(it) }
        data.observe(this) { data ->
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
                // A failed result must carry a non-null error, or this throws
                // NullPointerException.
                onFailure(result.error!!)
            }
        }
        data.observe(this) { dispatchValue(function, it) }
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
