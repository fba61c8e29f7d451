/*
 * Plain PageRequest data; the flags default to false and each instance built without extras gets
 * its own empty Bundle.
 */
package app.load

import android.os.Bundle

data class PageOptions(
    override val requestedPage: Int,
    override val perPage: Int,
    override val firstPage: Int,
    override val refresh: Boolean = false,
    override val reset: Boolean = false,
    override val restoreState: Boolean = false,
    override val extras: Bundle = Bundle(),
) : PageRequest
