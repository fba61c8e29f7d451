/*
 * Forwards view creation, view access, load callbacks and refresh handling to the PageView in
 * hostDelegate, so an implementing class only has to supply that delegate. Properties such as
 * loadCallbacks and refreshView have getters and no backing field, so each read returns whatever
 * hostDelegate holds at that moment.
 */
package app.errorview

import android.content.Context
import android.view.View
import app.ui.RefreshCallback
import app.ui.RefreshView

interface TransitionHost : LoadCallbacks, RefreshCallback, Loadable {
    /**
     * Every default member here reads this property on each call, so it must be initialised before
     * any of them runs.
     */
    val hostDelegate: PageView
    val loadCallbacks: LoadCallbacks
        get() = hostDelegate.callbacks

    val refreshView: RefreshView
        get() = hostDelegate.refreshView

    fun createHeaderView(activity: Context): View {
        return hostDelegate.createHeaderView(activity)
    }

    fun createRefreshView(host: Context): RefreshView {
        return hostDelegate.createRefreshView(host)
    }

    /**
     * Despite its name, this forwards to wrapView and returns that result, not the view that was
     * passed in.
     */
    fun attachView(activity: Context, view: View): View {
        return hostDelegate.wrapView(activity, view)
    }

    fun createErrorView(context: Context): View = hostDelegate.createErrorView(context)

    fun createLoadingView(host: Context): View {
        return hostDelegate.createLoadingView(host)
    }

    val contentView: View
        get() = hostDelegate.contentView

    val errorView: View
        get() = hostDelegate.errorView

    val loadingView: View
        get() = hostDelegate.loadingView

    /**
     * The load and refresh overrides add no logic of their own, so any switching between loading,
     * error and content comes from the delegate.
     */
    override fun onLoadStart() {
        hostDelegate.onLoadStart()
    }

    override fun onLoadError(error: String?) {
        hostDelegate.onLoadError(error)
    }

    override fun onLoadEnd() {
        hostDelegate.onLoadEnd()
    }

    override fun isRefreshEnabled(): Boolean {
        return hostDelegate.isRefreshEnabled()
    }

    override fun onRetry() {
        hostDelegate.onRetry()
    }

    override fun hideLoading() {
        hostDelegate.hideLoading()
    }

    override fun onRefresh() {
        hostDelegate.onRefresh()
    }

    override fun setRefreshing(loading: Boolean) {
        hostDelegate.setRefreshing(loading)
    }

    // Each call builds a new view wrapper around this host
    fun createPageView(): PageView = ErrorPageView(this)
}
