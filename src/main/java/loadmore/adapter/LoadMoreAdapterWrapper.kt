package loadmore.adapter

import loadmore.ListAdapterWrapper
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreAdapterWrapper(
    var adapter: BaseQuickAdapter<*, *>
) : ListAdapterWrapper {

    override fun setOnLoadMoreListener(listener: (ListAdapterWrapper.() -> Unit)?) {
        adapter.L丨i丨丨1iIL().l丨 { dispatchCallback(listener, this) }
    }

    override fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        adapter.L丨i丨丨1iIL().L丨Li丨l1(loadMoreEnabled)
    }

    override fun loadMore() {
        adapter.L丨i丨丨1iIL().IIlI丨I()
    }

    override fun loadMoreComplete() {
        adapter.L丨i丨丨1iIL().I丨1丨()
    }

    override fun loadMoreFail() {
        adapter.L丨i丨丨1iIL().loadMoreFail()
    }

    override fun loadMoreEnd(gone: Boolean) {
        adapter.L丨i丨丨1iIL().loadMoreEnd(gone)
    }

    override fun setAutoLoadMore(isAutoLoadMore: Boolean) {
        adapter.L丨i丨丨1iIL().iLI1IIl(isAutoLoadMore)
    }

    companion object {

        private fun dispatchCallback(callback: (ListAdapterWrapper.() -> Unit)?, wrapper: LoadMoreAdapterWrapper) {
            callback.invokeCallback(wrapper)
        }

        private fun (ListAdapterWrapper.() -> Unit)?.invokeCallback(wrapper: LoadMoreAdapterWrapper) {
            wrapper.apply(this ?: return)
        }
    }
}
