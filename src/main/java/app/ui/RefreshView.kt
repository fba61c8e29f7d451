package app.ui

import android.view.ViewGroup

/** The pull-to-refresh container around a page's content. */
interface RefreshView {
    val view: ViewGroup

    fun setRefreshEnabled(enabled: Boolean)

    fun setOnRefreshListener(listener: () -> Unit)

    /** Called by the page's hideLoading: the refresh indicator goes away. */
    fun startLoading()

    fun stopLoading(loading: Boolean)
}
