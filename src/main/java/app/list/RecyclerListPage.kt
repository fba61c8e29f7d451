/*
 * Adapts a RecyclerPagingView into a paged list. initialize takes the RecyclerView, layout
 * manager, adapter, optional decoration, load-more wrapper and paging buffer from that view and
 * wires them together. Page loads go out as PageOptions through the view cast to PageRequester.
 * Replies come back through onResult or onError, whose refresh and reset flags decide how the
 * buffer, the load-more footer and pull-to-refresh change. initialize must run first, because the
 * lateinit fields, loader() and source() depend on it.
 */
package app.list

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.load.LoadConfig
import app.load.PageOptions
import app.load.PageRequest
import app.load.PageRequester
import app.load.DataResult
import app.ui.RefreshView
import loadmore.ListAdapterWrapper
import app.paging.PagingBuffer
import app.paging.SparsePagingBuffer
import strings.StringDecoder

class RecyclerListPage<M>(
    private val dataSource: RecyclerPagingView<M>
) : ListPage<M> {
    /**
     * These five lateinit fields are assigned only in initialize, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var paginator: PagingBuffer<M>
    lateinit var loadMoreAdapter: ListAdapterWrapper
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var adapter: RecyclerView.Adapter<*>
    lateinit var recyclerView: RecyclerView
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun initialize(context: Context) {
        recyclerView = dataSource.getRecyclerView()
        layoutManager = dataSource.createLayoutManager(context)
        adapter = dataSource.getAdapter()
        itemDecoration = dataSource.getItemDecoration(context)
        loadMoreAdapter = dataSource.getLoadMoreAdapter()
        paginator = dataSource.getPagingBuffer()
        loadMoreAdapter.setLoadMoreEnabled(dataSource.isLoadMoreEnabled())
        // Reaching the load-more footer calls back into the view's reload rather than issuing a
        // request from here.
        loadMoreAdapter.setOnLoadMoreListener {
            dataSource.reload()
        }
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)

        // A null decoration from the view means nothing is added to the RecyclerView.
        itemDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
    }

    override fun onError(error: Throwable, loadConfig: LoadConfig, data: RefreshView) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error.message)
        // The cast throws ClassCastException for any LoadConfig that is not a PageRequest. A
        // failed refresh only restores the footer's enabled state, while a failed load-more
        // re-enables pull-to-refresh and marks the footer as failed.
        when ((loadConfig as PageRequest).isRefresh()) {
            true -> {
                loader().setLoadMoreEnabled(dataSource.isLoadMoreEnabled())
            }

            else -> {
                data.setRefreshEnabled(dataSource.isEnabled())
                loader().loadMoreFail()
            }
        }
    }

    override fun loadInitial(data: RefreshView) {
        // Pull-to-refresh stays off during this load and is switched back on only by the
        // non-refresh branches of onResult and onError.
        data.setRefreshEnabled(false)
        val config = PageOptions(
            source().nextPage,
            source().pageSize,
            source().initialPage
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config)
        (dataSource as PageRequester).request(config)
    }

    override fun reload(config: LoadConfig) = loadInitial(dataSource.refreshView)

    override fun onResult(
        data: DataResult<List<M>>,
        loadConfig: RefreshView
    ) {
        // The result must carry the request that produced it, or the !! throws
        // NullPointerException.
        val config = data.source!! as PageRequest
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config)
        when (config.isRefresh()) {
            true -> {
                // A reset request replaces the whole buffer, while a plain refresh stores the page
                // at config.page().
                when (config.isReset()) {
                    true -> {
                        source().reset(data.data)
                    }

                    else -> {
                        source().putPage(data.data, config.page())
                    }
                }
                loader().setLoadMoreEnabled(dataSource.isLoadMoreEnabled())
                // The end-of-list footer appears only when load-more is enabled and the buffer
                // judges this result to be the last page.
                if (dataSource.isLoadMoreEnabled() && source().isLastPage(data)) {
                    loader().loadMoreEnd(dataSource.isEnabled())
                }
            }

            else -> {
                source().putPage(data.data, config.page())
                // For example, a load-more of page 3 that the buffer sees as the last page calls
                // loadMoreEnd. Any other result calls loadMoreComplete, so the footer can trigger
                // the next load.
                when (source().isLastPage(data)) {
                    true -> {
                        loader().loadMoreEnd(dataSource.isEnabled())
                    }

                    else -> {
                        loader().loadMoreComplete()
                    }
                }
                loadConfig.setRefreshEnabled(dataSource.isEnabled())
            }
        }
    }

    override fun refresh() {
        // This requests the initial page with reset and refresh both set, so onResult sends the
        // reply through its reset path and replaces the buffer.
        val config = PageOptions(
            dataSource.getInitialPage(),
            dataSource.getPageSize(),
            dataSource.getInitialPage(),
            reset = true,
            refresh = true
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config)
        (dataSource as PageRequester).request(config)
    }

    override fun onDestroy() {
        // Builds the same initial-page request as refresh, but with restoreState in place of
        // reset.
        val config = PageOptions(
            dataSource.getInitialPage(),
            dataSource.getPageSize(),
            dataSource.getInitialPage(),
            restoreState = true,
            refresh = true
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config)
        (dataSource as PageRequester).request(config)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun getDataSource(): PagingBuffer<M> {
        // A new SparsePagingBuffer is built on each call and is not stored in paginator, which
        // comes from the view's getPagingBuffer.
        return SparsePagingBuffer(
            dataSource,
            dataSource.getPageSize(),
            dataSource.getInitialPage()
        )
    }

    override fun hasMoreData(): Boolean = false

    /**
     * This reads paginator, so it requires initialize to have run first.
     */
    override fun getCurrentPage(): Int {
        return paginator.currentPage
    }

    override fun hasError(): Boolean {
        return false
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return itemDecoration
    }

    override fun createGridLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getPageSize(): Int {
        return PAGE_SIZE
    }

    override fun getColumnCount(): Int {
        return 1
    }

    override fun getHeaderDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    override fun loader(): ListAdapterWrapper = loadMoreAdapter

    override fun source(): PagingBuffer<M> = paginator

    companion object {
        const val PAGE_SIZE = 20
        const val INITIAL_PAGE = 1
        const val DEBUG = false
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Debug logging, compiled out while DEBUG is false
        fun log(message: String) {
            // Callers build their message strings before this check, but since DEBUG is a constant
            // false, nothing ever reaches Log.
            if (!DEBUG) return
            Log.i(TAG, message)
        }
    }
}
