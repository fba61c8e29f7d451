/*
 * Holds the content, loading and error views and turns each load callback into one
 * ViewTransitioner call, always wrapped in MainThreadExecutor.runOnMain and always passing the
 * views in loading, content, error order. Only the transition method chosen differs between start,
 * error and end.
 */
package app.errorview

import android.view.View
import app.display.MainThreadExecutor

/**
 * 加载状态视图集合实现。
 * 负责根据加载事件在主线程切换对应的 View。
 */
class LoadStateViews(
    // 主内容视图。
    var contentView: View,
    // 加载中视图。
    var loadingView: View,
    // 错误视图。
    var errorView: View,
) : LoadCallbacks {

    override fun onLoadStart() {
        // 加载开始：切换为只显示加载视图的状态。
        MainThreadExecutor.runOnMain {
            ViewTransitioner.showOnly(loadingView, contentView, errorView)
        }
    }

    override fun onLoadError(message: String?) {
        // 加载异常：从加载视图过渡到错误视图，message 不参与视图切换。
        MainThreadExecutor.runOnMain {
            ViewTransitioner.crossFade(loadingView, contentView, errorView)
        }
    }

    override fun onLoadEnd() {
        // 加载结束：从加载视图过渡到内容视图。
        MainThreadExecutor.runOnMain {
            ViewTransitioner.slideSwap(loadingView, contentView, errorView)
        }
    }

}
