/*
 * Describes a RecyclerView list with pull-to-refresh and load-more, where implementers supply the
 * adapter, buffer, RecyclerView and presenter. Most default methods simply forward to the ListPage
 * from getListPresenter(), so that presenter must be ready before refresh, retry, reload or layout
 * calls. createListPage wraps this view in a RecyclerListPage, and hostDelegate wraps it in an
 * ErrorPageView for error and transition handling.
 */
package app.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import loadmore.ListAdapterWrapper
import app.errorview.ErrorPageView
import app.errorview.TransitionHost
import app.errorview.PageView
import app.load.toPageOptions
import app.paging.PagingBuffer

/**
 * 带下拉和上拉加载功能的RecyclerView
 */
interface RecyclerPagingView<M> : TransitionHost {
    /**
     * 下拉和上拉加载管理类
     */
    fun getLoadMoreAdapter(): ListAdapterWrapper

    /**
     * 本地数据源
     */
    fun getPagingBuffer(): PagingBuffer<M>

    /**
     * 响应数据
     */
    fun setData(data: List<M>)

    /**
     * 当前页码（请求的页码位）
     */
    fun getCurrentPage(): Int {
        // The page number is tracked by the presenter, not by the view.
        return getListPresenter().getCurrentPage()
    }

    /**
     * RecyclerView
     */
    fun getRecyclerView(): RecyclerView

    /**
     * Adapter组件
     */
    fun getAdapter(): RecyclerView.Adapter<*>

    /**
     * 每行的个数
     */
    fun getColumnCount(): Int {
        // The column count is also read by the presenter when it builds the grid layout.
        return getListPresenter().getColumnCount()
    }

    /**
     * 分组模式每组个数
     */
    /**
     * 首页页码
     */
    fun getInitialPage(): Int = RecyclerListPage.INITIAL_PAGE

    /**
     * The page size is delegated to the presenter like the other paging settings.
     */
    fun getPageSize(): Int {
        return getListPresenter().getPageSize()
    }

    /**
     *  请求下一页数据
     */
    override fun onRetry() {
        // Retry is delegated unchanged, so the presenter decides which page is requested again.
        getListPresenter().onRetry()
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        getListPresenter().onRefresh()
    }

    /**
     * 是否正在请求下一页
     */
    fun isLoadMoreEnabled(): Boolean {
        return getListPresenter().isLoadMoreEnabled()
    }

    /**
     * 请求数据
     */
    fun reload() {
        // Reload options come from this view through the toPageOptions extension.
        getListPresenter().reload(toPageOptions())
    }

    /**
     * 下拉加载事件
     */
    fun getListPresenter(): ListPage<M>

    /**
     * 分页事件，默认每次创建新的委托
     */
    fun createListPage(): ListPage<M> {
        // Each call builds a new RecyclerListPage, so state held in one instance is not shared
        // with the next.
        return RecyclerListPage(this)
    }

    /**
     * 本布局管理器
     */
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The layout manager is always the presenter's grid layout manager.
        return getListPresenter().createGridLayoutManager(context)
    }

    /**
     * 启用背景和下拉刷新
     */
    fun isEnabled(): Boolean {
        return getListPresenter().isEnabled()
    }

    /**
     * 获得分割线组件
     */
    fun getItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        // This may return null, meaning no divider decoration is added.
        return getListPresenter().getHeaderDecoration(context)
    }

    /**
     * 委托类
     */
    override val hostDelegate: PageView
        get() = ErrorPageView(this)
}
