package loadmore

/** The load-more end of a list adapter. */
interface ListAdapterWrapper {
    fun setOnLoadMoreListener(listener: (ListAdapterWrapper.() -> Unit)?)

    fun setLoadMoreEnabled(loadMoreEnabled: Boolean)

    fun loadMore()

    fun loadMoreComplete()

    fun setAutoLoadMore(isAutoLoadMore: Boolean)

    fun loadMoreFail() {}

    fun loadMoreEnd(gone: Boolean) {}
}
