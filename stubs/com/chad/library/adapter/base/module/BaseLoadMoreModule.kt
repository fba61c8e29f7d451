// Stand-in for BaseRecyclerViewAdapterHelper's load-more module (com.chad.library.adapter.base): the served
// 3.0.14 cannot replace it (see BaseQuickAdapter). Asks for the next page when the last item shows, until the end.
package com.chad.library.adapter.base.module

class BaseLoadMoreModule internal constructor() {

    private var listener: (() -> Unit)? = null

    /** enables or disables loading more */
    var isEnableLoadMore = false
        set(value) {
            field = value
            loading = false
            ended = false
        }

    /** whether the next page loads by itself when the last item shows */
    var isAutoLoadMore = true
    private var loading = false
    private var ended = false

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /** starts loading the next page */
    fun loadMoreToLoading() {
        if (!isEnableLoadMore || loading || ended) return
        loading = true
        listener?.invoke()
    }

    /** the page has loaded */
    fun loadMoreComplete() {
        loading = false
    }

    /** no page follows: none is asked for until loading more is enabled again (gone: no end view to hide here) */
    fun loadMoreEnd(gone: Boolean) {
        loading = false
        ended = true
    }

    /** the page failed: it is asked for again when the last item shows */
    fun loadMoreFail() {
        loading = false
    }

    internal fun onLastItemShown() {
        if (isAutoLoadMore) loadMoreToLoading()
    }
}
