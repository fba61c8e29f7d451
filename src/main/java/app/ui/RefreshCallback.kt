/*
 * Refresh start and end both fall back to setRefreshing; end ignores success.
 */
package app.ui

interface RefreshCallback {
    fun hideLoading()

    fun setRefreshing(loading: Boolean)

    fun onRefreshStart() = setRefreshing(true)

    fun onRefreshEnd(success: Boolean) = setRefreshing(false)
}
