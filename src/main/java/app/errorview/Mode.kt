package app.errorview

import java.io.Serializable

data class Mode(
    val code: Int,
    val label: String? = null,
) : Serializable {
    companion object {
        const val CODE_ZERO = 0
        const val CODE_START = 1
        const val CODE_END = 2
        const val CODE_ERROR = 3

        val ZERO = Mode(CODE_ZERO)
        val START = Mode(CODE_START)
        val END = Mode(CODE_END)
        val ERROR = Mode(CODE_ERROR)
    }
}
