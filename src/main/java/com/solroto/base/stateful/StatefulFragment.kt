/*
 * Fragment counterpart of the stateful activity base. initView registers the fragment with the
 * view model, observes data and splits results into renderData for successes and onDataError for
 * failures, then calls onRetry. inflateLayout passes the inflated layout through attachView with
 * the fragment's context. hostDelegate exposes a single lazily created PageView.
 */
package com.solroto.base.stateful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.errorview.ErrorPageView
import app.errorview.PageView
import app.errorview.TransitionHost
import load.DataStateCallbacks
import app.load.LoadConfig
import app.load.LoadRequest
import app.load.DataResult
import app.load.dispatch
import com.obrato.vm_action.databinding.VmErrorViewBinding
import com.solroto.base.loading.LoadingFragment

/**
 * description:具备数据加载状态能力的页面基类
 */
abstract class StatefulFragment<VM : StatefulViewModel<M>, B : ViewBinding, M> : LoadingFragment<VM, B>(),
    TransitionHost,
    DataStateCallbacks<M> {

    /**
     * Private here. It is created by createPageView on the first hostDelegate access and returned
     * unchanged afterwards.
     */
    private val statefulHelper by lazy { createPageView() }

    override fun createErrorView(context: Context): View {
        return VmErrorViewBinding
            .inflate(layoutInflater)
            .apply {
                tvError.setOnClickListener {
                    onRetry()
                }
                // The error view is inflated without a parent and stays hidden. A tap on tvError
                // calls onRetry.
                root.visibility = View.GONE
            }.root
    }

    override fun initView() {
        super.initView()
        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)
        // Any non-success result with a null error or config throws NullPointerException at the !!
        // below.
        viewModel.data.observeLiveData { result ->
            if (result.isSuccess) {
                onDataSuccess(result)
            } else {
                onDataError(
                    result.error!!, result.config!!
                )
            }
        }
        // Called after the observer is attached, the same action the error view's tap triggers.
        onRetry()
    }

    override fun inflateLayout(inflater: LayoutInflater, parent: ViewGroup?): View {
        val view = super.inflateLayout(inflater, parent)
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        return attachView(requireContext(), view)
    }

    override fun onDataSuccess(result: DataResult<M>) {
        renderData(result.data)
    }

    override fun onDataError(e: Throwable, config: LoadConfig) {
        e.printStackTrace()
    }

    // 将加载请求交给 ViewModel 执行
    override fun onLoadRequested(config: LoadConfig) {
        // The cast fails with ClassCastException for any LoadConfig that is not a LoadRequest.
        dispatch(config as LoadRequest, viewModel)
    }

    override fun createPageView(): PageView {
        return ErrorPageView(this)
    }

    override val hostDelegate: PageView get() = statefulHelper

    abstract fun renderData(data: M?)
}
