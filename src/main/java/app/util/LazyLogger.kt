package app.util

import app.toast.ToastHelper
import com.zennerel.force.AppHolder

// 延迟创建 logger 实例
private val lazyLogger = lazy { ToastHelper(AppHolder.application) }

val logger: ToastHelper
    get() = lazyLogger.value

// 封装 showToast 调用，隐藏 logger 细节
fun log(msg: String) {
    logger.showToast(msg)
}

// 封装 showFirstPresetMessage 调用
fun flush() {
    logger.showFirstPresetMessage()
}

// The name KtCtrActivity and the ads call: the top-level log above
object LazyLogger {
    fun log(msg: String) = app.util.log(msg)
}
