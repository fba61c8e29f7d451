/*
 * Shows a paged list in a stateful activity. Load results and errors go to a lazily built list
 * page, which receives refreshView with each one. onCreate initializes that page after the parent
 * setup, and initViews hands the activity to the view model's enableNotFixedSizePage. setData
 * pushes items straight into the binder adapter, while renderData throws instead of drawing data.
 */
package com.solroto.base.lce

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import loadmore.ListAdapterWrapper
import app.list.RecyclerListPage
import app.list.ListPage
import app.list.RecyclerPagingView
import app.load.LoadConfig
import app.load.DataResult
import app.paging.PagingBuffer
import app.paging.createBuffer
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulActivity
import loadmore.adapter.LoadMoreAdapterWrapper
import strings.StringCipher

abstract class LceActivity<VM : LceViewModel, B : ViewBinding>
    : StatefulActivity<VM, B, List<Any>>(), RecyclerPagingView<Any> {

    /**
     * Built on the first read, so every getListPresenter call returns the same page instance.
     */
    val listPageLazy = lazy { createListPage() }

    override val hostDelegate: app.errorview.PageView get() = super<StatefulActivity>.hostDelegate

    override fun initViews() {
        super.initViews()
        resolveViewModel().enableNotFixedSizePage(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getListPresenter().initialize(this)
    }

    override fun getListPresenter() = getLazyListPage()

    fun getLazyListPage(): ListPage<Any> = listPageLazy.value

    override fun getLoadMoreAdapter(): ListAdapterWrapper = LoadMoreAdapterWrapper(
        getListPresenter().createAdapter() as BaseBinderAdapter
    )

    override fun createListPage(): ListPage<Any> = RecyclerListPage(this)

    override fun getPagingBuffer(): PagingBuffer<Any> {
        return createBuffer(this)
    }

    abstract fun setupAdapter(adapter: AppAdapter)

    override fun renderData(data: List<Any>?) {
        throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    override fun setData(list: List<Any>) {
        (getListPresenter().createAdapter() as BaseBinderAdapter).setList(list)
    }

    override fun onDataSuccess(result: DataResult<List<Any>>) {
        getListPresenter().onResult(result, refreshView)
    }

    override fun onDataError(e: Throwable, config: LoadConfig) {
        getListPresenter().onError(e, config, refreshView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // Subclasses configure the list adapter in setupAdapter, which receives the lambda's
        // receiver.
        return createAdapter { setupAdapter(this) }
    }
}
