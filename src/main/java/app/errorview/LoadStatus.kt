/*
 * Serializable load state: a code from CODE_ZERO to CODE_ERROR plus an optional label, with one
 * shared instance per code; as a data class, LoadStatus(CODE_END) equals END.
 */
package app.errorview

import java.io.Serializable

data class LoadStatus(
    val code: Int,
    val label: String? = null,
) : Serializable {
    companion object {
        const val CODE_ZERO = 0
        const val CODE_START = 1
        const val CODE_END = 2
        const val CODE_ERROR = 3

        val ZERO = LoadStatus(CODE_ZERO)
        val START = LoadStatus(CODE_START)
        val END = LoadStatus(CODE_END)
        val ERROR = LoadStatus(CODE_ERROR)
    }
}
