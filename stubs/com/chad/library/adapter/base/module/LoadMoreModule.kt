// Stand-in for BaseRecyclerViewAdapterHelper's load-more module (com.chad.library.adapter.base): the served
// 3.0.14 lacks the obfuscated members the code calls. Asks for the next page when the last item shows, until the end.
package com.chad.library.adapter.base.module

class LoadMoreModule internal constructor() {

    private var listener: (() -> Unit)? = null
    private var enabled = false
    private var autoLoadMore = true
    private var loading = false
    private var ended = false

    /** setOnLoadMoreListener */
    fun l丨(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /** enables or disables loading more */
    fun L丨Li丨l1(enabled: Boolean) {
        this.enabled = enabled
        loading = false
        ended = false
    }

    /** starts loading the next page */
    fun IIlI丨I() {
        if (!enabled || loading || ended) return
        loading = true
        listener?.invoke()
    }

    /** the page has loaded */
    fun I丨1丨() {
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

    /** whether the next page loads by itself when the last item shows */
    fun iLI1IIl(autoLoadMore: Boolean) {
        this.autoLoadMore = autoLoadMore
    }

    internal fun onLastItemShown() {
        if (autoLoadMore) IIlI丨I()
    }
}
