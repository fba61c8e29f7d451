package app.loading

import java.io.Serializable

/**
 * 加载状态封装类，用于标记当前是否处于加载中。
 *
 * 通过 [isLoading] 属性判断当前异步任务是否仍在执行。
 * 实现 [Serializable] 接口，方便在需要时进行序列化传递或存储。
 *
 * @param isLoading 当前是否正在加载
 */
data class LoadingState(
    val isLoading: Boolean
) : Serializable {

    companion object {
        /** 预定义的加载中状态 */
        val LOADING = LoadingState(true)

        /** 预定义的空闲（完成或未开始）状态 */
        val IDLE = LoadingState(false)
    }
}
