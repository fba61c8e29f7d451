package app.ui

import android.view.ViewGroup

/** The pull-to-refresh container around a page's content. */
interface RefreshView {
    val view: ViewGroup

    fun setRefreshEnabled(enabled: Boolean)

    fun setOnRefreshListener(listener: () -> Unit)

    fun stopLoading(loading: Boolean)
}
