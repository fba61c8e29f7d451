/*
 * Adapts a BaseQuickAdapter's loadMoreModule to the ListAdapterWrapper interface by forwarding
 * each call straight to the module. The load-more listener is bridged through companion helpers
 * that run the caller's lambda with this wrapper as its receiver.
 */
package loadmore.adapter

import loadmore.ListAdapterWrapper
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreAdapterWrapper(
    var adapter: BaseQuickAdapter<*, *>
) : ListAdapterWrapper {

    override fun setOnLoadMoreListener(listener: (ListAdapterWrapper.() -> Unit)?) {
        // A null listener still registers a callback, which then does nothing.
        adapter.loadMoreModule.setOnLoadMoreListener { dispatchCallback(listener, this) }
    }

    override fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = loadMoreEnabled
    }

    override fun loadMore() {
        adapter.loadMoreModule.loadMoreToLoading()
    }

    override fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun loadMoreFail() {
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun loadMoreEnd(gone: Boolean) {
        adapter.loadMoreModule.loadMoreEnd(gone)
    }

    override fun setAutoLoadMore(isAutoLoadMore: Boolean) {
        adapter.loadMoreModule.isAutoLoadMore = isAutoLoadMore
    }

    companion object {

        private fun dispatchCallback(callback: (ListAdapterWrapper.() -> Unit)?, wrapper: LoadMoreAdapterWrapper) {
            callback.invokeCallback(wrapper)
        }

        private fun (ListAdapterWrapper.() -> Unit)?.invokeCallback(wrapper: LoadMoreAdapterWrapper) {
            // Returns early on a null callback, so apply never gets a null block.
            wrapper.apply(this ?: return)
        }
    }
}
