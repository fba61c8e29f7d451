/*
 * Builds a page that stacks a content area with pull-to-refresh, an error view and a loading view,
 * and routes load events, retries and refreshes between them and the host. wrapView asks the host
 * for all three views and must run before any getter or load callback. The load callbacks go to a
 * LoadStateViews built lazily from those views. Retry and refresh requests are sent to the host as
 * LoadRequest actions.
 */
package app.errorview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.align.CenterLayout
import app.align.Placement
import app.load.EventSink
import app.load.LoadRequest
import app.ui.RefreshView
import app.ui.SwipeRefreshView
import com.obrato.vm_action.databinding.VmErrorViewBinding

class ErrorPageView(private val host: TransitionHost) : PageView {

    /**
     * Lazy so LoadStateViews is built only after wrapView sets the views; using it earlier throws
     * UninitializedPropertyAccessException, and a later wrapView call does not rebuild it.
     */
    private val stateViewsLazy = lazy { createCallbacks() }
    private lateinit var loadingView: View
    private lateinit var errorView: View
    private lateinit var container: RefreshView


    override fun getErrorView(): View = errorView

    override fun getRefreshView(): RefreshView = container

    override fun getLoadingView(): View = loadingView

    override fun createErrorView(context: Context): View {
        val view = VmErrorViewBinding.inflate(LayoutInflater.from(context)).root
        // A tap anywhere on the error view becomes host.onRetry().
        view.setOnClickListener(::onErrorViewClick)
        view.visibility = View.GONE
        return view
    }

    override fun createLoadingView(context: Context): View {
        return CenterLayout(context).apply {
            placement = Placement.CENTER
            visibility = View.GONE
        }
    }

    /**
     * The views come from the host, so a host other than this object can supply its own.
     */
    override fun wrapView(context: Context, view: View): View {
        loadingView = host.createLoadingView(context)
        errorView = host.createErrorView(context)
        container = host.createRefreshView(context)
        val layout = FrameLayout(context)
        // Add order sets the stacking: the loading view draws over the error view, which draws
        // over the refresh container holding the content.
        container.view.also {
            it.addView(view)
            layout.addView(it, createLayoutParams())
            layout.addView(errorView, createLayoutParams())
            layout.addView(loadingView, createLayoutParams())
        }
        // The enabled flag is read once, when the page is wrapped.
        container.setRefreshEnabled(host.isRefreshEnabled())
        container.setOnRefreshListener {
            host.onRefresh()
        }
        return layout
    }

    override fun createRefreshView(context: Context): RefreshView {
        return SwipeRefreshView(SwipeRefreshLayout(context))
    }

    private fun onErrorViewClick(view: View) {
        notifyRetry(view)
    }

    /**
     * The clicked view is not used.
     */
    private fun notifyRetry(view: View) {
        host.onRetry()
    }


    override fun getContentView(): View {
        return container.view
    }

    fun getStateViews() = stateViewsLazy.value

    override fun getCallbacks(): LoadCallbacks = getStateViews()

    override fun createHeaderView(context: Context): View = FrameLayout(context)

    fun createCallbacks(): LoadCallbacks {
        // The content view here is the refresh container, not the wrapped view inside it.
        return LoadStateViews(getContentView(), loadingView, errorView)
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun hideLoading() {
        container.stopLoading(false)
    }

    /**
     * The host must also be an EventSink, or this cast throws ClassCastException.
     */
    override fun onRetry() {
        (host as EventSink).send(LoadRequest.Action.retry())
    }

    /**
     * The flag is passed unchanged to stopLoading; hideLoading passes false.
     */
    override fun setRefreshing(loading: Boolean) {
        container.stopLoading(loading)
    }

    override fun onRefresh() {
        (host as EventSink).send(LoadRequest.Action.refresh())
    }

    override fun onLoadError(message: String?,) {
        getStateViews().onLoadError(message)
    }

    override fun onLoadStart() {
        getStateViews().onLoadStart()
    }

    override fun onLoadEnd() {
        getStateViews().onLoadEnd()
    }

    /**
     * A new instance for each child, so no two views share one params object.
     */
    fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }
}
