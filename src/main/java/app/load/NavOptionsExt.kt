package app.load

import android.os.Bundle
import app.list.RecyclerPagingView

fun RecyclerPagingView<*>.toNavOptions(
    singleTop: Boolean = false,
    popUpToInclusive: Boolean = false,
    restoreState: Boolean = false,
    extras: Bundle = Bundle(),
): NavOptions = NavOptions(
    enterAnim = getCurrentPage(),
    exitAnim = getPageSize(),
    popEnterAnim = getInitialPage(),
    singleTop = singleTop,
    popUpToInclusive = popUpToInclusive,
    restoreState = restoreState,
    extras = extras
)
