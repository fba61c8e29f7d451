package app.load

import android.os.Bundle

/** A page request: page number, page size and initial page, and whether it refreshes or resets the list. */
interface NavOptionsView : LoadRequest {
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val singleTop: Boolean
    val popUpToInclusive: Boolean
    val restoreState: Boolean
    val extras: Bundle

    fun page(): Int = enterAnim

    val pageSize: Int get() = exitAnim

    fun isRefresh(): Boolean = singleTop

    fun isReset(): Boolean = popUpToInclusive

    override fun isDataLoading(): Boolean = false

    override fun isRefreshing(): Boolean = isRefresh()
}
