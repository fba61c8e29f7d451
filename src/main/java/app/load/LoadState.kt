package app.load

import androidx.core.view.accessibility.lIiL_2
import strings.StringDecoder

class LoadState(val refreshing: Boolean = false, val dataLoading: Boolean = false) : LoadRequest {
    override fun isDataLoading(): Boolean = dataLoading
    override fun isRefreshing(): Boolean = refreshing
    override fun toString(): String {
        return lIiL_2.l丨(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(refreshing)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            dataLoading,
            ')'
        )
    }

    companion object {
        val REFRESH = LoadState(refreshing = true)
        val none = LoadState()
        val DATA_LOADING = LoadState(dataLoading = true)
    }
}
