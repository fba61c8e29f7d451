package app.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 通用异步加载接口。
 *
 * 适用于所有提供 `viewModelScope` 的组件（如 ViewModel、自定义协程作用域等）。
 * 提供统一的异步执行、加载状态回调和异常处理能力。
 *
 * 使用建议：
 * - 实现本接口，可统一管理协程任务与加载状态；
 * - 通过 `update` / `updateWithActionLoading` 快速更新 LiveData；
 * - 任务中的异常会被捕获并通过 `onError` 回调处理。
 */
interface ActionLoadingOwner {

    /** 协程作用域对象，通常为 ViewModel 的 `viewModelScope` 或自定义作用域 */
    fun viewModelScope(): CoroutineScope

    /** 当前加载状态（LOADING / IDLE），供 UI 层观察显示加载中/完成状态 */
    val actionLoading: MutableLiveData<LoadingState>

    /**
     * 更新 LiveData 的简化方法（不显示加载状态）。
     * - 协程任务的返回值将赋给 LiveData。
     *
     * @param data 需要更新的 LiveData
     * @param block 协程任务，返回值将赋给 LiveData
     * @return 传入的 LiveData
     */
    fun <T> update(data: MutableLiveData<T>, block: suspend CoroutineScope.() -> T): MutableLiveData<T> =
        update(data, block, null)

    /**
     * 更新 LiveData 的简化方法（不显示加载状态）。
     * - 协程任务的返回值将赋给 LiveData，异常会被捕获并通过 `onError` 回调返回。
     *
     * @param data 需要更新的 LiveData
     * @param block 协程任务，返回值将赋给 LiveData
     * @param onError 异常处理回调，可选
     * @return 传入的 LiveData
     */
    fun <T> update(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        viewModelScope().launch {
            try {
                data.value = block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }
        return data
    }

    /**
     * 启动协程任务并自动显示加载状态。
     * - 执行开始时置 `LOADING`，结束后置 `IDLE`（即使异常也会执行）。
     *
     * @param block 协程任务体
     */
    fun withActionLoading(block: suspend CoroutineScope.() -> Unit) = withActionLoading(block, null)

    /**
     * 启动协程任务并自动显示加载状态。
     * - 执行开始时置 `LOADING`，结束后置 `IDLE`（即使异常也会执行）。
     *
     * @param block 协程任务体
     * @param onError 异常捕获回调，可选
     */
    fun withActionLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            actionLoading.value = LoadingState.LOADING
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            } finally {
                actionLoading.value = LoadingState.IDLE
            }
        }
    }

    /**
     * 更新 LiveData 并在加载过程中显示状态。
     * - 自动管理加载状态（LOADING / IDLE）。
     * - 异常会被捕获并通过 `onError` 回调返回。
     *
     * @param data 需要更新的 LiveData
     * @param block 协程任务，返回值将赋给 LiveData
     * @return 传入的 LiveData
     */
    fun <T> updateWithActionLoading(data: MutableLiveData<T>, block: suspend CoroutineScope.() -> T): MutableLiveData<T> =
        updateWithActionLoading(data, block, null)

    /**
     * 更新 LiveData 并在加载过程中显示状态。
     * - 自动管理加载状态（LOADING / IDLE）。
     * - 异常会被捕获并通过 `onError` 回调返回。
     *
     * @param data 需要更新的 LiveData
     * @param block 协程任务，返回值将赋给 LiveData
     * @param onError 异常处理回调，可选
     * @return 传入的 LiveData
     */
    fun <T> updateWithActionLoading(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        withActionLoading({
            data.value = block()
        }, onError)
        return data
    }

    /**
     * 启用加载状态观察。
     * - 将 `actionLoading` 观察绑定到 UI 生命周期。
     * - 当加载状态发生变化时触发回调（startLoading / endLoading）。
     *
     * @param owner 生命周期持有者（如 Fragment / Activity）
     * @param callback 状态回调（LOADING / IDLE 变化）
     */
    fun enableActionLoading(owner: LifecycleOwner, callback: ActionCallback?) {
        actionLoading.observe(owner) { state: LoadingState ->
            if (state.isLoading) {
                callback?.startLoading()
            } else {
                callback?.endLoading()
            }
        }
    }
}
