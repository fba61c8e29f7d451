/*
 * Adapts a SwipeRefreshLayout to RefreshView by forwarding each call to the layout's enabled,
 * refreshing or refresh-listener setters.
 */
package app.ui

import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshView(private val layout: SwipeRefreshLayout) : RefreshView {
    override val view: ViewGroup get() = layout

    override fun setRefreshEnabled(enabled: Boolean) {
        layout.isEnabled = enabled
    }

    override fun setOnRefreshListener(listener: () -> Unit) {
        layout.setOnRefreshListener { listener() }
    }

    /**
     * The flag goes straight to isRefreshing, so false hides the spinner.
     */
    override fun stopLoading(loading: Boolean) {
        layout.isRefreshing = loading
    }
}
