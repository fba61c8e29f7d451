/*
 * Defines a view-model contract with a main-loading status stream, a refresh status stream and a
 * data result stream. The withDataLoading and withRefreshLoading helpers launch a block in
 * viewModelScope(), set a start state before it runs and an end or error state after it. The
 * enable helpers observe those streams and forward each state to page callbacks. Implementers
 * supply loadData, viewModelScope and the three LiveData fields.
 */
package app.errorview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.load.LoadConfig
import app.load.DataResult
import app.ui.RefreshCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 可加载 ViewModel 契约。
 * 统一提供“主数据加载（dataLoading）与刷新加载（refreshLoading）”两套状态流，
 * 并给出默认 observe 绑定与包装执行能力。
 */
interface LoadableViewModel<M> {
    /**
     * 主数据加载状态流。
     */
    val dataLoading: MutableLiveData<LoadStatus>

    /**
     * 加载数据快捷方法，把 loadData 的结果包装为 DataResult
     */
    suspend fun load(config: LoadConfig): DataResult<M> {
        // An exception from loadData leaves load unwrapped, because no failure result is built
        // here.
        return DataResult.Factory.success(config, loadData(config))
    }

    /**
     * 实际加载数据的方法，由实现类提供
     */
    suspend fun loadData(config: LoadConfig): M

    /**
     * 刷新加载状态流。
     */
    val refreshLoading: MutableLiveData<RefreshState>

    /**
     * 结果传递
     */
    val data: MutableLiveData<DataResult<M>>

    /**
     * 把 dataLoading 的 observe 事件分发到回调
     */
    fun enableDataLoading(owner: LifecycleOwner, callbacks: LoadCallbacks?) {
        dataLoading.observe(owner) { status ->
            // 统一把 LoadStatus 的状态值映射到回调，页面层只需实现回调。
            when (status.code) {
                LoadStatus.CODE_START -> callbacks?.onLoadStart()
                LoadStatus.CODE_END -> callbacks?.onLoadEnd()
                // The label comes from the exception message set in withDataLoading, and any code
                // other than these three is ignored.
                LoadStatus.CODE_ERROR -> callbacks?.onLoadError(status.label)
            }
        }
    }

    /**
     * 把 refreshLoading 的 observe 事件分发到回调
     */
    fun enableRefreshLoading(owner: LifecycleOwner, callback: RefreshCallback?) {
        refreshLoading.observe(owner) {
            when {
                // Any state that is not refreshing counts as finished, and success tells the
                // callback whether the block completed without throwing.
                it.refreshing -> callback?.onRefreshStart()
                else -> callback?.onRefreshEnd(it.success)
            }
        }
    }

    /**
     * dataLoading 状态启动快捷方法
     */
    fun withDataLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
    ) {
        // 主数据状态：loading -> success/error。
        // 这里只负责“状态与结果回调”，不直接操作 UI。
        viewModelScope().launch {
            // LiveData.setValue must run on the main thread, so this relies on viewModelScope()
            // running launched work there.
            dataLoading.value = LoadStatus.START
            try {
                block()
                dataLoading.value = LoadStatus.END
            } catch (e: Throwable) {
                e.printStackTrace()
                dataLoading.value = LoadStatus(LoadStatus.CODE_ERROR, e.message)
                onError?.invoke(e)
            }
        }
    }

    /**
     * dataLoading 状态启动快捷方法
     */
    fun withDataLoading(block: suspend CoroutineScope.() -> Unit) {
        withDataLoading(block, null)
    }

    /**
     * refreshLoading 状态启动快捷方法
     */
    fun withRefreshLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
    ) {
        // 刷新状态：开始时置为刷新中，结束时 success 记录是否成功。
        viewModelScope().launch {
            refreshLoading.value = RefreshState.REFRESHING
            try {
                block()
                // Both end states pass false first and differ only in the second argument: true
                // after the block finishes, false after a throw.
                refreshLoading.value = RefreshState(false, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                refreshLoading.value = RefreshState(false, false)
                onError?.invoke(e)
            }
        }
    }

    /**
     * refreshLoading 状态启动快捷方法
     */
    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit) {
        withRefreshLoading(block, null)
    }

    /**
     * viewModel 范围协程域
     */
    fun viewModelScope(): CoroutineScope

}
