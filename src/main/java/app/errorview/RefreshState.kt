/*
 * Serializable refresh state; NONE and REFRESHING both keep success at its default, true.
 */
package app.errorview

import java.io.Serializable

data class RefreshState(
    val refreshing: Boolean,
    val success: Boolean = true,
) : Serializable {
    companion object {
        val NONE = RefreshState(refreshing = false)

        val REFRESHING = RefreshState(refreshing = true)
    }
}
