package app.load

import android.os.Bundle

/** A page request: page number, page size and initial page, and whether it refreshes or resets the list. */
interface PageRequest : LoadRequest {
    val requestedPage: Int
    val perPage: Int
    val firstPage: Int
    val refresh: Boolean
    val reset: Boolean
    val restoreState: Boolean
    val extras: Bundle

    fun page(): Int = requestedPage

    val pageSize: Int get() = perPage

    fun isRefresh(): Boolean = refresh

    fun isReset(): Boolean = reset

    override fun isDataLoading(): Boolean = false

    override fun isRefreshing(): Boolean = isRefresh()
}
