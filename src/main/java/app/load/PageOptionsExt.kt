/*
 * Takes a RecyclerPagingView's current page, page size and initial page into PageOptions, together
 * with the given refresh, reset, restore and extras values.
 */
package app.load

import android.os.Bundle
import app.list.RecyclerPagingView

fun RecyclerPagingView<*>.toPageOptions(
    refresh: Boolean = false,
    reset: Boolean = false,
    restoreState: Boolean = false,
    extras: Bundle = Bundle(),
): PageOptions = PageOptions(
    requestedPage = getCurrentPage(),
    perPage = getPageSize(),
    firstPage = getInitialPage(),
    refresh = refresh,
    reset = reset,
    restoreState = restoreState,
    extras = extras
)
