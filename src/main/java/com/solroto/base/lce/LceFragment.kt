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
import list.ListPageImpl
import app.list.RecyclerPagingView
import app.load.LoadConfig
import app.load.Result2
import loadmore.adapter.LoadMoreAdapterWrapper
import app.paging.PagingBuffer
import app.paging.SparsePagingBuffer
import wrapper.ListAdapterWrapper

abstract class LceFragment<VM : LceViewModel, B : ViewBinding> : StatefulFragment(),
    RecyclerPagingView<Any> {

    private val presenterLazy = lazy { createPage() }

    override fun initView() {
        super.initView()
        viewModel.enableNotFixedSizePage(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page.initialize(requireContext())
    }

    override val page: ListPage<Any> get() = presenter
    val presenter: ListPage<Any> get() = presenterLazy.value

    override fun createPage(): ListPage<Any> {
        return ListPageImpl(this)
    }

    override fun createAdapterWrapper(): ListAdapterWrapper {
        return LoadMoreAdapterWrapper(page.createAdapter() as BaseBinderAdapter)
    }

    override fun getPagingLoader(): PagingBuffer<Any> {
        return SparsePagingBuffer(this, spanCount, itemCount)
    }

    // Results are delivered through showList; a direct result is rejected.
    override fun setData(result: List<Any>?): Unit {
        throw IllegalArgumentException(
            MyStringEn.decrypted(byteArrayOf(), byteArrayOf()) + this@LceFragment.javaClass.simpleName
        )
    }

    override fun showList(list: List<Any>) {
        (page.createAdapter() as BaseBinderAdapter).LI11丨(list)
    }

    override fun onDataSuccess(result: Result2) {
        page.onResult(result, hostDelegate.state)
    }

    override fun onDataError(e: Throwable, config: LoadConfig) {
        page.onError(e, config, hostDelegate.state)
    }

    override val adapter: RecyclerView.Adapter<*>
        get() = createAdapter {
            setupAdapter(it)
        }


    abstract fun setupAdapter(adapter: AppAdapter)
}
