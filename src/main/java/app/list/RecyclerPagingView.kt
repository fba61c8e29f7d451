package app.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterWrapper
import app.errorview.RecyclerHostDelegate
import app.errorview.TransitionHost
import app.errorview.TransitionHostDelegate
import app.paging.PagingBuffer

/**
 * 带下拉和上拉加载功能的RecyclerView
 */
interface RecyclerPagingView<M> : TransitionHost {
    /**
     * 下拉和上拉加载管理类
     */
    fun getPresenter(): ListAdapterWrapper

    /**
     * 本地数据源
     */
    fun getPagingLoader(): PagingBuffer<M>

    /**
     * 响应数据
     */
    fun setData(data: List<M>)

    /**
     * 分页大小
     */
    fun getPageSize(): Int {
        return getDelegate().getPageSize()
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
        return getDelegate().getColumnCount()
    }

    /**
     * 分组模式每组个数
     */
    fun getSpanCountFromDelegate(): Int {
        return getDelegate().getSpanCount()
    }

    /**
     *  请求下一页数据
     */
    override fun onRetry() {
        getDelegate().onRetry()
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        getDelegate().onRefresh()
    }

    /**
     * 是否正在请求下一页
     */
    fun isLoading2(): Boolean {
        return getDelegate().isLoading2()
    }

    /**
     * 请求数据
     */
    fun reload() {
        getDelegate().reload(getLoadOptions().getConfig())
    }

    /**
     * 下拉加载事件
     */
    fun getDelegate(): RecyclerItemCallback<M>

    /**
     * 分页事件，默认每次创建新的委托
     */
    fun getPagingDelegate(): RecyclerItemCallback<M> {
        return DefaultRecyclerItemCallback(this)
    }

    /**
     * 本布局管理器
     */
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return getDelegate().createGridLayoutManager(context)
    }

    /**
     * 启用背景和下拉刷新
     */
    fun isEnabled(): Boolean {
        return getDelegate().isEnabled()
    }

    /**
     * 获得分割线组件
     */
    fun getItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return getDelegate().getItemDecoration(context)
    }

    /**
     * 委托类
     */
    override fun getHostDelegate(): TransitionHostDelegate {
        return RecyclerHostDelegate(this)
    }
}
