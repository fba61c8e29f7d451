/*
 * Helpers that build a MapPagingBuffer from a view's page settings, or run a block against the
 * view's buffer cast to MapPagingBuffer.
 */
package app.paging

import app.list.RecyclerPagingView

fun <M> withBuffer(view: RecyclerPagingView<M>, block: MapPagingBuffer<*>.() -> Unit) {
    val buffer = view.getPagingBuffer() as MapPagingBuffer<*>
    block(buffer)
}

fun <L> createBuffer(
    listener: RecyclerPagingView<L>
): MapPagingBuffer<L> {
    return MapPagingBuffer<L>(
        listener = listener,
        pageSize = listener.getPageSize(),
        initialPage = listener.getInitialPage(),
    )
}
