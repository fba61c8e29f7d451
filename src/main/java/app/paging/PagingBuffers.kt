package app.paging

import app.list.RecyclerPagingView

fun <M> withBuffer(view: RecyclerPagingView<M>, block: MapPagingBuffer<*>.() -> Unit) {
    val call = view.getPagingLoader() as MapPagingBuffer<*>
    block(call)
}

fun <L> createBuffer(
    listener: RecyclerPagingView<L>
): MapPagingBuffer<L> {
    return MapPagingBuffer<L>(
        listener = listener,
        pageSize = listener.getSpanCount(),
        initialPage = listener.getItemCount(),
    )
}
