package app.errorview

import java.io.Serializable

data class VisibilityFlags(
    val primary: Boolean,
    val secondary: Boolean = true,
) : Serializable {
    companion object {
        val NONE = VisibilityFlags(primary = false)

        val FIRST_ONLY = VisibilityFlags(primary = true)
    }
}
