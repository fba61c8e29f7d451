package app.load

/** A load request, and how its progress shows: as data loading, as a refresh, or not at all. */
interface LoadRequest : LoadConfig {
    fun isDataLoading(): Boolean

    fun isRefreshing(): Boolean

    /** The requests a page's error view and refresh gesture send. */
    object Action {
        fun retry(): LoadRequest = LoadState.DATA_LOADING

        fun refresh(): LoadRequest = LoadState.REFRESH
    }
}
