/*
 * Immutable pair of flags that tells how a load should run, read through LoadRequest, with three
 * shared presets for refresh, plain and data-loading requests.
 */
package app.load

import strings.StringDecoder
import util.ToStrings

class LoadState(val refreshing: Boolean = false, val dataLoading: Boolean = false) : LoadRequest {
    override fun isDataLoading(): Boolean = dataLoading
    override fun isRefreshing(): Boolean = refreshing
    override fun toString(): String {
        return ToStrings.closeWithFlag(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(refreshing)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            dataLoading,
            ')'
        )
    }

    companion object {
        /**
         * Each preset sets at most one flag; only the constructor can set both.
         */
        val REFRESH = LoadState(refreshing = true)
        val none = LoadState()
        val DATA_LOADING = LoadState(dataLoading = true)
    }
}
