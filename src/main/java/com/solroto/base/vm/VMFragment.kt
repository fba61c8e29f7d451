/*
 * Base fragment that pairs a view binding with a lazily created ViewModel. The ViewModel class
 * comes from ViewBindingHelper unless a subclass overrides it. On first access of viewModel, the
 * instance is fetched from requireViewModelStore using the default factory. initView runs after
 * each view creation, and helper extensions bind LiveData observers to the view lifecycle.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import app.load.DataResult
import app.reflect.ViewBindingHelper
import com.solroto.base.binding.BindingFragment
import kotlin.reflect.KClass

/**
 * 集成viewModel fragment
 * 重写 [initView] 实现自己的业务逻辑
 */
abstract class VMFragment<VM : BaseViewModel, B: ViewBinding> : BindingFragment<B>() {

    /**
     * viewModel 的类型，由当前 fragment 解析得到
     */
    open val viewModelClass: KClass<VM>
        get() = ViewBindingHelper.getViewModelClass(this)

    /**
     * viewModel 委托
     */
    private val viewModelDelegate: Lazy<VM> = createViewModelLazy()

    /**
     * viewModel
     */
    val viewModel: VM
        get() = viewModelDelegate.value

    /**
     * 创建viewModelLazy
     */
    fun createViewModelLazy(): Lazy<VM> {
        // viewModelClass is read here, during field initialization, before subclass properties are
        // set, so an override must not depend on them; the store and factory lambdas only run when
        // viewModel is first read.
        return ViewModelLazy(
            viewModelClass,
            { requireViewModelStore() }) { defaultViewModelProviderFactory }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, once for each view creation, so it runs again if the view is
        // recreated.
        initView()
    }

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * Overriding this changes which store holds the ViewModel, and with it the ViewModel's
     * lifetime.
     */
    open fun requireViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    /**
     * 监听回调关闭自动注销
     */
    fun <T> MutableLiveData<T>.observeLiveData(msg: (m: T) -> Unit) {
        // viewLifecycleOwner is only available while the view exists, so this must be called
        // between view creation and destruction.
        observe(viewLifecycleOwner, Observer(msg))
    }

    /**
     * 统一处理成功与失败结果
     */
    fun <T> MutableLiveData<DataResult<T>>.observeResult(
        success: (t: T) -> Unit,
        failure: (e: Throwable) -> Unit
    ) {
        observe(viewLifecycleOwner, Observer {
            // The two checks are independent, and the cast on data is unchecked.
            if (it.isSuccess) success(it.data as T)
            if (it.isFailure) failure(it.error!!)
        })
    }
}
