package app.errorview

import java.io.Serializable

data class Mode(
    val code: Int,
    val label: String? = null,
) : Serializable {
    companion object {
        const val CODE_ZERO = 0
        const val CODE_ONE = 1
        const val CODE_TWO = 2
        const val CODE_THREE = 3

        val ZERO = Mode(CODE_ZERO)
        val ONE = Mode(CODE_ONE)
        val TWO = Mode(CODE_TWO)
        val THREE = Mode(CODE_THREE)
    }
}
