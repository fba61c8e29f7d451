/*
 * A base fragment for list screens that shows pages in a RecyclerView. initView connects the view
 * model's paging to this fragment as both owner and view, and onViewCreated then sets up the
 * lazily built list page. Loaded pages and errors reach the page through onDataSuccess and
 * onDataError together with refreshView. Subclasses shape the adapter through setupAdapter.
 */
package com.solroto.base.lce

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulFragment
import crypt.MyStringEn
import app.list.ListPage
import app.list.RecyclerListPage
import app.list.RecyclerPagingView
import app.load.LoadConfig
import app.load.DataResult
import loadmore.adapter.LoadMoreAdapterWrapper
import app.paging.PagingBuffer
import app.paging.createBuffer
import loadmore.ListAdapterWrapper

abstract class LceFragment<VM : LceViewModel, B : ViewBinding> : StatefulFragment<VM, B, List<Any>>(),
    RecyclerPagingView<Any> {

    /**
     * Built on the first read of page or listPage, so createListPage runs once and both properties
     * share one instance.
     */
    private val listPageLazy = lazy { createListPage() }

    override fun initView() {
        super.initView()
        viewModel.enableNotFixedSizePage(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the view exists before the page sets itself up.
        page.initialize(requireContext())
    }

    val page: ListPage<Any> get() = listPage
    val listPage: ListPage<Any> get() = listPageLazy.value
    override fun getListPresenter(): ListPage<Any> = listPage
    override val hostDelegate: app.errorview.PageView get() = super<StatefulFragment>.hostDelegate

    override fun createListPage(): ListPage<Any> {
        return RecyclerListPage(this)
    }

    override fun getLoadMoreAdapter(): ListAdapterWrapper {
        // The cast throws ClassCastException unless the page's adapter is a BaseBinderAdapter.
        return LoadMoreAdapterWrapper(page.createAdapter() as BaseBinderAdapter)
    }

    override fun getPagingBuffer(): PagingBuffer<Any> {
        return createBuffer(this)
    }

    // Results are delivered through showList; a direct result is rejected.
    override fun renderData(result: List<Any>?): Unit {
        throw IllegalArgumentException(
            MyStringEn.decrypted(byteArrayOf(), byteArrayOf()) + this@LceFragment.javaClass.simpleName
        )
    }

    /**
     * setList replaces the adapter's whole list rather than appending to it.
     */
    override fun setData(list: List<Any>) {
        (page.createAdapter() as BaseBinderAdapter).setList(list)
    }

    override fun onDataSuccess(result: DataResult<List<Any>>) {
        page.onResult(result, refreshView)
    }

    override fun onDataError(e: Throwable, config: LoadConfig) {
        page.onError(e, config, refreshView)
    }

    /**
     * The adapter is built by createAdapter, and the block hands its receiver to setupAdapter.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = createAdapter {
            setupAdapter(this)
        }


    abstract fun setupAdapter(adapter: AppAdapter)
}
